package sdkcore

import app.controller.CoreController

/** Where SDK code reaches its shared controller; its data is the controller itself. */
object SdkInstances {
    @JvmStatic
    val adsManager: CoreController get() = CoreController.getInstance()
}
