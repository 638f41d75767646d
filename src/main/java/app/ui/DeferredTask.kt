/*
 * Each branch of invoke casts first and second to its own types and either returns a value or
 * falls through to Unit, so a caller must know the mode to read the result. The object has only
 * read-only fields, and any state a branch changes lives in the arguments: the IntRef advanced in
 * mode 5, the parser state moved in mode 9, or the SingleFactory filled in the default branch.
 * Modes 14 and 15 go to buildDescriptor, which returns an enum codec's cached descriptor or builds
 * a new enum descriptor. The other branches forward calls to listeners, callbacks, dispatchers,
 * factories and registries, or build a file path, a JSON object, error transformers or a
 * name-to-index map.
 */
package app.ui

import android.app.AlertDialog
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.opengl.GLES20
import android.view.View
import app.binding.TemplateStorage
import actions.ActionBinder
import cache.SerializerCache
import kotlin.Function1 as ResultCallback
import codec.CachedSerializer
import codec.EnumCodec
import codec.EnumDescriptor
import common.Globals
import content.ContentItem
import content.ItemContainer
import elements.ActionItem
import elements.ConditionItem
import errors.ErrorTransformer
import evaluation.Resolver
import gl.GlUtils
import inject.ValueProvider
import instances.SingleFactory
import java.io.File
import java.nio.charset.StandardCharsets
import jsonconfig.AlternativeNames
import jsonconfig.JsonFormat
import kotlinx.serialization.json.internal.JsonException
import org.json.JSONObject
import parsing.Parser
import parsing.ParserState
import registry.Registry
import reporting.ErrorSink
import schema.Descriptor
import schema.Kinds
import scopes.CreationContext
import serial.Serializer
import storage.CursorHolder
import storage.JsonTable
import support.Checks
import tasks.BitmapTask
import transform.CombinedErrorTransformer
import types.TypeKey

/**
 * Runs one of several unrelated jobs chosen by mode. first and second are cast per mode, and a
 * mismatched type throws ClassCastException. Modes 1 and 2 (MainActivity's flash and timer options)
 * are in FlashOptionsTask.
 */
