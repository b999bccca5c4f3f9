// Stand-in for BRV's RecyclerView extensions (com.drake.brv.utils) under the truncated package an
// app file imports them from (recycler.*): the same functions.
package recycler

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear as brvLinear
import com.drake.brv.utils.setup as brvSetup

fun RecyclerView.linear(orientation: Int = RecyclerView.VERTICAL): RecyclerView = brvLinear(orientation)

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter = brvSetup(block)
