package app.location.tasks

class PrefetchSettings(
    private val source: CompassViewModel
) {

    suspend operator fun invoke() {
        val compassId=null
        // Passes a null compass id; no preference is written here.
        source.compassRepository.updateSelectedCompass(compassId)

    }

}
