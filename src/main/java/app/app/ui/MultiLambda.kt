/*
 * MultiLambda packs many unrelated zero-argument callbacks into one class: each instance stores a
 * target object and an integer kind, and invoke() switches on kind to a branch that casts target
 * to the type that branch expects. Some branches build and return a value from target directly.
 * Kinds 0, 10, 14 and 28 go through run(), kind 15 and unlisted kinds through describe(), kind 17
 * through checkEmpty(), and kinds 16 and 25 through computeInt(). Each helper switches on the same
 * kind again, so kind and target type must match or a cast fails. Both fields are read-only, so an
 * instance never changes after construction.
 */
package app.ui

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import arrays.ArrayIterators
import app.binding.ChangeCompassBinding
import app.binding.DigitalCompassBinding
import app.binding.SearchListBinding
import app.binding.TemplateStorage
import builders.DescriptorBuilders
import certs.CertificateHolder
import java.util.Objects
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ChangeCompassActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DigitalCompassActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SearchLocationScreen
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import components.CountHolder
import dates.CalendarFactory
import descriptors.ContextDescriptor
import descriptors.PolymorphicOpenKind
import descriptors.SerialDescriptor
import descriptors.SerialDescriptorImpl
import dots.internal.IndicatorUpdater
import errors.ErrorReporter
import ids.IdTriple
import kotlin.jvm.internal.Lambda
import lottie.parser.ContentBinding
import lists.ListSizes
import logging.ScopeLogger
import parameters.ParameterValues
import providers.ValueProvider
import refresh.Refresher
import app.scopes.ScopeRegistry
import resources.ResourcesProvider
import resources.ResourcesWrapper
import results.ResultHolder
import scopes.ScopeState
import serializers.BaseClassSerializer
import storage.DatabaseHolder
import storage.ValueHolder
import store.ScopeStore
import views.ViewUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.Calendar

