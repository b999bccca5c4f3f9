/*
 * Covers the login screens: SMS code login, the phone field's clear icon, wrong codes, one-click
 * login, auth by a posted SendAuth response, resend per site type, the six code cells and phone
 * binding. Before only accepts the agreement, so each test starts logged out on
 * PhoneLoginActivity. Codes are read from the server log, so smsCode must run after a code is
 * requested.
 */
package com.gallarex.say.login

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MotionEvent
import app.pay.SessionManager
import com.gallarex.say.common.widget.edittext.ClearEditText
import com.gallarex.say.home.ui.home.MainActivity
import com.gallarex.say.login.ui.code.PhoneCodeActivity
import com.gallarex.say.login.ui.phone.PhoneLoginActivity
import com.gallarex.say.login.ui.view.PhoneCodeView
import com.gallarex.say.login.ui.verify.PhoneVerifyActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import router.Router
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class PhoneLoginActivityTest {
    private val driver = AppDriver()

    @Before
    fun toLoginScreen() {
        driver.start()
        driver.exec("tap button_agree")
        assertTrue(driver.top() is PhoneLoginActivity)
    }

    @After
    fun stop() = driver.stop()

    /**
     * Takes the last six-digit code in the log. drainLog empties the log, so a second call with no
     * new send throws on last.
     */
    private fun smsCode(): String =
        Regex("验证码 (\\d{6})").findAll(driver.server().drainLog()).last().groupValues[1]

    /**
     * Types one digit into each of code_cell0 to code_cell5; the last digit completes the code,
     * which submits it.
     */
    private fun typeCode(code: String) {
        code.forEachIndexed { i, c -> driver.exec("type code_cell$i $c") }
    }

    @Test
    fun smsLoginSendsCodeAndLogsInWithIt() {
        driver.exec("type phone_edit 13800000002")
        driver.exec("tap send_code_tv")
        assertTrue(driver.top() is PhoneCodeActivity)

        typeCode(smsCode())

        // Phone 13800000002 belongs to uid 10002 on the seeded server.
        assertEquals("10002", SessionManager.getUid())
        assertTrue(driver.top() is MainActivity)
        assertFalse(driver.top() is PhoneLoginActivity || driver.top() is PhoneCodeActivity)
    }

    @Test
    fun aTapAtTheEdgeOfTheUnfocusedPhoneKeepsItWhileNoClearIconShows() {
        driver.exec("type phone_edit 13800000002")
        val edit = driver.top().findViewById<ClearEditText>(com.alvono.manyu.R.id.phone_edit)
        // 焦点移到另一个输入框
        val other = android.widget.EditText(driver.top())
        (edit.parent as android.view.ViewGroup).addView(other)
        other.requestFocus()
        // Without focus the clear icon, the right compound drawable at index 2, is absent.
        assertEquals(null, edit.compoundDrawables[2])

        // A touch 2 px from the right edge, where the icon would sit, must leave the text intact.
        edit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, edit.width - 2f, 10f, 0))
        assertEquals("13800000002", edit.text.toString())
    }

    @Test
    fun wrongCodeShowsServerMessageAndShortPhoneCannotAskForCode() {
        driver.exec("type phone_edit 1380000")
        // A seven-digit phone keeps the send button disabled.
        assertFalse(driver.top().findViewById<android.view.View>(com.alvono.manyu.R.id.send_code_tv).isEnabled)
        driver.exec("type phone_edit 13800000003")
        driver.exec("tap send_code_tv")
        val right = smsCode()

        // Picks a code that is sure to differ from the real one.
        typeCode(if (right == "000000") "111111" else "000000")

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(SessionManager.isLogin())
        assertTrue(driver.top() is PhoneCodeActivity)
    }

    @Test
    fun oneClickLoginUsesTheDeviceNumberAfterTheNotice() {
        driver.exec("tap one_click_tv")
        driver.exec("tap 同意")
        driver.exec("tap 本机号码一键登录")
        // 未勾选协议时弹出二次确认
        driver.exec("tap 同意并登录")

        // One-click login finishes asynchronously, and the device number belongs to 10001.
        assertTrue(driver.waitUntil { SessionManager.isLogin() })
        assertEquals("10001", SessionManager.getUid())
    }

    @Test
    fun wechatLoginFailsWithoutWechatAndLogsInWithAHandedInResponse() {
        driver.exec("tap wechat_tv")
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())

        // Posts the ERR_OK response with code wx-code-1 straight on EVENT_WX_LOGIN, and login goes
        // through POST /api/login/third.
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-1" }
        LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN").post(resp)
        driver.settle()

        assertTrue(SessionManager.isLogin())
        assertTrue(driver.server().drainLog().contains("POST /api/login/third"))
    }

    @Test
    fun resendAfterTheCountdownAsksTheEndpointOfTheSiteType() {
        // COUNT_DOWN_KEY 3 starts a countdown that a 4 s wait outlasts: a tap during it sends
        // nothing, and a tap afterwards asks site 1's or site 8's endpoint. The drain first drops
        // the log left by opening the page.
        for ((site, endpoint) in listOf(1 to "POST /api/login/sendCode", 8 to "POST /api/code/send")) {
            Router.to("/login/phoneCode") {
                withString("INFO_KEY", "13800000005")
                withInt("SITE_KEY", site)
                withInt("COUNT_DOWN_KEY", 3)
            }
            driver.settle()
            driver.server().drainLog()
            assertFalse(driver.exec("tap resendCDT").contains("sms to"))
            driver.exec("wait 4000")
            driver.exec("tap resendCDT")
            assertTrue(driver.server().drainLog().contains(endpoint))
            driver.exec("back")
        }
    }

    @Test
    fun codeCellsPasteSixDigitsAndDeleteBackClearsThePreviousCell() {
        driver.exec("type phone_edit 13800000004")
        driver.exec("tap send_code_tv")
        val cells = (0 until 6).map { driver.top().findViewById<PhoneCodeView>(com.alvono.manyu.R.id.code_cell0 + 0).list[it] }
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        clipboard.setPrimaryClip(ClipData.newPlainText("code", "12"))
        cells[0].paste()
        // Pasting 12, fewer than six digits, fills no cell.
        assertEquals("", cells.joinToString("") { it.text.toString() })

        cells[0].setText("1")
        cells[1].setText("2")
        // Delete on the empty third cell clears the second, leaving 1. Delete on the filled second
        // cell clears that cell itself.
        cells[2].onKey(cells[2], android.view.KeyEvent.KEYCODE_DEL, android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_DEL))
        assertEquals("1", cells.joinToString("") { it.text.toString() })
        cells[1].setText("2")
        cells[1].onKey(cells[1], android.view.KeyEvent.KEYCODE_DEL, android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_DEL))
        assertEquals("1", cells.joinToString("") { it.text.toString() })

        clipboard.setPrimaryClip(ClipData.newPlainText("code", smsCode()))
        // Pasting the real code fills all six cells and logs in as 10004.
        cells[0].paste()
        driver.settle()
        assertEquals("10004", SessionManager.getUid())
    }

    @Test
    fun phoneVerifyBindsThePhoneThroughTheCodePageAndCloses() {
        // Logs in through an auth response first, so that a session exists for the phone to be
        // bound to.
        LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN").post(SendAuth.Resp().apply { errCode = 0; code = "wx-2" })
        driver.settle()
        Router.to("/login/phoneVerify") { withInt("SITE_KEY", 3) }
        driver.settle()
        assertTrue(driver.top() is PhoneVerifyActivity)

        driver.exec("type first_input 13900000009")
        driver.exec("tap login_button")
        assertTrue(driver.top() is PhoneCodeActivity)
        typeCode(smsCode())

        // Both screens close once the code is accepted, and the server stores the phone on the
        // logged-in user.
        assertFalse(driver.top() is PhoneVerifyActivity || driver.top() is PhoneCodeActivity)
        assertEquals("13900000009", driver.server().store().user(SessionManager.getUid())!!["phone"])
    }
}
