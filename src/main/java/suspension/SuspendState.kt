package suspension

/** The marker a suspend block returns when it has suspended and will be resumed later. */
object SuspendState {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
