package app.location.tasks

class SaveDefaultTemplateId(
    private val holder: MapViewModel,
    private val templateId: Int
) {

    suspend operator fun invoke() {
        // Written under the key LoadDefaultTemplate reads back as the default.
        holder.compassStore.prefs.putInt2("default_template_id", templateId)
    }

}
