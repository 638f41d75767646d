package app.location.tasks

class PostLocationAddressLive(
    private val holder: GalleryViewModel
) {

    suspend operator fun invoke() {
        // postValue works off the main thread; only the latest posted value reaches observers.
        holder.liveAddress.postValue(holder.compassStore.currentAddress())
    }

}
