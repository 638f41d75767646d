/*
 * Provides one single-argument callback whose behaviour is chosen by an integer tag, with target
 * and extra carrying that branch's context objects: views, adapters, locks or Ref holders. invoke
 * switches on the tag and casts p1, target and extra to the types that branch expects. Several
 * tags hand p1 to a private helper (onActivity, onInt, onString, onLong, onThrowable), which
 * switches on the tag again. Ref holders are shared with whoever built the callback, so values
 * written here are visible to that code afterwards.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.text.InputType
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.AppLanguageslist
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyLocation
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.EditPhotoScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.LanguageScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.fragment.PlayerFragment
import com.yandex.div.core.widget.LoadableImageView
import actions.HandlerContext
import actions.NamedHandler
import adapters.DefaultCallbacks
import adapters.ItemsAdapter
import expressions.ExpressionResolver
import handler.HandlerDispatcher
import items.DivDataItem
import kotlinx.coroutines.launch
import layout.ActionData
import layout.ContainerItem
import layout.InputKind
import layout.ItemVisibility
import layout.LayoutItem
import layout.LayoutState
import locks.SharedLock
import observers.ValueObserver
import pager.TabsPager
import app.screens.ContentFragmentOne
import app.screens.ContentFragmentThree
import app.screens.ContentFragmentTwo
import pages.PlayerSetupTask
import storage.RawJsonsInsertStatement
import sync.OwnerLock
import tabs.TabsState
import text.TextValue
import variables.Variable
import widgets.ImageItemView
import widgets.InputFieldView
import widgets.TabsView
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * An instance keeps one tag for life, and target and extra must have the types that tag's branch
 * casts to, or invoke throws ClassCastException; branches with nothing to return yield Unit.
 */
