package config

/** The ads configuration CoreController2 holds for the app. */
interface AdConfigHolder
