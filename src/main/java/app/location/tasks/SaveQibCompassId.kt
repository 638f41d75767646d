package app.location.tasks

class SaveQibCompassId(
    private val source: CompassViewModel,
    private val compassId: Int
) {

    suspend operator fun invoke() {
        // Persists under its own key, separate from the regular compass id.
        source.compassRepository.preferences.putInt2("selected_qib_la_compass_id", compassId)
        source.compassRepository.updateSelectedQibCompass(compassId)
    }

}
