package continuations

/** The continuation a hand-written suspend block resumes, as the callers pass it untyped. */
typealias ResumeHandle = kotlin.coroutines.Continuation<Any?>
