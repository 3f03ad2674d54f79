// Stand-in for the Kotterknife-style view-binding library (package butterknife, file class
// ButterknifeKt): property delegates that look a view id up when the property is first read.
// bind* keep the view they found; find* look it up on every read; the optional ones give null
// where the required ones throw.
package butterknife

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import com.welvarel.ui.activities.ViewPresenter
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = required(id, viewFinder, true)
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = required(id, viewFinder, true)
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> = required(id, viewFinder, true)
fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> = required(id, viewFinder, true)
fun <V : View> ViewPresenter.bindView(id: Int): ReadOnlyProperty<ViewPresenter, V> = required(id, viewFinder, true)

fun <V : View> View.bindOptionalView(id: Int): ReadOnlyProperty<View, V?> = optional(id, viewFinder, true)
fun <V : View> Activity.bindOptionalView(id: Int): ReadOnlyProperty<Activity, V?> = optional(id, viewFinder, true)
fun <V : View> Fragment.bindOptionalView(id: Int): ReadOnlyProperty<Fragment, V?> = optional(id, viewFinder, true)
fun <V : View> RecyclerView.ViewHolder.bindOptionalView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V?> = optional(id, viewFinder, true)
fun <V : View> ViewPresenter.bindOptionalView(id: Int): ReadOnlyProperty<ViewPresenter, V?> = optional(id, viewFinder, true)

fun <V : View> View.findView(id: Int): ReadOnlyProperty<View, V> = required(id, viewFinder, false)
fun <V : View> Activity.findView(id: Int): ReadOnlyProperty<Activity, V> = required(id, viewFinder, false)
fun <V : View> Fragment.findView(id: Int): ReadOnlyProperty<Fragment, V> = required(id, viewFinder, false)
fun <V : View> RecyclerView.ViewHolder.findView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> = required(id, viewFinder, false)
fun <V : View> ViewPresenter.findView(id: Int): ReadOnlyProperty<ViewPresenter, V> = required(id, viewFinder, false)

fun <V : View> View.findOptionalView(id: Int): ReadOnlyProperty<View, V?> = optional(id, viewFinder, false)
fun <V : View> Activity.findOptionalView(id: Int): ReadOnlyProperty<Activity, V?> = optional(id, viewFinder, false)
fun <V : View> Fragment.findOptionalView(id: Int): ReadOnlyProperty<Fragment, V?> = optional(id, viewFinder, false)
fun <V : View> RecyclerView.ViewHolder.findOptionalView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V?> = optional(id, viewFinder, false)
fun <V : View> ViewPresenter.findOptionalView(id: Int): ReadOnlyProperty<ViewPresenter, V?> = optional(id, viewFinder, false)

private val View.viewFinder: View.(Int) -> View?
    get() = { findViewById(it) }
private val Activity.viewFinder: Activity.(Int) -> View?
    get() = { findViewById(it) }
/**
 * A fragment whose view is not created yet gives null here. A required binding then throws the
 * IllegalStateException of viewNotFound, and an optional one gives null (cached once bound).
 * Kotterknife's finder uses view!! and throws a NullPointerException instead.
 */
private val Fragment.viewFinder: Fragment.(Int) -> View?
    get() = { view?.findViewById(it) }
private val RecyclerView.ViewHolder.viewFinder: RecyclerView.ViewHolder.(Int) -> View?
    get() = { itemView.findViewById(it) }
// A presenter finds its views through the view attached to it.
private val ViewPresenter.viewFinder: ViewPresenter.(Int) -> View?
    get() = { view?.findViewById(it) }

private fun viewNotFound(id: Int, desc: KProperty<*>): Nothing =
        throw IllegalStateException("View ID $id for '${desc.name}' not found.")

@Suppress("UNCHECKED_CAST")
private fun <T, V : View> required(id: Int, finder: T.(Int) -> View?, keep: Boolean) =
        Delegate(keep) { t: T, desc -> t.finder(id) as V? ?: viewNotFound(id, desc) }

@Suppress("UNCHECKED_CAST")
private fun <T, V : View> optional(id: Int, finder: T.(Int) -> View?, keep: Boolean) =
        Delegate(keep) { t: T, _ -> t.finder(id) as V? }

private class Delegate<T, V>(private val keep: Boolean, private val lookup: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private object EMPTY
    private var value: Any? = EMPTY

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (!keep) return lookup(thisRef, property)
        if (value === EMPTY) value = lookup(thisRef, property)
        return value as V
    }
}
