package app.location.tasks

class PrefetchTemplates(
    private val source: CompassViewModel
) {

    suspend operator fun invoke() {
        val compassId=null
        // Passes a null Qib compass id; no preference is written here.
        source.compassRepository.updateSelectedQibCompass(compassId)
    }

}
