package iap

/**
 * The in-app purchase set-up an app hands to the SDK from BaseApplication.configIAPData().
 */
interface IapConfig
