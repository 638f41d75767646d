package app.location.tasks

class PostLocationAddress(
    private val holder: MapViewModel
) {

    suspend operator fun invoke() {
        // postValue works off the main thread; observers receive it on main.
        holder.liveAddress.postValue(holder.compassStore.currentAddress())
    }

}