class TaggedCallback(val tag: Int, val target: Any?, val extra: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when(tag) {
            // onActivity does not use the activity passed in; it works only from target and extra.
            7 -> onActivity(p1 as Activity)
            // Tag 11 ignores p1 and passes the ActionData held in extra to the function held in
            // target.
            11 -> {
                (target as (Any?) -> Any?).invoke(extra as ActionData)
                Unit
            }
            9 -> {
                // Tag 9 adds the evaluated content of container items to the deque and returns
                // true for every item, container or not.
                val item = p1 as LayoutItem
                if (item is ContainerItem) {
                    val p = target as ArrayDeque<Any?>
                    val resolver = extra as ExpressionResolver
                    p.addLast(item.value.content.evaluate(resolver))
                }
                true
            }
            // Tag 16 is a predicate: it is true when the state's id, evaluated with the resolver,
            // equals the string in extra.
            16 -> {
                val resolver = target as ExpressionResolver
                val lc = p1 as LayoutState
                val param = extra as String
                lc.id.evaluate(resolver) == param
            }
            15 -> {
                val adapter = target as ItemsAdapter
                val value = p1 as ItemVisibility
                val param = extra as IndexedValue<LayoutItem>
                // A value missing from the map counts as not shown yet.
                val isVisible = adapter.visibility[param.value] ?: false
                // Only GONE hides an item; every other visibility keeps it in the list.
                val listChanged = value != ItemVisibility.GONE
                val list = adapter.visibleItems
                if (!isVisible && listChanged) {
                    // Keeps visibleItems ordered by source index by inserting before the first
                    // greater index, or appending; e.g. visible indices 0, 2, 5 and a param index
                    // of 3 give insertIndex 2.
                    val insertIndex = list.indexOfFirst { it.index > param.index }
                        .let { if (it != -1) it else list.size }
                    list.add(insertIndex, param)
                    adapter.notifyItemInserted(insertIndex)
                } else if (isVisible && !listChanged) {
                    // Reached when the map says the item is shown and the new value is GONE.
                    val index = list.indexOf(param)
                    list.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
                // The map is written on every call, so repeating the current state leaves the list
                // unchanged.
                adapter.visibility[param.value] = listChanged
                Unit
            }
            // Tags 18 and 17 both go to onInt, which tells them apart by the holder type they
            // write to.
            18 -> {
                onInt((p1 as Number).toInt())
            }
            17 -> {
                onInt((p1 as Number).toInt())
            }
            10 -> {
                val callback = target as (Any?) -> Any?
                val myTarget = extra as ImageItemView
                // The bitmap goes to the callback first, then a view tag on the image view is
                // cleared.
                callback.invoke(p1 as Bitmap)
                (myTarget as LoadableImageView).setTag(2131362090, null)
            }
            2 -> {
                val a = p1 as LanguageModel
                val b = target as LanguageScreen

                // The chosen code is stored before the search below, so the matching entry in the
                // new list is marked selected.
                b.defaultLanguageCode = a.code
                val ref = extra as Ref.ObjectRef<Any?>
                // A freshly fetched list replaces the shared ref's content, so the creator also
                // sees this list.
                ref.element = AppLanguageslist.getList()

                (ref.element as List<LanguageModel>).find { languageModel -> languageModel.code == b.defaultLanguageCode }
                    ?.apply {
                        selected = true
                    }

                // With no adapter yet, the choice is only stored and nothing is redrawn.
                b.adapter?.let { adapter ->
                    val items = adapter.items
                    items.clear()
                    items.addAll(ref.element as ArrayList<LanguageModel>)
                    adapter.notifyDataSetChanged()
                }
                Unit
            }
            13 -> {
                val a = p1 as TextValue?
                val b = (target as Ref.ObjectRef<Any?>)
                val c = extra as InputFieldView

                // The shared ref takes the latest value even when it is null; only a non-null
                // value updates the field's text and cursor.
                b.element = a

                if (a != null) {
                    c.setText(a.getDisplayText())
                    c.setSelection(a.cursorPosition)
                }
                Unit
            }
            // Tag 23 goes to the else branch of onThrowable, which releases the owner lock.
            23 -> onThrowable(p1 as Throwable)
            8 -> {
                val p1 = p1 as Variable
                val f = p1.getValue()
                val b = (target as Ref.ObjectRef<Any?>)
                val c = extra as ValueObserver

                // The observer fires only when the value differs (by equals) from the last one
                // seen, so repeated identical values are dropped.
                if(b.element != f) {
                    b.element = f
                    c.onChanged(f)
                }
                Unit
            }
            19 -> {
                onLong((p1 as Number).toLong())
            }
            20 -> {
                onString(p1 as String)
            }
            21 -> {
                val a = p1 as MutableList<Any>
                val c = extra as List<*>
                // p1 is the caller's list being built, and one insert statement for the rows in
                // extra is appended to it.
                a.add(RawJsonsInsertStatement(c, DefaultCallbacks.INSERT_CALLBACK))
                Unit
            }
            22 -> {
                onThrowable(p1 as Throwable)
            }
            12 -> {
                val p1 = p1 as InputKind
                val p3 = extra as InputFieldView
                // Keyboard kind (by ordinal) to the Android input type
                p3.setInputType(when(p1.ordinal) {
                    0 -> InputType.TYPE_CLASS_TEXT
                    1 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    2 -> InputType.TYPE_CLASS_PHONE
                    3 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    4 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    5 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                    else -> throw NoWhenBranchMatchedException()
                })
                // Only multi-line input wraps; every other kind scrolls sideways on one line.
                p3.setHorizontallyScrolling(p1 != InputKind.MULTI_LINE_TEXT)
            }
            14 -> onString(p1 as String)
            else -> {
                // Any unlisted tag only casts p1 to IOException and makes the call on extra while
                // holding the lock's monitor.
                p1 as IOException
                val lock = target as SharedLock
                val holder = extra as com.bumptech.glide.j_2
                synchronized(lock) {
                    holder.g()
                }
                Unit
            }
        }

    /**
     * Tag 7 starts the player setup in the fragment's lifecycle scope (tags 4, 5 and 6, which fill
     * the three content pages, are app.screens.DispatchLambda kinds 8-10).
     */
    private fun onActivity(activity: Activity){
        when(tag){
            else -> {
                val fragment = target as PlayerFragment
                // lifecycleScope cancels this launch when the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(block = PlayerSetupTask(fragment, extra as FragmentActivity, null))
            }
        }
    }

    private fun onInt(b: Int) {
        // Tag 17 writes to an IntRef and tag 18 boxes the value into an ObjectRef; both then run
        // the callback in extra, which can read the new value.
        when (tag) {
            17 -> {
                (target as Ref.IntRef).element = b
                val c = extra as () -> Unit
                c.invoke()
            }
            else -> {
                (target as Ref.ObjectRef<Any?>).element = b
                val c = extra as () -> Unit
                c.invoke()
            }
        }
    }

    private fun onString(s1: String) {
        when (tag) {
            14 -> {
                // The ref holds the key to write under; while it is still null, s1 is dropped.
                val L = target as Ref.ObjectRef<Any?>
                L.element?.apply {
                    (extra as DivDataItem).setValue(this as String, s1)
                }
            }
            else -> {
                (target as NamedHandler).handler.invoke(s1, extra as HandlerContext)
            }
        }
    }

    /**
     * The selected position is stored in the state even when there is no adapter or pager holder
     * yet.
     */
    private fun onLong(l: Long) {
        when (tag) {
            19 -> {
                (target as TabsState).selectedTabPosition = l
                (extra as TabsView).getDivTabsAdapter()?.let {
                    val pagerHolder = it.pagerHolder
                    if (pagerHolder != null) {
                        // Clamp to the Int range
                        val high = l shr 31
                        val position = if (high != 0L && high != -1L) {
                            if (l > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                        } else {
                            l.toInt()
                        }
                        // The page moves only when it differs from the current one, which avoids a
                        // redundant animated change.
                        if ((pagerHolder.c as TabsPager).currentItem != position) {
                            (pagerHolder.c as TabsPager).setCurrentItem(position, true)
                        }
                    }
                }
            }
        }
    }

    private fun onThrowable(e1: Throwable) {
        // The throwable itself is never inspected: tag 22 removes the runnable in extra from the
        // dispatcher's handler, and tag 23 unlocks the owner lock with extra as the owner.
        when (tag) {
            22 -> {
                val T = target as HandlerDispatcher
                val Implicit: Runnable = extra as Runnable
                T.handler.removeCallbacks(Implicit)
            }
            else -> {
                val a = target as OwnerLock
                a.unlock(extra)
            }
        }
    }
}