// One function object shared by many call sites; [kind] selects which body runs.
class MultiLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Every kind listed here returns its own result. Kinds 0, 10, 14 and 28 run their side
     * effect through run() and return Unit. Any kind not listed falls through to describe(), which
     * then casts target to ParameterValues.
     */
    override fun invoke(): Any? {
        // The when is an expression, so the last value of the chosen branch is what invoke()
        // returns; a target of the wrong type fails at the cast inside that branch.
        return when (kind) {
            0 -> {
                run()
                Unit
            }
            7 -> {
                // Kind 7 inflates the search list layout without a parent and then checks each
                // required child by id before it builds a SearchListBinding.
                val view = (target as SearchLocationScreen).layoutInflater.inflate(2131558443, null, false)
                // missingId is set just before each lookup, so when a lookup returns null and
                // leaves the run block early, it still holds the id that was not found, for the
                // exception below.
                var missingId = 2131361933
                run {
                    val adView = ViewBindings.findChildViewById<IkmWidgetAdView>(view, 2131361933) ?: return@run
                    missingId = 2131362213
                    val topLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362213) ?: return@run
                    missingId = 2131362322
                    // This lookup only confirms that the child exists; its view is not passed into
                    // the binding.
                    ViewBindings.findChildViewById<MaterialCardView>(view, 2131362322) ?: return@run
                    missingId = 2131362426
                    val searchInput = ViewBindings.findChildViewById<EditText>(view, 2131362426) ?: return@run
                    missingId = 2131362769
                    val image = ViewBindings.findChildViewById<ImageView>(view, 2131362769) ?: return@run
                    missingId = 2131362777
                    val secondImage = ViewBindings.findChildViewById<ImageView>(view, 2131362777) ?: return@run
                    missingId = 2131363258
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131363258) ?: return@run
                    missingId = 2131363327
                    val firstList = ViewBindings.findChildViewById<RecyclerView>(view, 2131363327) ?: return@run
                    missingId = 2131363328
                    val secondList = ViewBindings.findChildViewById<RecyclerView>(view, 2131363328) ?: return@run
                    missingId = 2131363361
                    val extraView = ViewBindings.findChildViewById<View>(view, 2131363361) ?: return@run
                    missingId = 2131363596
                    // Like the card lookup above, this only checks that the child is present.
                    ViewBindings.findChildViewById<TextView>(view, 2131363596) ?: return@run
                    // Reaching here means every lookup succeeded, so this return leaves invoke()
                    // directly and skips the throw; the root is cast to ConstraintLayout, so the
                    // layout's root must be one.
                    return SearchListBinding(view as ConstraintLayout, adView, topLayout, searchInput, image,
                            secondImage, progressBar, firstList, secondList, extraView)
                }
                // Example: if the EditText lookup fails, missingId still holds the id set just
                // before it, and getResourceName turns that id into its resource name for the
                // message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            10 -> {
                run()
                Unit
            }
            11 -> {
                Objects.requireNonNull(target)
                Objects.requireNonNull(target)
                throw NullPointerException()
            }
            // Kind 12 asks the provider for its holder and unwraps the stored value.
            12 -> ((target as ValueProvider).get() as ValueHolder).value
            13 -> {
                // Kind 13 wraps the provider's base resources in a new ResourcesWrapper on every
                // call.
                val resources = ResourcesProvider.getBaseResources(target as ResourcesProvider)
                ResourcesWrapper(resources)
            }
            14 -> {
                run()
                Unit
            }
            15 -> describe()
            16 -> computeInt()
            17 -> checkEmpty()
            18 -> {
                // Kind 18 builds a new Calendar in the factory's shared time zone and sets it to
                // the instant stored on this target, so each call returns its own instance.
                val instance = Calendar.getInstance(CalendarFactory.timeZone)
                instance.timeInMillis = (target as CalendarFactory).timeMillis
                instance
            }
            19 -> {
                val cache = (target as DatabaseHolder).cache
                // A shared cache wraps a connection opened from cache.connection; otherwise the
                // writable database is fetched and wrapped while holding cache.lock, so only one
                // thread at a time runs that step.
                val connection = if (cache.shared) {
                    cache.wrap(cache.connection.open())
                } else {
                    synchronized(cache.lock) {
                        val writableDatabase = cache.openHelper.writableDatabase
                        cache.wrap(writableDatabase)
                    }
                }
                connection
            }
            20 -> {
                // digest stays null if the platform has no MD5; the failure goes to the storage's
                // error reporter and is not thrown, so callers of kind 20 must handle a null
                // result.
                var digest: MessageDigest? = null
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    ((target as TemplateStorage).errorReporter as ErrorReporter)
                            .report(IllegalStateException("Storage cannot work with templates!", e))
                }
                digest
            }
            // Kinds 21 and 22 return an iterator over target, treated as an array and as an
            // Iterable respectively; kind 23 returns target unchanged.
            21 -> ArrayIterators.iterator(target as Array<*>)
            22 -> (target as Iterable<*>).iterator()
            23 -> target
            24 -> {
                val openKind = PolymorphicOpenKind.INSTANCE
                val serializer = target as BaseClassSerializer
                // Kind 24 builds a descriptor named kotlinx.serialization.Polymorphic with the
                // open polymorphic kind and no element descriptors, then ties it to the
                // serializer's base class through ContextDescriptor.
                val descriptor = DescriptorBuilders.build("kotlinx.serialization.Polymorphic", openKind,
                        arrayOf<SerialDescriptor>(), kotlin.jvm.internal.h0_2(serializer, 6))
                val baseClass = serializer.baseClass
                ContextDescriptor(descriptor, baseClass)
            }
            25 -> computeInt()
            26 -> {
                // Kind 26 requires a handshake to be present; the !! throws if it is null.
                val source = (target as CertificateHolder).handshake!!
                val certificates = source.certificates() as Iterable<*>
                // The list is presized through ListSizes.sizeOrDefault, with 10 as the default
                // argument; each element is cast, so any certificate that is not an
                // X509Certificate throws ClassCastException.
                val list = ArrayList<X509Certificate>(ListSizes.sizeOrDefault(certificates, 10))
                for (certificate in certificates) {
                    list.add(certificate as X509Certificate)
                }
                list
            }
            // Kind 27 only casts, so it fails at once when the target is not a ResultHolder.
            27 -> target as ResultHolder
            28 -> {
                run()
                Unit
            }
            else -> describe()
        }
    }

    fun describe(): String {
        return when (kind) {
            15 -> {
                // Example: an IdTriple with first 3, second 7 and third 1 gives the string 3#7#1.
                val ids = target as IdTriple
                "${ids.first}#${ids.second}#${ids.third}"
            }
            else -> "| >> parameters " + (target as ParameterValues) + " "
        }
    }

    /**
     * Only kind 17 calls this (kind 8 moved to app.survey.NoFeatureSelectedCheck).
     */
    fun checkEmpty(): Boolean? {
        // Every kind that reaches here takes the single else branch, so the target must be a
        // DivPagerView.
        return when (kind) {
            else -> ViewUtils.isLayoutRtl(target as DivPagerView)
        }
    }

    /**
     * This handles kinds 0, 1, 10 and 14 (kind 9 moved to app.screens.ScannerStarter).
     * Kind 28, and any other kind sent here, closes a
     * scope.
     */
    fun run() {
        when (kind) {
            // Kind 0 calls setActive(false) on the controller.
            0 -> (target as Controller).setActive(false)
            10 -> {
                val indicator = target as BaseDotsIndicator
                // Kind 10 queues an IndicatorUpdater on the indicator with post, so the update
                // runs later on the view's thread and not inside this call.
                indicator.post(IndicatorUpdater(indicator, 3))
            }
            14 -> (target as Refresher).refresh()
            else -> {
                // Closes the scope and removes it from the registry
                val scope = target as ScopeState
                // The scope's container supplies both the logger used here and, further down, the
                // registry that the scope is removed from.
                val logger = scope.container.logger as ScopeLogger
                val id = scope.id
                logger.debug("|- (-) Scope - id:'$id'")
                val callbacks = scope.callbacks
                val callbackIterator = callbacks.iterator()
                if (callbackIterator.hasNext()) {
                    Objects.requireNonNull(callbackIterator.next())
                    throw NullPointerException()
                }
                // Clearing the callbacks, dropping the source and setting closed all happen before
                // the registry removal, so the scope is already marked closed when its id leaves
                // the registry.
                callbacks.clear()
                scope.source = null
                scope.closed = true
                val registry = scope.container.registry as ScopeRegistry
                val store = registry.container.instances as ScopeStore
                val values = (store.entries as Map<*, *>).values
                val matching = ArrayList<Any?>()
                for (value in values) {
                }
                val matchingIterator = matching.iterator()
                if (matchingIterator.hasNext()) {
                    Objects.requireNonNull(matchingIterator.next())
                    throw NullPointerException()
                }
                // The scope's id is the key in registry.scopes; removing it last means a later
                // lookup by this id finds nothing.
                registry.scopes.remove(id)
            }
        }
    }

    fun computeInt(): Int? {
        return when (kind) {
            // Kind 16 returns the holder's count field.
            16 -> (target as CountHolder).count
            else -> {
                // Kind 25, and any other kind sent here, casts target to SerialDescriptorImpl and
                // passes it together with its typeParameters to the call below.
                val descriptor = target as SerialDescriptorImpl
                com.bumptech.glide.d.m0(descriptor, descriptor.typeParameters)
            }
        }
    }
}
