// Stand-in for BRV's BindingAdapter (com.drake.brv.BindingAdapter) under the obfuscated name some
// app files use (q8.e_2), which no registry here serves: the members they call, under the called
// names. y = addInterfaceType, y0 = the type pool, G0 = onBind, T0 = onCreate, L0 = onClick;
// the holder a_2: s = getModel, v/z = get/set its view binding. BindingAdapter implements them.
package q8

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class e_2 : RecyclerView.Adapter<e_2.a_2>() {

    abstract class a_2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun s(): Any?
        abstract fun v(): Any?
        abstract fun z(binding: Any?)
    }

    abstract fun y(type: Class<*>, layout: Any.(Int) -> Int)
    abstract fun y0(): MutableMap<Class<*>, Any.(Int) -> Int>
    abstract fun G0(block: a_2.() -> Unit)
    abstract fun T0(block: a_2.(Int) -> Unit)
    abstract fun L0(id: Int, block: a_2.(Int) -> Unit)
}
