/*
 * Screen for editing the home-list filters, backed by FilterHomeViewModel, which tracks any
 * pending edit in editedFilter. The filter is requested on every onStart and bound to the views
 * when filterState succeeds. Item taps, the range seek bar and a switch listener forward edits to
 * the view model, and some items first pass a per-user limit check. Leaving with pending edits,
 * through either the title bar button or finish(), saves first. A successful save closes the
 * screen and posts true on HOME_REFRESH_LIST_KEY, while finishFromDialog skips the unsaved-edits
 * prompt.
 */
package com.gallarex.say.home.ui.filter

import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.extension.attachTo
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.common.view.SeekBarPressure
import com.jeremyliao.liveeventbus.LiveEventBus
import filterbinding.ActivityFilterHomeBinding
import home.R
import listener.SingleClickListener
import app.pay.AppConfigManager
import app.pay.UserManager
import util.resString
import viewmodel.FilterHomeViewModel

/**
 * The router opens this screen by this path.
 */
@Route(path = "/home/filter")
class FilterHomeActivity : BaseActivity<ActivityFilterHomeBinding>() {

    /**
     * Obtained through viewModels(), so the view model, and with it editedFilter, survives
     * configuration changes of this activity.
     */
    val viewModel: FilterHomeViewModel by viewModels()

    override fun initData() {
        // No-op.
    }

    override fun createBinding(): ActivityFilterHomeBinding {
        return ActivityFilterHomeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // No-op.
    }

    override fun initListener() {
        // The five filter items share one click listener, which tells them apart by view id.
        val views = arrayOf(binding.itemHeight, binding.itemHometown, binding.itemAddress, binding.itemTarget, binding.itemAssets)
        clickListener.attachTo(*views)
        binding.titleBar.setRightMoreEnable(true)
        // Saves pending edits, otherwise leaves and refreshes the home list
        binding.titleBar.setRightMoreClick {
            // With edits pending, the screen stays open until saveState reports success. Without
            // edits it closes at once and still asks the home list to refresh.
            if (viewModel.editedFilter != null) {
                viewModel.saveFilter()
            } else {
                finishFromDialog()
                LiveEventBus.get<Boolean>("HOME_REFRESH_LIST_KEY").post(true)
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)
        // Only success states are handled, so a failed load or save gets no reaction here.
        viewModel.filterState.observeState(this) {
            onSuccess { viewModel.bindFilter(binding, it) }
        }
        viewModel.saveState.observeState(this) {
            // After a save, this success callback is the only path that closes the screen; the
            // refresh matches the no-edit path of the title button.
            onSuccess {
                finishFromDialog()
                LiveEventBus.get<Boolean>("HOME_REFRESH_LIST_KEY").post(true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from dialogs or other screens, so the filter is
        // requested again each time the screen comes back.
        viewModel.loadFilter()
    }

    /**
     * Intercepts every call to finish() while edits are pending. Cancel leaves without saving
     * through finishFromDialog, and confirm saves, leaving only once saveState succeeds.
     */
    override fun finish() {
        if (viewModel.editedFilter != null) {
            BaseDialog.show(
                this,
                content = getString(R.string.filter_quit_content),
                confirmText = resString(R.string.filter_save),
                onCancel = { finishFromDialog() },
                onConfirm = { viewModel.saveFilter() }
            )
        } else {
            super.finish()
        }
    }

    /**
     * Calls the superclass finish directly, which skips the editedFilter check in finish(). It is
     * used after a successful save, when there are no edits, or when the user discards.
     */
    private fun finishFromDialog() {
        super.finish()
    }

    private val seekBarListener = object : SeekBarPressure.OnSeekBarChangeListener {
        override fun onProgressChanged(pressure: SeekBarPressure?, min: Double, max: Double) {
            // The new min and max are passed along with the binding, so the view model gets both
            // the range and the views.
            viewModel.updateRange(binding, min, max)
        }

        override fun onStartTrackingTouch() {
            // No-op.
        }

        override fun onStopTrackingTouch() {
            // No-op.
        }
    }

    /**
     * Each branch checks the matching limit for the user. Height, target and assets then go
     * through checkLimit with the activity, hometown goes through checkLimitAsync on the lifecycle
     * scope, and address is refused with a toast. Limited items open the edit dialog only from the
     * block passed to the check, while unlimited items open it at once with the tapped view's
     * context.
     */
    private val clickListener = object : SingleClickListener {
        override fun onSingleClick(view: View?) {
            if (view?.id == R.id.item_height) {
                if (UserManager.instance.isHeightLimited()) {
                    AppConfigManager.checkLimit(this@FilterHomeActivity) { viewModel.showEditDialog(this@FilterHomeActivity, R.id.item_height) }
                } else {
                    // view is non-null here, because view?.id matched a real id.
                    viewModel.showEditDialog(view!!.context, R.id.item_height)
                }
            } else if (view?.id == R.id.item_hometown) {
                if (UserManager.instance.isHometownLimited()) {
                    AppConfigManager.checkLimitAsync(lifecycleScope) { viewModel.showEditDialog(this@FilterHomeActivity, R.id.item_hometown) }
                } else {
                    viewModel.showEditDialog(view!!.context, R.id.item_hometown)
                }
            } else if (view?.id == R.id.item_address) {
                if (UserManager.instance.isAddressLimited()) {
                    AppToast.show(getString(R.string.filter_item_locked))
                } else {
                    viewModel.showEditDialog(view!!.context, R.id.item_address)
                }
            } else if (view?.id == R.id.item_target) {
                if (UserManager.instance.isTargetLimited()) {
                    AppConfigManager.checkLimit(this@FilterHomeActivity) { viewModel.showEditDialog(this@FilterHomeActivity, R.id.item_target) }
                } else {
                    viewModel.showEditDialog(view!!.context, R.id.item_target)
                }
            } else if (view?.id == R.id.item_assets) {
                if (UserManager.instance.isAssetsLimited()) {
                    AppConfigManager.checkLimit(this@FilterHomeActivity) { viewModel.showEditDialog(this@FilterHomeActivity, R.id.item_assets) }
                } else {
                    viewModel.showEditDialog(view!!.context, R.id.item_assets)
                }
            }
        }
    }

    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (UserManager.instance.isVerified()) {
            viewModel.updateSwitch(binding, isChecked)
        } else {
            buttonView.isChecked = false
            BaseDialog.show(
                buttonView.context,
                content = getString(R.string.filter_edit_verify_content),
                cancelText = getString(R.string.filter_edit_cancel),
                confirmText = getString(R.string.go_verify),
                onConfirm = { UserManager.instance.toVerify() }
            )
        }
    }

    /**
     * Returns the same listener instance, so views attached by other code run the same limit
     * checks.
     */
    fun getClickListener(): SingleClickListener {
        return clickListener
    }

    fun getCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        return checkedChangeListener
    }

    fun getSeekBarListener(): SeekBarPressure.OnSeekBarChangeListener {
        return seekBarListener
    }
}
