/*
 * Exercises the diamond purchase sheet that BuyDiamondListDialog shows through static calls. Setup
 * signs in user 10001 and shows the sheet. Teardown calls release before stopping the driver,
 * because the sheet is held in a static reference that would otherwise carry into the next test.
 * Tests walk through the agreement check, channel choice and unpaid order creation against the
 * test server, the list reload after a WeChat pay response, and showing the sheet again after its
 * host screen closed.
 */
package com.gallarex.say.common.dialog

import app.pay.UserManager
import app.pay.WechatPayManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class BuyDiamondListDialogTest {
    private val driver = AppDriver()

    @Before
    fun signIn() {
        driver.start()
        driver.login("10001")
        driver.exec("tap button_agree")
        driver.exec("tap 稍后")
        // 礼物面板与通话页的充值入口都这样打开
        BuyDiamondListDialog.show()
        driver.settle()
    }

    @After
    fun stop() {
        // 弹窗记在静态引用里, 如通话页结束时一样释放
        BuyDiamondListDialog.release()
        driver.stop()
    }

    @Test
    fun packsFromTheServerAreBoughtWithAChosenChannelAndStayUnpaid() {
        // 第三个商品默认选中
        assertTrue(driver.waitUntil { driver.screen().contains("立即支付 得980+50钻石") })
        assertTrue(driver.screen().contains("1980钻石 +150"))
        driver.exec("tap cb_agree")
        val channels = driver.exec("tap tv_pay")
        assertTrue(channels.contains("选择支付方式"))
        // 上次用的渠道 (默认第一个) 带选中标记
        assertTrue(channels, channels.contains("right_icon AppCompatImageView selected"))
        driver.exec("tap 支付宝")
        // Pack 3 has price 9800 and gives 1030 diamonds (980 plus the 50 bonus). Status 0 marks
        // the order unpaid, so the balance stays at 500.
        assertTrue(driver.exec("server wallet 10001").contains("goodsId=3, payType=alipay, price=9800, diamond=1030, status=0"))
        assertEquals("订单未支付，当前余额500钻石", ShadowToast.getTextOfLatestToast())
        // 未支付就关闭: 弹窗状态复位
        BuyDiamondListDialog.release()
        driver.settle()
        assertEquals(0, UserManager.instance.rechargeStatus)
    }

    @Test
    fun payingWithoutTheAgreementIsRefused() {
        driver.exec("tap tv_pay")
        assertEquals("请阅读并同意《用户充值协议》", ShadowToast.getTextOfLatestToast())
        assertFalse(driver.screen().contains("选择支付方式"))
    }

    @Test
    fun theListReloadsAfterARechargeResultAndReleaseClosesIt() {
        driver.exec("tap cb_agree")
        driver.exec("tap tv_pay")
        driver.exec("tap 微信支付")
        driver.exec("server")
        // The ERR_OK response is handed straight to WechatPayManager, as the WeChat callback would
        // be, and must make the sheet request the goods list again.
        WechatPayManager.onWechatResponse(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        driver.settle()
        assertTrue(driver.exec("server").contains("GET /api/wallet/goods"))

        BuyDiamondListDialog.release()
        driver.settle()
        assertFalse(driver.screen().contains("tv_pay"))
        // release also clears the weak reference, so a later show has to build a new sheet.
        assertNull(BuyDiamondListDialog.weakDialog)
    }

    @Test
    fun aSheetLeftOnAClosedScreenDoesNotBlockTheNextOne() {
        BuyDiamondListDialog.release()
        driver.exec("route /wallet/topup")
        BuyDiamondListDialog.show()
        driver.settle()
        // The host is finished while the sheet is still up; the next show must not be blocked by
        // the sheet left behind.
        driver.top().finish()
        driver.settle()

        BuyDiamondListDialog.show()
        assertTrue(driver.exec("screen").contains("tv_pay"))
    }
}
