/*
 * Bottom popup for recording, replaying, deleting and submitting a voice clip, with optional
 * rotating prompt tips. RecordButton callbacks fill recordingLength, localAudioPath and isEditing.
 * Done, or Save in the cancel confirmation, calls uploadAndFinish, which uploads the local file.
 * On success it wraps the returned path in an EditInfoBean, posts it on the "EDIT_INFO_KEY" bus,
 * passes it to doAction and dismisses. onCreate binds views before loading tips and wiring
 * listeners, since the later steps touch the lateinit views.
 */
package com.gallarex.say.common.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import audio.AudioRecorderHolder
import app.pay.AppConfigManager
import app.pay.AudioUploader
import app.res.R
import app.ui.text.DensityUtils
import app.ui.text.click
import com.airbnb.lottie.LottieAnimationView
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.net.entity.EditInfoBean
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.mine.ui.edit.detail.view.RecordButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.zhy.view.flowlayout.TagFlowLayout

//语音签名
class VoiceSignDialog(
    val activity: FragmentActivity,
    val audioLength: Int=0,
    val audioPath: String?=null, var isTopicEdit:Boolean=false, var isShowTips:Boolean=false,val doAction: (EditInfoBean) -> Unit) : BottomPopupView(activity) {

    /**
     * Set true by the recording progress callback; the cancel handler uses it to choose between a
     * confirm dialog and a plain dismiss.
     */
    var isEditing=false
    lateinit var voiceTimeTv : TextView
    lateinit var voiceTipsTv : TextView
    lateinit var llTopHint : LinearLayout
    lateinit var tvTitle : TextView
    lateinit var cancelTv : TextView
    lateinit var recordButton : RecordButton
    lateinit var deleteIv : ImageView
    lateinit var doneIv : ImageView
    lateinit var voiceLottie : LottieAnimationView
    lateinit var tagTfl : TagFlowLayout
    lateinit var contentTV : TextView
    lateinit var nextTV : TextView
    var stsAudioPath:String?=null

    /**
     * Whole seconds from the recorder; zero makes uploadAndFinish dismiss without uploading.
     */
    var recordingLength=0
    var localAudioPath:String?=null
    val list: MutableList<String> = ArrayList()
    /**
     * Position in list of the tip shown in contentTV; starts at 0 to match the first tip set by
     * loadTipOptions.
     */
    var mIndex=0

    override fun onCreate() {
        super.onCreate()
        initViews()
        loadTipOptions()
        setClickListeners()
    }

    override fun getImplLayoutId(): Int = R.layout.m_voice_sign_layout

    fun initViews() {

        voiceTimeTv = findViewById(R.id.voiceTimeTv)
        voiceTipsTv = findViewById(R.id.voiceTipsTv)
        cancelTv = findViewById(R.id.cancelTv)
        recordButton = findViewById(R.id.recordButton)
        deleteIv = findViewById(R.id.deleteIv)
        doneIv = findViewById(R.id.doneIv)
        voiceLottie = findViewById(R.id.voiceLottie)
        tagTfl = findViewById(R.id.tagTfl)
        tvTitle = findViewById(R.id.tvTitle)
        llTopHint = findViewById(R.id.llTopHint)
        contentTV = findViewById(R.id.tvContent)
        nextTV = findViewById(R.id.tvNext)
        // Cycles tips with wraparound; with three tips, index 2 advances to 3 and resets to 0.
        nextTV.click {
            if (list.isEmpty()) return@click
            mIndex++
            if (mIndex>=list.size){
                mIndex=0
            }
            contentTV.text = list[mIndex]
        }

        recordButton.setOnRecording { it ->
            recordingLength = (it / 1000).toInt()
            voiceTimeTv.text=  "${recordingLength}s"
            isEditing=true

        }

        recordButton.setOnRecordStart {
            voiceTipsTv.text = context.getString(R.string.record_tips_2)
        }

        recordButton.setOnRecordStop {
            // The path is read from the shared recorder instance only after recording stops, so it
            // refers to the finished file.
            localAudioPath = AudioRecorderHolder.getInstance().getFilePath()
            voiceTipsTv.text = context.getString(R.string.record_tips_3)
            deleteIv.visibility = View.VISIBLE
            doneIv.visibility = View.VISIBLE
            voiceLottie.visibility = View.VISIBLE
        }

        recordButton.setOnPlaying {
            voiceLottie.playAnimation()
        }

        recordButton.setOnPlayStop {
            voiceLottie.pauseAnimation()
        }


        // A prefilled clip needs both a positive length and a path; the UI then opens in playback
        // mode with the button set to state 3.
        if (audioLength>0&& audioPath!=null){
            voiceTipsTv.text = context.getString(R.string.record_tips_3)
            deleteIv.visibility = View.VISIBLE
            doneIv.visibility = View.VISIBLE
            voiceLottie.visibility = View.VISIBLE
            voiceTimeTv.text= "${audioLength}s"
            recordButton.setAudioPath(audioPath)
            recordButton.state=3

        }

        if (isTopicEdit){
            llTopHint.visibility=View.VISIBLE
            tvTitle.text = context.getText(R.string.topic_record_tips)

        }

        // Hides the whole tip area; note that show() defaults isShowTips to true, while the
        // constructor defaults it to false.
        if (!isShowTips){
            tagTfl.visibility=View.GONE
            tvTitle.visibility=View.GONE
            contentTV.visibility=View.GONE
            nextTV.visibility=View.GONE
        }



    }

    fun loadTipOptions() {
        // The config callback appends its tips to list, and the first tip is shown only when at
        // least one arrived.
        AppConfigManager.getUserConfig(this) { it ->

           list.addAll(it.audioGuideTipOption)

            if (!list.isEmpty()){

                contentTV.text=list.first()
            }

        }
    }

    fun setClickListeners() {
        cancelTv.click {
           // While the button is in state 2, cancel only shows a toast and leaves the dialog open.
           if(recordButton.state==2){
               AppToast.show(context.getString(R.string.record_tips_12)) {}
               return@click
           }
            // Stops recording or playback before the confirm dialog, so nothing keeps running
            // behind it.
            recordButton.stop()
            if (isEditing){
                BaseDialog.showConfirmDialog(context,if (isTopicEdit) {context.getString(R.string.topic_canceledit_text)} else {context.getString(R.string.canceledit_text)},context.getString(R.string.voice_sign_save_content),context.getString(R.string.cancel),
                    context.getString(R.string.save),
                     onCancel = {
                    dismiss()
                }, onConfirm = { uploadAndFinish() })
            }else{
                dismiss()

            }
        }

        // Clears the clip and its length so a later done or save dismisses without uploading.
        deleteIv.click {
            recordButton.stop()
            deleteIv.visibility=View.GONE
            doneIv.visibility=View.GONE
            voiceLottie.visibility=View.GONE
            recordButton.reset()
            recordingLength = 0
            localAudioPath = null
            voiceTimeTv.text = "0s"
            voiceTipsTv.text = DensityUtils.getString(context,R.string.record_tips_1)


        }

        doneIv.click {
           recordButton.stop()
            uploadAndFinish()
        }
    }

    fun uploadAndFinish() {
        if (recordingLength==0){
            dismiss()
        }else{
            // A null local path is passed as an empty string; a blank upload result counts as
            // failure and keeps the dialog open with a retry toast.
            AudioUploader.upload(activity, "audio", localAudioPath ?: "") {
                if (!it.isBlank()) {
                    stsAudioPath = it
                    var bean= EditInfoBean(type = 5)

                    bean.info = stsAudioPath
                    bean.audioLength = recordingLength
                    bean.audioLocalPath = localAudioPath
                    // Bus subscribers and doAction receive the same bean object, and the bus post
                    // happens first.
                    LiveEventBus.get<EditInfoBean>("EDIT_INFO_KEY").post(bean)
                    doAction(bean)
                    dismiss()
                }else{
                    AppToast.show("因网络中断，请重新点击上传")
                }
            }
        }
    }


    companion object {
        /**
         * Back press, outside touch and drag are all disabled, so only the cancel, save and done
         * paths close the popup.
         */
        fun show(activity: FragmentActivity,  audioLength: Int = 0, audioPath: String? = null, isTopicEdit:Boolean=false,isShowTips:Boolean=true,doAction: (EditInfoBean) -> Unit={}) {
            XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(VoiceSignDialog(activity, audioLength, audioPath, isTopicEdit,isShowTips,doAction))
                .show()
        }
    }


}
