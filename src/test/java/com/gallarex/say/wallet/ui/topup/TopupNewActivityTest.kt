/*
 * Tops up diamonds for user 10001. An agreed order is created on the server and stays unpaid, and
 * paying without the agreement is refused before any order exists. A successful WeChat result is
 * checked against the server's order status. The no-network layout disappears after a retry once
 * the host is reachable again.
 */
package com.gallarex.say.wallet.ui.topup

import android.view.View
import app.buildinfo.SettingsHelper
import app.pay.WechatPayManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class TopupNewActivityTest {
    private val driver = AppDriver()

    @Before
    fun signIn() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
    }

    @After
    fun stop() = driver.stop()

    private fun openFromMineTab() {
        driver.exec("tap 稍后")
        driver.exec("tap 我的")
        driver.exec("tap 我知道了")
        driver.exec("tap 充值")
    }

    /**
     * Reads the diamond balance straight from the server's store rather than from the screen.
     */
    private fun diamonds() = (driver.server().store().user("10001")["diamond"] as Number).toLong()

    @Test
    fun agreedTopUpCreatesAnOrderThatStaysUnpaid() {
        openFromMineTab()
        assertTrue(driver.top() is TopupNewActivity)
        assertTrue(driver.screen().contains("1980钻石 +150"))
        driver.exec("tap 300钻石 +10")
        driver.exec("tap checkbox_details")
        driver.exec("tap 支付宝")
        driver.exec("tap do_some_text")

        val orders = driver.exec("server wallet 10001")
        // The package "300钻石 +10" gives 300 + 10 = 310 diamonds on the order; status=0 is the
        // unpaid state the toast reports.
        assertTrue(orders.contains("goodsId=2, payType=alipay, price=3000, diamond=310, status=0"))
        // 支付宝返回未支付: 以服务器的订单状态与余额为准
        assertEquals("订单未支付，当前余额500钻石", ShadowToast.getTextOfLatestToast())
        assertEquals(500L, diamonds())
    }

    @Test
    fun payingWithoutTheAgreementIsRefused() {
        openFromMineTab()
        driver.exec("tap 60钻石")
        driver.exec("tap do_some_text")
        assertEquals("请阅读并同意《用户充值协议》", ShadowToast.getTextOfLatestToast())
        assertFalse(driver.exec("server").contains("/api/wallet/order"))
    }

    @Test
    fun aPaidResultIsRecheckedOnTheServer() {
        openFromMineTab()
        driver.exec("tap 980钻石 +50")
        driver.exec("tap checkbox_details")
        driver.exec("tap do_some_text")
        // No payment method was tapped in this test, so the order carries wxpay; 980 + 50 gives
        // diamond=1030.
        assertTrue(driver.exec("server wallet 10001").contains("payType=wxpay, price=9800, diamond=1030, status=0"))
        // Drains the log, so the next "server" check sees only requests made after the payment
        // result.
        driver.exec("server")
        // 微信不在本机, 支付没有发出; 测试自己交回一个支付成功的结果
        WechatPayManager.onWechatResponse(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        driver.settle()
        assertTrue(driver.exec("server").contains("GET /api/wallet/orderStatus"))
        assertEquals("订单未支付，当前余额500钻石", ShadowToast.getTextOfLatestToast())
        assertEquals(500L, diamonds())
    }

    @Test
    fun theNoNetworkLayoutRetries() {
        // Keeps the working host for later; requests to port 1 on localhost fail, so the page
        // opens on its no-network layout.
        val host = SettingsHelper.getHost()
        SettingsHelper.setHost("http://127.0.0.1:1/")
        driver.exec("route /wallet/topup")
        val binding = (driver.top() as TopupNewActivity).binding
        assertEquals(View.VISIBLE, binding.noNetworkLayout.root.visibility)
        // Restoring the host before the retry lets the retried request reach the server.
        SettingsHelper.setHost(host)
        driver.exec("tap retry_view")
        assertEquals(View.GONE, binding.noNetworkLayout.root.visibility)
        assertTrue(driver.screen().contains("60钻石"))
    }
}
