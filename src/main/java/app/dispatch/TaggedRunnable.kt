/*
 * Runs one of many unrelated small jobs on whichever thread executes it, choosing the job from the
 * integer kind and casting target and argument to the types that job needs. A cast that does not
 * match the kind fails with ClassCastException at run time, and in most branches that failure is
 * not caught. The two secondary constructors fix kind 25, which delivers a task to its completion
 * listener, and kind 2, which restarts a scanner preview; every other kind is set through the
 * primary constructor. The jobs cover running a wrapped runnable with a lowered thread priority or
 * a StrictMode policy, resolving a service version, a scripted click in a web view, video ad
 * callbacks, camera frame and parameter work, camera error handling, latch and task completion,
 * and preview listener wiring.
 */
package app.dispatch

import android.content.Intent
import android.graphics.Point
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.view.ViewGroup
import auth.ServiceAuthenticator
import camera.EngineLogger
import camera.LoggerHolder
import camera.PhotoCapture
import camera.VideoCapture
import java.util.Objects
import com.bumptech.glide.l_2
import com.explorestack.iab.vast.activity.VastView
import com.explorestack.iab.vast.processor.VastAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.EditPhotoScreen
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.frame.FrameProcessor
import controls.FlashSetting
import controls.ToggleSetting
import controls.WhiteBalanceSetting
import filter.Copyable
import engine.BaseEngine
import engine.EngineCore
import engine.LegacyEngine
import engine.ModernEngine
import executor.ExecutorThreadFactory
import failure.VastAdSource
import failure.VastError
import frame.FrameData
import imaging.CachePolicy
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.m_2
import logging.Logger
import app.ui.MainCameraListener
import main.PhotoSavedCallback
import app.ui.TaggedCallback
import media.PhotoSaveTask
import media.VastLoadListener
import media.VastLoadRequest
import org.json.JSONObject
import preview.PreviewHost
import preview.PreviewListener
import preview.ViewProvider
import reporting.ErrorReporter
import reporting.ErrorType
import request.RequestResult
import scanner.PreviewSize
import ui.overlay.ScanController
import strategy.ThrowableStrategy
import support.WorkerHandler
import tasks.CompletionHandler
import threading.MainHandlerHolder
import version.VersionResult
import web.ClickRunnable
import web.ClickTarget
import web.WebHost

/**
 * Runnable whose work is chosen by [kind]; [target] and [argument] are the objects that work acts on.
 */
