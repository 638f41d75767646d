/*
 * Adapts one object to many callback interfaces. Each instance carries three values (c, d_3 and
 * e_3) and a selector b. Each override casts those values to the types its target needs and
 * forwards them with the callback's own arguments. Where one interface serves several targets, b
 * picks the branch, and any unmatched b falls to the last one. The event-store path runs in a
 * fixed order: execute logs the event, builds a second instance with b = 23, and runs it in a
 * transaction. That instance reaches apply's final branch, which inserts the event, and only
 * afterwards is an upload scheduled.
 */
package androidx.camera.core.processing

import android.app.Activity
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.camera.core.DynamicRange
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.transition.FragmentTransitionSupport
import androidx.transition.Transition

import billing.BillingHelper
import builders.MetricsBuilder

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.applovin.exoplayer2.h.ad_2
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.fyber.fairbid.common.banner.BannerWrapper
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.ei
import com.fyber.fairbid.g6_2
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.MediationManager
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.nf_2
import com.fyber.fairbid.ob_2
import com.fyber.fairbid.rf_2
import com.fyber.fairbid.rk
import com.fyber.fairbid.s1
import com.fyber.fairbid.sg_2
import com.fyber.fairbid.v6_2
import com.fyber.fairbid.wh
import com.fyber.fairbid.wm
import com.fyber.fairbid.z1_2
import com.fyber.fairbid.z8
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.google.sdk_bmik.p7_2
import com.google.sdk_bmik.p8_2
import com.google.sdk_bmik.AdLog
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.ViewUtils

import encoding.PayloadEncoding

import eventstore.CursorOperation
import eventstore.EventDatabase
import eventstore.StoreConfig
import eventstore.StoreFunction
import eventstore.StoreOperation
import eventstore.StoredEvent
import eventstore.TimedOperation

import holders.ValueHolder

import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ScheduledExecutorService

import jobs.UploadScheduler

import kotlin.jvm.internal.Ref

import loading.LoadStrategy

import metrics.ClientStats
import metrics.DropReason
import metrics.DroppedEventCount
import metrics.GlobalStats
import metrics.MetricsWindow
import metrics.SourceMetrics
import metrics.StorageUsage

import org.json.JSONObject

import priority.PriorityCodes

import records.EventBuilder

import scheduling.EventScheduler

import screens.MapScreen

import sync.GuardedTask

import timing.TimeSource

import com.google.sdk_bmik.TrackingLogger as EventTracker

import transport.DeliveryContext
import transport.EncodedData
import transport.EventRecord
import transport.SimpleDeliveryContext

/**
 * Shared callback that forwards to one of several targets; [b] selects the target
 * and [c], [d_3] and [e_3] hold the captured values.
 */
