package app.location.tasks

class SaveCompassId(
    private val source: CompassViewModel,
    private val compassId: Int
) {

    suspend operator fun invoke() {
        // Persists the id first, then pushes it to the repository's selection.
        source.compassRepository.preferences.putInt2("selected_compass_id", compassId)
        source.compassRepository.updateSelectedCompass(compassId)
    }

}
