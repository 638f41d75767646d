package listener

/** The ads listener CoreController2 holds for the app. */
interface AdsListener