class g_2(
    @JvmField val c: Any?,
    @JvmField val b: Int,
    @JvmField val d_3: Any?,
    @JvmField val e_3: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, CancellationSignal.OnCancelListener,
    com.applovin.exoplayer2.l.p_2.a_2<com.applovin.exoplayer2.a.b_2>,
    com.applovin.impl.mediation.debugger.ui.d.d.a_2,
    PurchasesResponseListener, ConsumeResponseListener,
    SettableFuture.Listener<Any?>, z8, Logger.a_2, GuardedTask<Any?>, StoreFunction<Any?, Any?>,
    Continuation<Any?, Any?>, OnSuccessListener<ConfigContainer>, GoogleMap.SnapshotReadyCallback {

    /**
     * Ignores b and always forwards the three captured values plus the listener to one static
     * helper. Any instance used as this listener must therefore hold exactly those three types, or
     * the casts throw ClassCastException.
     */
    override fun invoke(listener: com.applovin.exoplayer2.a.b_2) {
        com.applovin.exoplayer2.a.a_2.O(
            c as com.applovin.exoplayer2.a.b_2.a_2,
            d_3 as ad_2,
            e_3 as com.applovin.exoplayer2.j.h,
            listener
        )
    }

    /**
     * Forwards the two captured runnables and the transition to a single static call, with no
     * branching on b.
     */
    override fun onCancel() {
        FragmentTransitionSupport.a(
            c as Runnable,
            d_3 as Transition,
            e_3 as Runnable
        )
    }

    /**
     * Only b == 14 selects the rf_2 path, with a String and an argument array. Every other b goes
     * to the wh path, whose casts expect a wh, a wm and a map.
     */
    override fun a_6(): String {
        if (b == 14) {
            return rf_2.a(
                c as rf_2,
                d_3 as String,
                e_3 as Array<Any?>
            )
        }
        return wh.a(
            c as wh,
            d_3 as wm,
            e_3 as Map<String, Any?>
        )
    }

    /**
     * Dispatches on b, and the meaning of input changes with the branch. For 9 it is an Int, for
     * 20 a SQLiteDatabase, for 21 and 22 a Cursor, and for any other b (the insert branch) a
     * SQLiteDatabase again.
     */
    override fun apply(input: Any?): Any? {
        if (b == 9) {
            return MediationManager.a(
                c as MediationRequest,
                d_3 as MediationManager,
                e_3 as Constants.AdType,
                input as Int
            )
        }
        if (b == 20) {
            val storage = c as EventDatabase
            val cleanUpQuery = d_3 as String
            val countQuery = e_3 as String
            val database = input as SQLiteDatabase
            // Order matters here. The count query runs after the cleanup statement but before the
            // attempts delete, so the counting pass sees what cleanup left, including rows that
            // the next statement removes.
            database.compileStatement(cleanUpQuery).execute()
            EventDatabase.withCursor(
                database.rawQuery(countQuery, null),
                StoreOperation(storage, 1)
            )
            // Removes every event row whose attempt count has reached 16 or more. The branch
            // returns null, so callers get no value from it.
            database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
            return null
        }
        if (b == 21) {
            val storage = c as EventDatabase
            val events = d_3 as MutableList<StoredEvent>
            val context = e_3 as DeliveryContext
            val cursor = input as Cursor
            // Reads the columns by position: 0 is the id, 1 the transport name, 2 event millis, 3
            // uptime millis, 4 the encoding name, 5 the payload blob, 6 the nullable code and 7
            // the inline flag. A nonzero flag means the blob holds the whole payload.
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val inline = cursor.getInt(7) != 0
                val eventBuilder = EventBuilder()
                eventBuilder.metadata = HashMap()
                eventBuilder.setTransportName(cursor.getString(1))
                eventBuilder.eventMillis = cursor.getLong(2)
                eventBuilder.uptimeMillis = cursor.getLong(3)
                // A NULL encoding column falls back to DEFAULT_ENCODING; otherwise the stored name
                // is wrapped in a PayloadEncoding.
                if (inline) {
                    val string = cursor.getString(4)
                    eventBuilder.setPayload(
                        EncodedData(
                            if (string == null) EventDatabase.DEFAULT_ENCODING else PayloadEncoding(string),
                            cursor.getBlob(5)
                        )
                    )
                } else {
                    // Payloads that were not stored inline are reassembled from their chunks.
                    val string = cursor.getString(4)
                    // Chunks are read in sequence_num order, which restores the 1-based numbering
                    // the insert branch wrote. CursorOperation(1) turns the cursor into a single
                    // ByteArray.
                    eventBuilder.setPayload(
                        EncodedData(
                            if (string == null) EventDatabase.DEFAULT_ENCODING else PayloadEncoding(string),
                            EventDatabase.withCursor(
                                storage.db().query(
                                    "event_payloads",
                                    arrayOf("bytes"),
                                    "event_id = ?",
                                    arrayOf(id.toString()),
                                    null,
                                    null,
                                    "sequence_num"
                                ),
                                CursorOperation(1)
                            ) as ByteArray
                        )
                    )
                }
                // When column 6 is NULL the builder's code is left unset rather than set to 0.
                if (!cursor.isNull(6)) {
                    eventBuilder.code = cursor.getInt(6)
                }
                val record = eventBuilder.build()
                // Results go into the caller's list, each paired with the shared context, so the
                // caller owns the output and the return value is null.
                events.add(StoredEvent(id, context, record))
            }
            return null
        }
        if (b == 22) {
            val storage = c as EventDatabase
            val eventsBySource = d_3 as MutableMap<String, MutableList<DroppedEventCount>>
            val metricsBuilder = e_3 as MetricsBuilder
            val cursor = input as Cursor
            while (cursor.moveToNext()) {
                // Each row gives a source name (column 0), a numeric reason (column 1) and a
                // dropped count (column 2).
                val string = cursor.getString(0)
                val code = cursor.getInt(1)
                var reason = DropReason.REASON_UNKNOWN
                // Maps reason codes to DropReason values. For example, code 2 becomes CACHE_FULL.
                // A code such as 9 matches no case, so it is logged and the reason stays
                // REASON_UNKNOWN.
                when (code) {
                    0 -> reason = DropReason.REASON_UNKNOWN
                    1 -> reason = DropReason.MESSAGE_TOO_OLD
                    2 -> reason = DropReason.CACHE_FULL
                    3 -> reason = DropReason.PAYLOAD_TOO_BIG
                    4 -> reason = DropReason.MAX_RETRIES_REACHED
                    5 -> reason = DropReason.INVALID_PAYLOD
                    6 -> reason = DropReason.SERVER_ERROR
                    else -> {
                        com.bumptech.glide.c_2.N(
                            "SQLiteEventStore",
                            "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                            code
                        )
                    }

                }
                val count = cursor.getLong(2)
                // Groups rows by source name. Two rows for the same source end up in one list, in
                // cursor order.
                if (!eventsBySource.containsKey(string)) {
                    eventsBySource.put(string, ArrayList())
                }
                eventsBySource[string]?.add(DroppedEventCount(count, reason))
            }
            // Builds one SourceMetrics per source and appends it to the builder's source list. The
            // list is cast to MutableList so it can be appended to. Each entry wraps the grouped
            // list in an unmodifiable view rather than a copy.
            for (entry in eventsBySource.entries) {
                val previousEvents: List<DroppedEventCount> = ArrayList()
                val backendName: String = entry.key
                val events = entry.value
                val sourceMetrics = SourceMetrics(
                    backendName,
                    Collections.unmodifiableList(events)
                )
                (metricsBuilder.sources as MutableList<SourceMetrics>).add(sourceMetrics)
            }
            // The metrics window comes from a separate transaction that runs a TimedOperation
            // seeded with the current clock time.
            val now = (storage.clock as TimeSource).now()
            metricsBuilder.window = storage.inTransaction(TimedOperation(now, 0)) as MetricsWindow
            val usageHolder = ValueHolder(23)
            val query = "PRAGMA page_count"
            val pageCount = storage.db().compileStatement(query).simpleQueryForLong()
            // Size in bytes is page_size times page_count. For example, 4096 × 250 gives 1,024,000
            // bytes, which is paired with the default configured maximum.
            val storageSizeInBytes = storage.db().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
            usageHolder.value = StorageUsage(storageSizeInBytes, StoreConfig.DEFAULT.maxStorageBytes)
            metricsBuilder.globalStats = GlobalStats(usageHolder.value as StorageUsage)
            metricsBuilder.namespace = storage.namespaceProvider.get() as String
            // Each builder field is cast on the way out, so a field left unset here would throw
            // instead of producing a partial ClientStats.
            return ClientStats(
                metricsBuilder.window as MetricsWindow,
                Collections.unmodifiableList(metricsBuilder.sources as List<SourceMetrics>),
                metricsBuilder.globalStats as GlobalStats,
                metricsBuilder.namespace as String
            )
        }
        // Final branch, reached from execute with b = 23: stores one event. It returns the new
        // event row id, or -1 when storage is full.
        val storage = c as EventDatabase
        val event = d_3 as EventRecord
        val context = e_3 as DeliveryContext
        val database = input as SQLiteDatabase
        val pageCount = storage.db().compileStatement("PRAGMA page_count").simpleQueryForLong()
        val storageSize = storage.db().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
        val config = storage.config
        // The check uses >=, so a store exactly at maxStorageBytes already counts as full.
        if (storageSize >= config.maxStorageBytes) {
            // Records one CACHE_FULL drop for this transport and returns without writing any row.
            storage.recordDroppedEvents(1L, DropReason.CACHE_FULL, event.transportName)
            return -1L
        } else {
            // Reuses the existing transport_contexts row when one matches. Otherwise it inserts a
            // new row with next_request_ms 0 and extras Base64-encoded with default flags, and
            // uses the row id that insert returns.
            val contextId: Long? = EventDatabase.findContextId(database, context)
            val longValue: Long = contextId ?: run {
                val values = ContentValues()
                val framework = context as SimpleDeliveryContext
                values.put("backend_name", framework.backendName)
                values.put("priority", PriorityCodes.toValue(framework.priority))
                values.put("next_request_ms", 0)
                val extras = framework.extras
                if (extras != null) {
                    values.put("extras", Base64.encodeToString(extras, 0))
                }
                database.insert("transport_contexts", null, values)
            }
            val bytes = event.payload.bytes
            val length = config.maxBlobBytes
            // A payload no larger than maxBlobBytes is stored inline. A larger one leaves an empty
            // blob in the events row and goes to event_payloads instead.
            val inline: Boolean = bytes.size <= length
            val contentValues = ContentValues()
            contentValues.put("context_id", longValue)
            contentValues.put("transport_name", event.transportName)
            contentValues.put("timestamp_ms", event.eventMillis)
            contentValues.put("uptime_ms", event.uptimeMillis)
            contentValues.put("payload_encoding", event.payload.encoding.name)
            contentValues.put("code", event.code)
            contentValues.put("num_attempts", 0)
            contentValues.put("inline", java.lang.Boolean.valueOf(inline))
            val payload: ByteArray = if (inline) bytes else ByteArray(0)
            contentValues.put("payload", payload)
            // This row id is the key that links both the payload chunks and the metadata rows back
            // to the event.
            val upsert = database.insert("events", null, contentValues)
            if (!inline) {
                // Payloads above the inline limit are split into numbered chunks.
                val ceil = Math.ceil(bytes.size.toDouble() / length.toDouble())
                var i = 1
                while (i <= ceil.toInt()) {
                    val copyOfRange: ByteArray = Arrays.copyOfRange(
                        bytes,
                        (i - 1) * length,
                        Math.min(i * length, bytes.size)
                    )
                    val contentValues2 = ContentValues()
                    contentValues2.put("event_id", upsert)
                    contentValues2.put("sequence_num", i)
                    contentValues2.put("bytes", copyOfRange)
                    database.insert("event_payloads", null, contentValues2)
                    i++
                }
            }
            // Writes one event_metadata row per entry, and both key and value must be Strings.
            for (entry2 in Collections.unmodifiableMap(event.metadata).entries) {
                val contentValues3 = ContentValues()
                contentValues3.put("event_id", upsert)
                contentValues3.put("name", entry2.key as String)
                contentValues3.put("value", entry2.value as String)
                database.insert("event_metadata", null, contentValues3)
            }
            return upsert
        }
    }

    /**
     * Hands the future's completer to the surface processor together with the captured dynamic
     * range and shader provider, and returns that call's result as the future's tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return DefaultSurfaceProcessor.e(
            c as DefaultSurfaceProcessor,
            d_3 as DynamicRange,
            e_3 as ShaderProvider,
            completer
        )
    }

    /**
     * Logs only when debug level (3) is loggable for the tag. It then stores the event in a
     * transaction and afterwards schedules work for the context with the arguments 1 and false.
     */
    override fun execute(): Any? {
        val scheduler = c as EventScheduler
        val context = d_3 as DeliveryContext?
        val event = e_3 as EventRecord
        val storage = scheduler.eventStore as EventDatabase
        val objectArr =
            arrayOfNulls<Any?>(3)
        val framework = context as SimpleDeliveryContext
        objectArr[0] = framework.priority
        objectArr[1] = event.transportName
        objectArr[2] = framework.backendName
        val tag = com.bumptech.glide.c_2.V("SQLiteEventStore")
        if (Log.isLoggable(tag, 3)) {
            String.format("Storing event with priority=%s, name=%s for destination %s", *objectArr)
                .let { content ->
                    Log.d(tag, content)
                }
        }
        // The inserting instance swaps the order to (storage, event, context) to match the casts
        // in apply's final branch. A -1 result from a full store skips this check and still
        // reaches the schedule call.
        if ((storage.inTransaction(g_2(storage, 23, event, context)) as Long) >= 1L && context == null) {
            throw NullPointerException("Null transportContext")
        }
        (scheduler.workScheduler as UploadScheduler).schedule(context, 1, false)
        return null
    }

    /**
     * b == 3 routes the click to the c_2 screen with an n_2 and a debugger object; any other b
     * goes to the d screen with a list.
     */
    override fun onClick(
        item: com.applovin.impl.mediation.debugger.ui.d.a_2?,
        cell: com.applovin.impl.mediation.debugger.ui.d.c_2?
    ) {
        if (b == 3) {
            com.applovin.impl.mediation.debugger.ui.a.c_2.d(
                c as com.applovin.impl.mediation.debugger.ui.a.c_2,
                d_3 as com.applovin.impl.sdk.n_2,
                e_3 as com.applovin.impl.mediation.debugger.b.a.a_2,
                item,
                cell
            )
            return
        }
        com.applovin.impl.mediation.debugger.ui.a.d.a(
            c as com.applovin.impl.mediation.debugger.ui.a.d,
            d_3 as List<Nothing>,
            e_3 as com.applovin.impl.sdk.n_2,
            item,
            cell
        )
    }

    /**
     * Selects by b: 8, 10, 11, 12, 13, 15 and 16 each have a target, and any other b takes the
     * final v6_2 call. Branches 10, 11 and 12 call same-named NetworkAdapter overloads told apart
     * only by their argument types.
     */
    override fun onComplete(
        result: Any?,
        error: Throwable?
    ) {
        if (b == 8) {
            g6_2.a(
                c as ScheduledExecutorService,
                d_3 as s1,
                e_3 as z1_2,
                result as List<Nothing>?,
                error
            )
            return
        }
        if (b == 10) {
            NetworkAdapter.a(
                c as NetworkAdapter,
                d_3 as Constants.AdType,
                e_3 as ei,
                result as Boolean?,
                error
            )
            return
        }
        if (b == 11) {
            NetworkAdapter.a(
                c as NetworkAdapter,
                d_3 as ei,
                e_3 as BannerWrapper,
                result as Boolean?,
                error
            )
            return
        }
        if (b == 12) {
            NetworkAdapter.a(
                c as NetworkAdapter,
                d_3 as FetchOptions,
                e_3 as SettableFuture<*>,
                result as Boolean?,
                error
            )
            return
        }
        if (b == 13) {
            nf_2.a(
                c as nf_2,
                d_3 as ob_2,
                e_3 as NetworkModel,
                result as FetchResult?,
                error
            )
            return
        }
        if (b == 15) {
            rk.a(
                c as AdDisplay,
                d_3 as rk,
                e_3 as ei,
                result as DisplayResult?,
                error
            )
            return
        }
        if (b == 16) {
            v6_2.a(
                c as sg_2,
                d_3 as ei,
                e_3 as AdDisplay,
                result as DisplayResult?,
                error
            )
            return
        }
        v6_2.a(
            c as v6_2,
            d_3 as Set<Nothing>,
            e_3 as Constants.AdType,
            result as Boolean?,
            error
        )
    }

    /**
     * Response code 0 is the billing library's OK. On success the product id goes to the purchase
     * cache and the listener is notified; otherwise error 111 is both reported and sent to the
     * listener.
     */
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        val processor = c as BillingHelper
        val productId = d_3 as String
        val listener = e_3 as p8_2
        if (billingResult.responseCode == 0) {
            processor.purchaseCache.a(productId)
            AdLog.logDebugIfEnabled("BillingProcessorSuccessfully consumed $productId purchase.")
            processor.notifySuccess(listener)
        } else {
            AdLog.logDebugIfEnabled("BillingProcessorFailure consume $productId purchase.")
            processor.reportError(111, Exception(billingResult.debugMessage))
            processor.notifyFailure(111, listener)
        }
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        val cacheStorage = c as p7_2
        val processor = d_3 as BillingHelper
        val listener = e_3 as p8_2
        if (billingResult.responseCode == 0) {
            // The cache is reset when its stored version differs from the current one.
            if (!cacheStorage.c.equals(cacheStorage.loadString(cacheStorage.c(), "0"), ignoreCase = true)) {
                cacheStorage.a.clear()
                cacheStorage.d()
            }
            // Clears the entries and calls a() before repopulating, so the cache ends up holding
            // only the purchases in this response.
            cacheStorage.a.clear()
            cacheStorage.a()
            for (purchase in purchases) {
                val originalJson = purchase.originalJson
                // Purchases with empty JSON are skipped. If parsing fails, error 100 is reported
                // and the listener notified, but the loop goes on and notifySuccess below still
                // runs.
                if (!TextUtils.isEmpty(originalJson)) {
                    try {
                        val productId = JSONObject(originalJson).getString("productId")
                        val signature = purchase.signature
                        if (!cacheStorage.c.equals(cacheStorage.loadString(cacheStorage.c(), "0"), ignoreCase = true)) {
                            cacheStorage.a.clear()
                            cacheStorage.d()
                        }
                        // Only the first purchase for a product id is stored; later ones with the
                        // same id are ignored.
                        if (!cacheStorage.a.containsKey(productId)) {
                            cacheStorage.a.put(productId, PurchaseInfo(originalJson, signature))
                            cacheStorage.a()
                        }
                    } catch (e: Exception) {
                        processor.reportError(100, e)
                        AdLog.logError("BillingProcessorError in loadPurchasesByType")
                        processor.notifyFailure(100, listener)
                    }
                }
            }
            processor.notifySuccess(listener)
        } else {
            // Any non-OK response code is converted through toErrorCode before the listener hears
            // of it.
            processor.notifyFailure(BillingHelper.toErrorCode(billingResult.responseCode), listener)
        }
    }

    /**
     * Hides the progress bar, then loads the snapshot bitmap into the image view using the screen
     * root's context. A null bitmap is passed on unchanged.
     */
    override fun onSnapshotReady(bitmap: Bitmap?) {
        val progressBar = c as ProgressBar
        val mapScreen = d_3 as MapScreen
        val imageView = e_3 as ImageView
        ViewUtils.hide(progressBar)
        (com.bumptech.glide.b_2.e(mapScreen.requireBinding().rootView().context)
            .c(bitmap)
            .d(LoadStrategy.DEFAULT) as com.bumptech.glide.l_2).x(imageView)
    }

    /**
     * Forwards the captured handler, task and subscriber together with the loaded config
     * container, which may be null.
     */
    override fun onSuccess(p1: ConfigContainer?) {
        RolloutsStateSubscriptionsHandler.c(
            c as RolloutsStateSubscriptionsHandler,
            d_3 as Task<*>,
            e_3 as RolloutsStateSubscriber,
            p1
        )
    }

    /**
     * b == 24 combines the two captured tasks through the remote config instance; any other b
     * hands them to the realtime HTTP client.
     */
    override fun then(p0: Task<Any?>): Any? {
        if (b == 24) {
            return FirebaseRemoteConfig.g(
                c as FirebaseRemoteConfig,
                d_3 as Task<*>,
                e_3 as Task<*>,
                p0
            )
        }
        return ConfigRealtimeHttpClient.b(
            c as ConfigRealtimeHttpClient,
            d_3 as Task<*>,
            e_3 as Task<*>,
            p0
        )
    }
}
