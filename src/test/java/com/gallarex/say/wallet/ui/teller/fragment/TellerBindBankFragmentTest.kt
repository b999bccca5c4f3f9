/*
 * Drives the wallet's bind screen for user 10001. A bank card is bound on the server and then
 * unbound, and a missing ID number disables the bind button. Binding is refused without the
 * agreement, and a bad phone number ends in a refusal toast. WeChat binding is refused when WeChat
 * is absent, while Alipay binds once its package is installed.
 */
package com.gallarex.say.wallet.ui.teller.fragment

import android.content.pm.PackageInfo
import com.gallarex.say.wallet.ui.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class TellerBindBankFragmentTest {
    private val driver = AppDriver()

    @Before
    fun signIn() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
    }

    @After
    fun stop() = driver.stop()

    /**
     * Taps through the mine tab and the prompts on the way to reach the wallet; each tap finds its
     * view by id or by text.
     */
    private fun openWallet() {
        driver.exec("tap 稍后")
        driver.exec("tap 我的")
        driver.exec("tap 我知道了")
        driver.exec("tap 我的钱包")
    }

    private fun fillCard(idNo: String) {
        driver.exec("type et_name 小明")
        // The card number ends in 0123, which the wallet shows as the tail after binding.
        driver.exec("type et_bank_card_number 6222021234567890123")
        driver.exec("type et_phone_number 13800000001")
        driver.exec("type et_card_number $idNo")
    }

    @Test
    fun aBankCardIsBoundOnTheServerAndShownBoundThenUnbound() {
        openWallet()
        assertTrue(driver.top() is WalletActivity)
        assertTrue(driver.screen().contains("当前实名：小明"))
        fillCard("11010119900101123X")
        driver.exec("tap cb_agreement")
        driver.exec("tap btn_bind")
        // 绑定后打开签约网页, 返回钱包
        assertTrue(driver.top() is com.gallarex.say.common.activity.web.WebTranslucentActivity)
        driver.exec("back")
        assertTrue(driver.screen().contains("银行卡：尾号0123 小明 已绑定"))
        assertTrue(driver.exec("server wallet 10001").contains("bankNo=0123"))

        driver.exec("tap 解绑银行卡")
        assertTrue(driver.screen().contains("银行卡：未绑定"))
    }

    @Test
    fun aMissingIdNumberDisablesBinding() {
        openWallet()
        fillCard("")
        driver.exec("tap cb_agreement")
        assertTrue(driver.exec("tap btn_bind").contains("disabled: btn_bind"))
        // "server" with no argument drains the request log, so the absence of the bindBank path
        // means no bind request was sent.
        assertFalse(driver.exec("server").contains("/api/wallet/bindBank"))
    }

    @Test
    fun bindingWithoutTheAgreementIsRefused() {
        openWallet()
        fillCard("11010119900101123X")
        driver.exec("tap btn_bind")
        assertTrue(driver.screen().contains("请先勾选同意《提现服务协议》"))
        assertFalse(driver.exec("server").contains("/api/wallet/bindBank"))
    }

    @Test
    fun theServerRefusesAWrongPhone() {
        openWallet()
        fillCard("11010119900101123X")
        // Overrides the valid phone from fillCard with a five-digit one.
        driver.exec("type et_phone_number 12345")
        driver.exec("tap cb_agreement")
        driver.exec("tap btn_bind")
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.screen().contains("银行卡：未绑定"))
    }

    @Test
    fun wechatIsNotInstalledAndAlipayBindsThroughItsSdk() {
        openWallet()
        driver.exec("tap 绑定微信")
        assertTrue(driver.screen().contains("绑定微信"))
        driver.exec("tap btn_bind")
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())

        // 本机装有支付宝
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        driver.exec("tap 绑定支付宝")
        driver.exec("tap btn_bind")
        assertTrue(driver.screen().contains("支付宝：支付宝用户10001 已绑定"))
        driver.exec("tap 解绑支付宝")
        assertTrue(driver.screen().contains("支付宝：未绑定"))
    }
}
