package app.location.tasks

class SaveLocationPrefs(
    private val repository: ViewModelLocation,
    private val address: String,
    private val latitude: String,
    private val longitude: String,
) {

    suspend operator fun invoke() {
        repository.compassStore.prefs.context.edit().putString("location_address", address)
            .apply()

        // Save latitude and longitude as a single string
        val latLngString = "$latitude,$longitude"
        // Stored as one string, latitude first: "12.5" and "-3.25" become "12.5,-3.25".
        repository.compassStore.prefs.context.edit().putString("lat_long", latLngString).apply()
    }

}