class TaggedRunnable(var kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * The task becomes target and the handler becomes argument, which is the order branch 25
     * expects; there the handler is used as an OnCompleteListener.
     */
    constructor(handler: CompletionHandler, task: Task<*>): this(25, task, handler)

    constructor(controller: ScanController, previewSize: PreviewSize): this(2, controller, previewSize)

    override fun run() {
        // Any kind without its own branch, such as 10, 14 or 29, runs the final else branch.
        when (kind) {
            0 -> {
                // The cast and the priority change share one try block, so any failure in either
                // is ignored and the wrapped runnable still runs.
                try {
                    val controller = target as Controller
                    android.os.Process.setThreadPriority(
                        10
                    )
                } catch (ignored: Throwable) {}
                // The runnable runs on the current thread after the priority change, and the new
                // priority stays on that thread after run returns.
                val runnable = argument as Runnable
                runnable.run()
            }

            1 -> {
                val versionResult = target as VersionResult
                val result = argument as RequestResult
                versionResult.accept(result, false)
            }

            2 -> {
                val controller = target as ScanController
                // When the controller is no longer previewing, nothing happens, so a restart
                // queued after the preview stopped is dropped.
                if (controller.previewing) {
                    val previewSize = argument as PreviewSize
                    val cameraSession = controller.preview
                    // Size, autofocus and flash are all set on the preview before startCamera, so
                    // the camera starts with these values.
                    cameraSession.setPreviewSize(previewSize)
                    controller.preview.setAutoFocusEnabled(controller.autoFocus)
                    controller.preview.setFlashEnabled(controller.flash)
                    controller.startCamera()
                }
                return
            }

            3 -> {
                // Unlike branch 0, nothing here catches a failure to change the priority, so the
                // runnable is not run if this throws; 10 is the value of
                // Process.THREAD_PRIORITY_BACKGROUND.
                android.os.Process.setThreadPriority(
                    10
                )
                val runnable3 = argument as Runnable
                runnable3.run()
            }

            4 -> {
                val glideExecutor = target as ExecutorThreadFactory
                if (glideExecutor.preventNetworkOperations) {
                    // penaltyDeath ends the process on the first network access that this
                    // thread-local policy detects, and the policy stays on this worker thread
                    // after the runnable finishes.
                    val policy = StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    StrictMode.setThreadPolicy(policy)
                }
                try {
                    val runnable2 = argument as Runnable
                    runnable2.run()
                } catch (throwable: Throwable) {
                    val factory = glideExecutor.throwableStrategy
                    // Strategy kind 20 swallows the throwable and 21 only logs it, at error level
                    // 6, when that level is loggable; any other kind rethrows it wrapped in a
                    // RuntimeException.
                    when ((factory as ThrowableStrategy).kind) {
                        20 -> {}
                        21 -> {
                            if (Log.isLoggable("GlideExecutor", 6)) {
                                Log.e("GlideExecutor", "Request threw uncaught throwable", throwable)
                            }
                        }
                        else -> throw RuntimeException("Request threw uncaught throwable", throwable)
                    }
                }
            }

            5 -> {
                val authenticator = target as ServiceAuthenticator
                var versionResult: VersionResult? = null
                // When the service is not bound, or when reading or parsing the version fails,
                // versionResult stays null and the fallback below applies.
                if (authenticator.isServiceBound()) {
                    try {
                        val version = authenticator.service.version()
                        val jsonObject = JSONObject(version)
                        versionResult = m_2.a(jsonObject)
                    } catch (e: Exception) {
                        ErrorReporter.report(ErrorType.ONE_DT_GENERAL_ERROR, e)
                        Logger.error("%s: resolveIgniteServiceVersion : unable to resolve version : %s", "IgniteAuthenticationComponent", e.toString())
                    }
                }
                // The version is stored before the runnable is posted, so the posted runnable
                // always finds a non-null value, possibly VersionResult("", false).
                authenticator.serviceVersion = versionResult ?: VersionResult("", false)
                val r = argument as Runnable
                // Posting, rather than calling run, defers the runnable to the main handler's
                // thread.
                MainHandlerHolder.handler.post(r)
            }

            6 -> {
                val runnable5 = ClickRunnable(this, 0)
                val clickTarget = target as ClickTarget
                val webView = clickTarget.webHost
                val point = argument as Point
                val x = point.x
                val y = point.y
                val host = WebHost.instanceCount
                // On a destroyed host nothing is evaluated or scheduled, and the ClickRunnable
                // built above is dropped.
                if (!webView.isDestroyed()) {
                    val scriptRunner = clickTarget.scriptRunner
                    // The script builds a bubbling, cancelable click MouseEvent and dispatches it
                    // to the element at the viewport point (x, y), doing nothing if no element is
                    // there. For example, Point(120, 340) produces a call ending in (120, 340).
                    val script = String.format(
                        "(function click(x, y) {var ev = new MouseEvent('click', {    'view': window,    'bubbles': true,    'cancelable': true,    'screenX': x,    'screenY': y});var el = document.elementFromPoint(x, y);if (el !== null) {      el.dispatchEvent(ev); }})(%s, %s)",
                        x, y
                    )
                    scriptRunner.evaluate(script)
                    // The delayed runnable is stored on the host before it is posted, so the host
                    // holds a reference to the click that is still pending; it runs 150 ms later.
                    webView.pendingClick = runnable5
                    webView.postDelayed(runnable5, 150L)
                }
                return
            }

            7 -> {
                val delegate = target as VastLoadRequest
                val tracker = delegate.tracker
                // Without a tracker, the load error is dropped and no listener is told.
                if (tracker != null) {
                    val vastError = argument as VastError
                    val view = tracker.b as VastView
                    val listener = view.w
                    val message = String.format("Error loading video after showing with %s - %s", tracker.d as VastAdSource, vastError)
                    // The error passed on is a new VastError with code 5, whose message wraps the
                    // source and the original error; listeners then get onShowFailed followed by
                    // onFinish with false, and a null listener skips both.
                    val error = VastError(5, message)
                    listener?.onShowFailed(view, delegate, error)
                    listener?.onFinish(view, delegate, false)
                }
                return
            }

            8 -> {
                val listener = argument as VastLoadListener
                val delegate3 = target as VastLoadRequest
                listener.onVastLoaded(delegate3)
                return
            }

            9 -> {
                val delegate = target as VastLoadRequest
                val tracker = delegate.tracker
                // The ad is handed on only when the request has a tracker; otherwise it is
                // ignored.
                if (tracker != null) {
                    val ad = argument as VastAd
                    val view = tracker.b as VastView
                    val controller = tracker.c
                    val viewState = VastView.j0
                    view.j(delegate, ad, controller)
                }
                return
            }

            11 -> {
                val processor = target as com.fyber.a_2
                val logger = processor.d_3 as EngineLogger
                val v = arrayOfNulls<Any>(3)
                v[0] = "dispatchFrame: executing. Passing"
                val frame = argument as FrameData
                v[1] = frame.timestamp()
                v[2] = "to processors."
                // Level 0 is passed with the message parts and the frame's timestamp as varargs.
                logger.log(0, *v)
                val cameraView = processor.e_3 as CameraView
                for (next in cameraView.t) {
                    // A null entry throws here, outside the try below, so it ends the loop before
                    // the frame is released.
                    Objects.requireNonNull(next)
                    // A processor that throws is only logged, and the next one still gets the frame.
                    try {
                        (next as FrameProcessor).process(frame)
                    } catch (e: Exception) {
                        val overriddenLogger = processor.d_3 as EngineLogger
                        overriddenLogger.log(2, "Frame processor crashed:", e)
                    }
                }
                // The frame is released only after every processor has run, so a processor must
                // not keep the frame beyond its process call.
                frame.release()
                return
            }

            12 -> {
                val ctl = target as com.fyber.a_2
                val callbacks = ctl.e_3 as CameraView
                // Listeners have no work for this event; each one is only type-checked.
                for (listener in callbacks.s) {
                    listener as MainCameraListener
                }
                return
            }

            13 -> {
                val ctl = target as com.fyber.a_2
                val callbacks = ctl.e_3 as CameraView
                // Listeners have no work for this event; each one is only type-checked.
                for (listener in callbacks.s) {
                    listener as MainCameraListener
                }
                return
            }

            15 -> {
                val ctl = target as com.fyber.a_2
                val result1 = argument as VideoCapture
                val stub = result1.snapshot
                val callbacks = ctl.e_3 as CameraView
                // Listeners have no work for this event; each one is only type-checked.
                for (listener in callbacks.s) {
                    listener as MainCameraListener
                }
                return
            }

            16 -> {
                val runner = target as LegacyEngine
                val params = runner.camera.parameters
                val flash = argument as FlashSetting
                // The changed parameters are written back only when applyFlash reports a change,
                // which avoids a needless parameters update on the camera.
                if (runner.applyFlash(params, flash)) {
                    runner.camera.parameters = params
                }
                return
            }

            17 -> {
                val runner = target as LegacyEngine
                val params = runner.camera.parameters
                runner.applyPendingParameters(params)
                // Unlike the flash, white balance and toggle branches, the parameters are always
                // written back here.
                runner.camera.parameters = params
                return
            }

            18 -> {
                val runner = target as LegacyEngine
                val params = runner.camera.parameters
                val whiteBalance = argument as WhiteBalanceSetting
                if (runner.applyWhiteBalance(params, whiteBalance)) {
                    runner.camera.parameters = params
                }
                return
            }

            19 -> {
                val runner = target as LegacyEngine
                val params = runner.camera.parameters
                val toggleState = argument as ToggleSetting
                if (runner.applyToggle(params, toggleState)) {
                    runner.camera.parameters = params
                }
                return
            }

            20 -> {
                val session = target as ModernEngine
                val builder = session.requestBuilder
                val location = session.location
                // A null location leaves whatever GPS value the builder already held; applyBuilder
                // runs either way.
                if (location != null) {
                    val key = CaptureRequest.JPEG_GPS_LOCATION
                    builder.set(key, location)
                }
                session.applyBuilder()
                return
            }

            21 -> {
                val session = target as ModernEngine
                val builder = session.requestBuilder
                val whiteBalance = argument as WhiteBalanceSetting
                val changed = session.applyWhiteBalance(builder, whiteBalance)
                // The builder is reapplied only when applyWhiteBalance reports a change.
                if (changed) {
                    session.applyBuilder()
                }
                return
            }

            22 -> {
                val session = target as ModernEngine
                val builder = session.requestBuilder
                val toggleState = argument as ToggleSetting
                val changed = session.applyToggle(builder, toggleState)
                // Same rule as branch 21: reapply only when the toggle changed something.
                if (changed) {
                    session.applyBuilder()
                }
                return
            }

            23 -> {
                val session: BaseEngine = target as ModernEngine
                val m = ModernEngine.sessionCount
                val recorder = session.videoRecorder
                // This kind never completes normally; it throws IllegalStateException with the
                // recorder appended to the message.
                throw IllegalStateException("doTakeVideo called, but video recorder is not a Full2VideoRecorder! " + session.videoRecorder)
            }

            24 -> {
                val error = argument as Throwable
                val callback = target as EngineCore
                if (error is CameraException) {
                    val cameraError = error as CameraException
                    val reason = cameraError.b
                    // Reasons 1, 2 and 3 first destroy the engine with false; every
                    // CameraException is then passed to the callback. For example, reason 2
                    // destroys and then dispatches, while reason 4 only dispatches.
                    if (reason == 1 || reason == 2 || reason == 3) {
                        val log = EngineCore.LOG
                        log.log(3, "EXCEPTION:", "Got CameraException. Since it is unrecoverable, executing destroy(false).")
                        val destroyCallback = callback as EngineCore
                        destroyCallback.destroy(0, false)
                    }
                    val log = EngineCore.LOG
                    log.log(3, "EXCEPTION:", "Got CameraException. Dispatching to callback.")
                    val callbacks = callback.callback
                    val onError = callbacks as com.fyber.a_2
                    onError.l(cameraError)
                    return
                } else {
                    // Any other throwable destroys the engine with true and is then rethrown on
                    // this thread: a RuntimeException as it is, anything else wrapped in a new
                    // RuntimeException.
                    val log = EngineCore.LOG
                    log.log(3, "EXCEPTION:", "Unexpected error! Executing destroy(true).")
                    val state2 = callback as EngineCore
                    state2.destroy(0, true)
                    log.log(3, "EXCEPTION:", "Unexpected error! Throwing.")
                    if (error is RuntimeException) {
                        throw error
                    }
                    throw RuntimeException(error)
                }
            }

            25 -> {
                val task = target as Task<Any?>
                val listener = argument as OnCompleteListener<Any?>
                // The listener is called synchronously on whichever thread runs this, not on a
                // thread chosen by the task.
                listener.onComplete(task)
                return
            }

            26 -> {
                val latch = argument as CountDownLatch
                // Each run lowers the count by one, so a latch created with count 1 releases its
                // waiters after a single run.
                latch.countDown()
                return
            }

            27 -> {
                val holder = target as ViewProvider
                val widget = holder.obtainView()
                val parent = widget.parent
                // The view is detached only when its parent is a ViewGroup; otherwise it is left
                // as it is, and the task is completed in both cases.
                if (parent is ViewGroup) {
                    parent.removeView(widget)
                }
                val task = argument as TaskCompletionSource<Any?>
                // TaskCompletionSource.setResult throws IllegalStateException if the task was
                // already completed, so this job must complete it only once.
                task.setResult(null)
                return
            }

            28 -> {
                val host = target as PreviewHost
                val listeners = host.listeners
                val listener = argument as PreviewListener
                // The listener is registered before it is notified, so it also receives later
                // copyable updates from the final branch; if a renderer already exists, it is told
                // about the renderer's output at once.
                listeners.add(listener)
                val handle = host.renderer
                if (handle != null) {
                    val callback = handle.output
                    val callbackField = callback.id
                    listener.onRendererReady(callbackField)
                }
                val handle2 = host.copyable
                listener.setCopyable(handle2)
                return
            }

            else -> {
                // The new copyable goes to the renderer, when one exists, and then to every
                // registered listener in iteration order; with no listeners only the renderer is
                // updated.
                val host = target as PreviewHost
                val previewVideo = host.renderer
                if (previewVideo != null) {
                    val videoCopy = argument as Copyable
                    previewVideo.copyable = videoCopy
                }
                val iterator = host.listeners.iterator()
                while (iterator.hasNext()) {
                    val previewCallback = iterator.next() as PreviewListener
                    val preview = argument as Copyable
                    previewCallback.setCopyable(preview)
                }
                return
            }
        }
    }
}