class DeferredTask(
    val mode: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // A non-null function is simply run, and only a null first reaches the dialog, so
                // second is cast to BaseActivity only in that branch.
                val function = first as Function0<*>?
                if (function != null) {
                    function.invoke()
                } else {
                    val activity = second as BaseActivity
                    // The dialog cannot be dismissed by back or an outside touch. The positive
                    // button passes control to DialogButtonListener with code 1, and the negative
                    // button has no listener, so it only closes the dialog.
                    AlertDialog.Builder(activity).setTitle(activity.getString(2131952403))
                        .setMessage(activity.getString(2131952165))
                        .setPositiveButton(activity.getString(2131952392), DialogButtonListener(activity, 1))
                        .setNegativeButton(activity.getString(2131951822), null).setCancelable(false).show()
                }
            }
            3 -> {
                // 36197 is GL_TEXTURE_EXTERNAL_OES
                GLES20.glTexParameterf(36197, Globals.texMinFilter, Globals.minFilterValue)
                GLES20.glTexParameterf(36197, Globals.texMagFilter, Globals.magFilterValue)
                // Both wrap axes, S and T, get the same wrapValue, and only the parameter names
                // differ. The filters above use the float variant and the wrap modes use the int
                // variant.
                val wrapParam = Globals.texWrapS
                val wrapValue = Globals.wrapValue
                GLES20.glTexParameteri(36197, wrapParam, wrapValue)
                GLES20.glTexParameteri(36197, Globals.texWrapT, wrapValue)
                // Reports any GL error raised by the four parameter calls above under the
                // glTexParameter label.
                GlUtils.checkError("glTexParameter")
            }
            // The bitmap goes to the task's callback. The callback's own result is dropped, and
            // Unit is returned.
            4 -> {
                ((first as BitmapTask).callback as ResultCallback<Bitmap, *>).invoke(second as Bitmap)
            }
            5 -> {
                val index = first as kotlin.jvm.internal.Ref.IntRef
                val container = second as ItemContainer
                // Move forward to the next content item
                while (true) {
                    // The bounds test runs first, so items() is never indexed past its end.
                    // index.element is advanced in place, so the caller keeps the position.
                    if (index.element >= container.items().size || container.items()[index.element] is ContentItem) break
                    index.element++
                }
                // No content item left yields null, with index.element equal to the size. With [action,
                // content x] and b=0, b becomes 1 and x is returned. A repeat call returns x again
                // unless b is moved on.
                val element = container.items().getOrNull(index.element)
                // After the loop the slot holds a ContentItem or lies past the end, so the safe
                // cast only passes the out-of-range null through.
                val item = element as? ContentItem
                return item?.value
            }
            // Forwards a click to the given listener with the given view, then returns Unit.
            6 -> {
                (first as View.OnClickListener).onClick(second as View)
            }
            // The evaluated value is cast to Boolean?, so a null result is returned as null, while
            // any other non-Boolean type throws ClassCastException.
            7 -> return (first as ConditionItem).condition.evaluate(second as Resolver) as Boolean?
            8 -> {
                val items = first as List<*>
                val binder = second as ActionBinder
                // Items are dispatched in list order with a null third argument. An element that
                // is not an ActionItem throws partway through the loop, after the earlier items
                // were already dispatched.
                for (item in items) {
                    binder.dispatcher.dispatch(binder.target, item as ActionItem, null)
                }
            }
            9 -> {
                val parser = first as Parser
                val state = second as ParserState
                // The parse reads state.token first. The state is then moved to that token's
                // offset, and only after that is the parse result returned.
                val result = parser.parse(state.token)
                state.seek(state.token.offset)
                return result
            }
            10 -> {
                val filesDir = (first as Context).filesDir
                val args = arrayOf<Any?>(second as String)
                // The %s is replaced by second, so "abc" gives a name ending in _profile_abc.json
                // inside the app's files directory. The file is neither created nor checked here.
                val format = String.format("divkit_optimized_viewpool_profile_%s.json", *args)
                return File(filesDir, format)
            }
            11 -> {
                val holder = first as CursorHolder
                // The closed flag is checked before the cursor is touched, so a released holder
                // fails with IllegalStateException and never reads from a closed cursor.
                if (holder.closed) {
                    throw IllegalStateException("Data no longer valid!")
                }
                val table = second as JsonTable
                val cursor: Cursor = holder.cursor
                // The column position is looked up by name through JsonTable.indexOf on each call,
                // and the blob is decoded as UTF-8. Malformed text makes the JSONObject
                // constructor throw JSONException.
                val blob = cursor.getBlob(JsonTable.indexOf(table, cursor, "raw_json_data"))
                val json = String(blob, StandardCharsets.UTF_8)
                return JSONObject(json)
            }
            12 -> {
                val provider = first as ValueProvider?
                val transformer: CombinedErrorTransformer
                // Without a provider the result is one CombinedErrorTransformer over the holder's
                // storage and sink. With a provider, the provided transformer comes first in a
                // two-entry array, that same storage-and-sink transformer comes second, and both
                // are wrapped in an outer combined transformer.
                if (provider == null) {
                    val holder = second as com.fyber.a_2
                    val storage = holder.c as TemplateStorage
                    val sink = holder.d_3 as ErrorSink
                    transformer = CombinedErrorTransformer(storage, sink)
                } else {
                    val transformers = arrayOfNulls<ErrorTransformer>(2)
                    // provider.get() is cast to ErrorTransformer, so a provider yielding another
                    // type throws ClassCastException before second is read.
                    transformers[0] = provider.get() as ErrorTransformer
                    val holder = second as com.fyber.a_2
                    val storage = holder.c as TemplateStorage
                    val sink = holder.d_3 as ErrorSink
                    transformers[1] = CombinedErrorTransformer(storage, sink)
                    transformer = CombinedErrorTransformer(transformers)
                }

                return transformer
            }
            13 -> {
                // The cache's factory builds a serializer for the key, and each call wraps it in a
                // new CachedSerializer.
                val serializer = (first as SerializerCache).factory.invoke(second as TypeKey) as Serializer
                return CachedSerializer(serializer)
            }
            14, 15 -> return buildDescriptor()
            16 -> {
                val descriptor = first as Descriptor
                val json = second as JsonFormat
                val map: MutableMap<String, Int> = LinkedHashMap()
                // Naming rules are checked before any annotation is read, so a failure here throws
                // before the map is filled.
                Checks.checkNaming(descriptor, json)
                val count = descriptor.elementCount()
                for (index in 0 until count) {
                    val annotations = descriptor.elementAnnotations(index) as Iterable<*>
                    val list = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is AlternativeNames) {
                            list.add(annotation)
                        }
                    }
                    // Only an element with exactly one AlternativeNames annotation adds names. An
                    // element with none, or with two or more, is left out.
                    val alternativeNames = (if (list.size == 1) list[0] else null) as AlternativeNames?
                    if (alternativeNames != null) {
                        val names = alternativeNames.names()
                        if (names != null) {
                            for (name in names) {
                                // A name is rejected if any earlier entry holds it, even one from
                                // the same element. With element 0 having [a, b] and element 1
                                // having [b], the call throws on b and names element 1, then
                                // element 0.
                                if (map.containsKey(name)) {
                                    throw JsonException(
                                        "The suggested name '$name' for property ${descriptor.elementName(index)}" +
                                            " is already one of the names for property " +
                                            "${descriptor.elementName(map.getValue(name))} in $descriptor"
                                    )
                                }
                                map[name] = index
                            }
                        }
                    }
                }
                // An empty result becomes the shared emptyMap. Otherwise the LinkedHashMap keeps
                // names in element order.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            17 -> {
                val descriptor = first as Descriptor
                val count = descriptor.elementCount()
                // The array has one slot per element, each filled with that element's name by
                // index. Zero elements give an empty array.
                val names = arrayOfNulls<String>(count)
                if (count > 0) {
                    for (index in 0 until count) {
                        names[index] = descriptor.elementName(index)
                    }
                }
                return names
            }
            18 -> return Registry.resolve(first as Registry, second as TypeKey)
            else -> {
                // The factory's value is created at most once: a null value is filled using second
                // as the context, and later calls leave an existing value untouched. Only Unit is
                // returned, never the value.
                val factory = first as SingleFactory
                if (factory.value == null) {
                    factory.value = factory.create(second as CreationContext)
                }
            }
        }
        // Every mode that does not return inside its own branch reaches this line, so those modes
        // yield Unit.
        return Unit
    }

    /**
     * Only modes 14 and 15 call this. Any mode other than 14 takes the second branch.
     */
    fun buildDescriptor(): Descriptor {
        return when (mode) {
            14 -> {
                val codec = first as EnumCodec
                // A cached descriptor is returned as it is, and second is then never read.
                var descriptor = codec.cachedDescriptor as Descriptor?
                if (descriptor == null) {
                    val name = second as String
                    val values = codec.values as Array<Enum<*>>
                    // The descriptor is sized to the number of enum values. Each value's name is
                    // added in array order with false as the second argument.
                    val enumDescriptor = EnumDescriptor(name, values.size)
                    descriptor = enumDescriptor

                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }

                descriptor
            }
            else -> Globals.newDescriptor(
                first as String,
                Kinds.ENUM,
                arrayOf<Descriptor>(),
                kotlin.jvm.internal.h0_2(second as EnumCodec, 8)
            )
        }
    }
}
