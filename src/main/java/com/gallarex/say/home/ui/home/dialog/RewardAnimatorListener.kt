/*
 * Switches a reward dialog from its opening state to its result state when a one-shot animation
 * ends, showing the opened reward image and starting a separate looping animator.
 */
package com.gallarex.say.home.ui.home.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import app.binding.LongVideoRewardDialogBinding
import res.R

class RewardAnimatorListener(
    private val binding: LongVideoRewardDialogBinding,
    private val loopAnimator: ObjectAnimator
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit

    /**
     * Android calls onAnimationEnd after onAnimationCancel too, so a cancelled animation still
     * reaches the result state.
     */
    override fun onAnimationEnd(animator: Animator) {
        binding.ivReward.setImageResource(R.drawable.ic_reward_opened)
        loopAnimator.start()
        binding.tvTopTitle.visibility = View.VISIBLE
        binding.clOpen.visibility = View.GONE
        binding.clResult.visibility = View.VISIBLE
    }
}
