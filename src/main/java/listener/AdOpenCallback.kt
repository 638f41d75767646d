package listener

/** The open-ad callback CoreController2 holds for the app. */
interface AdOpenCallback
