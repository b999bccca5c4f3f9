/*
 * Opens the image popup over the fragment's popup container for a list of image URLs, starting at
 * the chosen index. The view passed in is cast to ImageView before the popup is shown.
 */
package com.gallarex.say.im.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import appres.R
import com.gallarex.say.common.dialog.ImagePopup

class MessageFragmentImagePicker(
    private val context: Context,
    private val view: View,
    private val fragment: MessageFragment
) : Function2<List<String>, Int, Unit> {

    override fun invoke(url: List<String>, idx: Int) {
        showImagePopup(url, idx)
    }

    fun showImagePopup(url: List<String>, index: Int) {
        ImagePopup.show(context, view as ImageView, fragment.getBinding().popupContainer, index, url, R.id.image_popup_target)
    }

}
