/*
 * Routes one single-argument callback to different actions depending on an integer kind fixed at
 * construction, with the action applied to the stored target object. The generic invoke(Any?) is
 * the entry point: it casts the argument and either acts directly or forwards to the typed helpers
 * onActivity, onBooleanResult, applyText, invoke(String) and invoke(Boolean), which switch on kind
 * again. Kinds 25 to 28 return a computed value, while every other kind returns Unit. Each kind
 * assumes a specific target and argument type, and a mismatch fails with ClassCastException at the
 * cast.
 */
package ads.ui

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.viewModelScope
import callbacks.FragmentCallback
import app.ui.TaggedCallback
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.SocialOptionsModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocationHelper
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.RemoteAdValues
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DefaultTemplateScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.EditPhotoScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ShareFileActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.fragment.PlayerFragment
import com.yandex.div.core.view2.divs.widgets.DivGridLayout
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.widget.GridContainer
import com.yandex.div.internal.widget.EllipsizedTextView
import com.yandex.div.internal.widget.FrameContainerLayout
import config.RemoteConfigManager
import app.screens.AdFragment
import app.screens.ContentFragmentOne
import app.screens.ContentFragmentThree
import app.screens.ContentFragmentTwo
import app.screens.MapFragment
import kotlin.jvm.internal.Lambda
import app.location.tasks.SaveDefaultTemplateId

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class DispatchLambda(@JvmField val target: Any, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

  /**
   * Copies the listener list while holding the lock on that same list, then calls the listeners
   * outside the lock, so a listener that registers or unregisters during the call does not disturb
   * the iteration.
   */
  private fun notifyVariableChanged(variableName: String) {
    val observers = (target as w9.b_2).a
    val listeners = synchronized(observers.b) {
      observers.b.toList()
    }
    for (listener in listeners) {
      listener.invoke(variableName)
    }
  }

  /**
   * Reached from invoke(Any?) for kinds 8 through 12; kinds 8, 9 and 10 each pass their own
   * fragment type and tag value to AppUtils.runSafely.
   */
  fun onActivity(activity: Activity) {
    when (kind) {
      8 -> {
        val fragment = target as ContentFragmentOne
        AppUtils.runSafely(fragment, TaggedCallback(4, fragment, activity))
      }
      9 -> {
        val fragment = target as ContentFragmentTwo
        AppUtils.runSafely(fragment, TaggedCallback(5, fragment, activity))
      }
      10 -> {
        val fragment = target as ContentFragmentThree
        AppUtils.runSafely(fragment, TaggedCallback(6, fragment, activity))
      }
      // Hands the same string to initFullScreenNativeAd for both of its string parameters, and the
      // cast of binding.nativeAd must succeed.
      11 -> {
        val fragment = target as AdFragment
        val nativeAd = fragment.binding.nativeAd as IkmWidgetAdView
        fragment.initFullScreenNativeAd(activity, nativeAd, "onboardingscr_fullscreen", "onboardingscr_fullscreen")
      }
    }
  }

  /**
   * Kind 2 loads ad settings from remote config, while any other kind (6 from invoke) is handed to
   * a LanguageStateHandler built for the splash activity.
   */
  fun onBooleanResult(flag: Boolean?) {
    when (kind) {
      2 -> {
        val manager = target as RemoteConfigManager
        val value = manager.remoteConfig.getValue("config_21_03_2023")
        value.asString()
        com.google.android.material.internal.l0_2.g(arrayOf<Any>())
        // Gson maps the JSON onto RemoteAdValues, and malformed JSON throws before anything is
        // posted. When parsing yields null, the four values keep their previous contents, and
        // postValue makes the update usable from a background thread.
        val values = Gson().fromJson(value.asString(), RemoteAdValues::class.java)
        if (values != null) {
          manager.appOpenAd.postValue(values.getApp_Open_Ad())
          manager.homeNative.postValue(values.getHome_Native())
          manager.mediaBackInt.postValue(values.getMedia_Back_Int())
          manager.splashInt.postValue(values.getSplash_Int())
        }
      }
      else -> LanguageStateHandler(target as SplashActivity, kind).invoke(flag)
    }
  }

  /**
   * Kind 20 sets the ellipsis text of an EllipsizedTextView, and every other kind (21 from invoke)
   * replaces the text of a plain TextView.
   */
  fun applyText(text: CharSequence) {
    when (kind) {
      20 -> {
        val ellipsizedTextView = target as EllipsizedTextView
        ellipsizedTextView.setEllipsis(text)
      }
      else -> {
        val label = target as TextView
        label.setText(text, TextView.BufferType.NORMAL)
      }
    }
  }

  /**
   * Kind 14 notifies a snapshot of listeners in the same way as notifyVariableChanged, and kind 15
   * delegates to it. Any other kind treats the target as a list of strings and appends the value,
   * so a duplicate value is added again.
   */
  fun invoke(s: String) {
    when (kind) {
      14 -> {
        val observers = (target as w9.a_2).a
        val listeners = synchronized(observers.b) {
          observers.b.toList()
        }
        for (listener in listeners) {
          listener.invoke(s)
        }
      }
      15 -> {
        notifyVariableChanged(s)
      }
      else -> {
        (target as ArrayList<String>).add(s)
      }
    }
  }

  /**
   * Kinds 2 and 6 go to onBooleanResult, 3, 4, 19 and 22 go to invoke(Boolean), 8 to 12 go to
   * onActivity, 20 and 21 go to applyText, and 14, 15 and every unlisted kind go to
   * invoke(String).
   */
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        (target as IkmWidgetAdView).setCcAdView(p1 as BaseLoadedAdsDto?)
      }
      // Updates are delivered on the calling thread's looper. The call is skipped when there is no
      // client, and locationRequest must already be set or the !! throws.
      1 -> {
        val helper = target as LocationHelper
        val fusedLocationProviderClient = helper.fusedLocationClient
        if (fusedLocationProviderClient != null) {
          fusedLocationProviderClient.requestLocationUpdates(helper.locationRequest!!, helper, Looper.myLooper())
        }
      }
      2 -> {
        onBooleanResult(p1 as Boolean?)
      }
      3 -> {
        invoke(p1 as Boolean)
      }
      4 -> {
        invoke(p1 as Boolean)
      }
      6 -> {
        onBooleanResult(p1 as Boolean?)
      }
      8, 9, 10, 11, 12 -> {
        onActivity(p1 as Activity)
      }
      // Looks up the names registered under the variable's key, removes each one from
      // declarations.e and runs every callback kept for it in declarations.g. An unknown key does
      // nothing.
      13 -> {
        val variable = p1 as xa.r_2
        val declarations = target as t9.d
        val names = declarations.f[variable.a()]
        if (names != null) {
          for (name in names) {
            declarations.e.remove(name)
            val observers = declarations.g[name]
            if (observers != null) {
              for (callback in observers) {
                callback.invoke()
              }
            }
          }
        }
      }
      14 -> {
        invoke(p1 as String)
      }
      15 -> {
        invoke(p1 as String)
      }
      // The map argument is used as the token passed to removeCallbacksAndMessages.
      16 -> {
        val token = p1 as Map<*, *>
        (target as ja.i0_2).c.removeCallbacksAndMessages(token)
      }
      // Stores the bitmap and sets the flag before invalidateSelf, so the next draw sees both.
      17 -> {
        val bitmap = p1 as Bitmap
        val drawable = target as hb.m_2
        drawable.d = bitmap
        drawable.g = true
        drawable.invalidateSelf()
      }
      18 -> {
        val longValue = (p1 as Number).toLong()
        val gridContainer: GridContainer = target as DivGridLayout
        // Values outside the Int range are clamped to Int.MAX_VALUE or Int.MIN_VALUE
        val high = longValue shr 31
        gridContainer.setColumnCount(
          if (high != 0L && high != -1L) {
            if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
          } else {
            longValue.toInt()
          }
        )
      }
      19 -> {
        invoke(p1 as Boolean)
      }
      20 -> {
        applyText(p1 as CharSequence)
      }
      21 -> {
        applyText(p1 as CharSequence)
      }
      22 -> {
        invoke(p1 as Boolean)
      }
      // Reconciles the overlay views with the new state and remembers that state in controller.f
      // for the next comparison. When showDetails differs from the previous state, or there is no
      // previous state, both the counter frame and the details view are removed, so the branch
      // below rebuilds the right one.
      23 -> {
        val state = p1 as ra.h
        val controller = target as ra.g_2
        val previous = controller.f
        val showDetails = state.a
        var counterView: AppCompatTextView? = null
        val root = controller.b
        if (previous == null || previous.a != showDetails) {
          val frame = controller.d
          if (frame != null) {
            root.removeView(frame)
          }
          controller.d = null
          val details = controller.e
          if (details != null) {
            root.removeView(details)
          }
          controller.e = null
        }
        val warningCount = state.c
        val errorCount = state.b
        if (showDetails) {
          if (controller.e == null) {
            val context = root.context
            val top = ra.f_2(controller, 0)
            val bottom = ra.f_2(controller, 1)
            val detailsView = ra.b_2(context, top, bottom)
            root.addView(
              detailsView,
              ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            controller.e = detailsView
          }
          val detailsView = controller.e
          if (detailsView != null) {
            var detailsText = state.e
            val errorDetails = state.d
            // With errors and warnings both present, the error details come first, then a blank
            // line, then state.e. With no warnings only the error details are shown, and with
            // warnings but no errors state.e is shown unchanged.
            if (errorCount > 0 && warningCount > 0) {
              detailsText = "$errorDetails\n\n$detailsText"
            } else if (warningCount <= 0) {
              detailsText = errorDetails
            }
            detailsView.d.setText(detailsText)
          }
        } else {
          var backgroundId = 2131231266
          // The counter frame is created once and reused while the counter text is non-empty. An
          // empty text removes it, which leaves counterView null so no styling is applied.
          if (state.b().isNotEmpty()) {
            if (controller.d == null) {
              val context = root.context
              val textView = AppCompatTextView(context)
              textView.setBackgroundResource(2131231266)
              textView.textSize = 12.0f
              textView.setTextColor(-16777216)
              textView.gravity = 17
              textView.elevation = textView.resources.getDimension(2131166184)
              textView.setOnClickListener(app.dispatch.c_2(controller, 26))
              val displayMetrics = root.context.resources.displayMetrics
              // The 24 and 8 units are converted to pixels with the display metrics, giving a
              // square badge of 24 units with an 8 unit margin on every side.
              val size = kotlin.jvm.internal.Intrinsics.Q(24, displayMetrics)
              val param = ViewGroup.MarginLayoutParams(size, size)
              val margin = kotlin.jvm.internal.Intrinsics.Q(8, displayMetrics)
              param.topMargin = margin
              param.leftMargin = margin
              param.rightMargin = margin
              param.bottomMargin = margin
              val context1 = root.context
              val layout = FrameContainerLayout(context1)
              layout.addView(textView, param)
              root.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
              controller.d = layout
            }
          } else {
            val view = controller.d
            if (view != null) {
              root.removeView(view)
            }
            controller.d = null
          }
          val childAt = controller.d?.getChildAt(0)
          if (childAt is AppCompatTextView) {
            counterView = childAt
          }
          if (counterView != null) {
            counterView.text = state.b()
            // The background depends on the counts: both warnings and errors choose one resource,
            // warnings alone choose another, and otherwise the default stays.
            if (warningCount > 0 && errorCount > 0) {
              backgroundId = 2131232235
            } else if (warningCount > 0) {
              backgroundId = 2131232234
            }
            counterView.setBackgroundResource(backgroundId)
          }
        }
        controller.f = state
      }
      // Closes the previously held subscription before creating a new one, so only one observer
      // stays registered. The observer is called at once with the current values, and the returned
      // handle is stored so the next call can close it.
      24 -> {
        val source = p1 as ja.h
        val binder = (target as ra.i_2).c
        (binder.c as n9.c_2?)?.close()
        val errors = (binder.d as ra.e).a(source.a, source.b)
        val observer = binder.g as Function2<Any?, Any?, Unit>
        errors.a.add(observer)
        observer.invoke(errors.d, errors.e)
        binder.c = ra.c_2(errors, observer, 0)
      }
      25 -> {
        val item = p1 as ob.i_2
        val range = target as ie.e<*>
        val value = item.c
        // Returns true when item.c falls outside the range check applied by the target.
        return !(range as ie.d<Float>).a(value)
      }
      26 -> {
        val database = p1 as bc.b_2
        // Quotes inside ids are doubled so each id stays a single SQL literal
        val ids = (target as Set<*>).joinToString("', '", "('", "')") { it.toString().replace("'", "''") }
        val query = "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n " + ids
        return database.b.rawQuery(query, arrayOf<String>())
      }
      27 -> {
        // Printing the collection itself as a placeholder stops a collection that contains itself
        // from recursing without end in toString.
        return if (p1 === target) "(this Collection)" else p1.toString()
      }
      28 -> {
        val entry = p1 as Map.Entry<*, *>
        return rd.h.`_access$toString`(target as rd.h<*, *>, entry)
      }
      else -> {
        invoke(p1 as String)
      }
    }
    return Unit
  }

  /**
   * Kind 4 ignores the flag and runs the confirmation handler. Kind 19 installs a touch-intercept
   * listener when the flag is true and clears it when false.
   */
  fun invoke(z: Boolean) {
    when (kind) {
      4 -> {
        EditPhotoScreen.handleConfirmation(target as EditPhotoScreen)
      }
      19 -> {
        (target as DivPagerView).setOnInterceptTouchEventListener(if (z) pa.o_2(1) else null)
      }
      else -> {
        target as aa.a_2
      }
    }
  }
}
