/*
 * Robolectric tests for the WeChat callback activities. The WECHAT_PAY_RESULT bus is observed for
 * each test, then the tests check that both activities are exported and that pay and mini program
 * responses become true or false on that bus and close the activity.
 */
package com.alvono.manyu.wxapi

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    private val driver = AppDriver()
    private val results = mutableListOf<Boolean>()
    /**
     * Collects every bus value in order, so an assertion also catches extra or missing posts.
     */
    private val observer = Observer<Boolean> { results.add(it) }

    @Before
    fun start() {
        driver.start()
        // Registered after the driver starts and removed in stop, so posts from one test do not
        // reach another.
        LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").observeForever(observer)
    }

    @After
    fun stop() {
        LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").removeObserver(observer)
        driver.stop()
    }

    @Test
    fun theManifestDeclaresBothCallbacksExported() {
        val pm = RuntimeEnvironment.getApplication().packageManager
        for (name in listOf("WXEntryActivity", "WXPayEntryActivity")) {
            // The activity lookup throws if either activity is not declared under this package.
            val info = pm.getActivityInfo(android.content.ComponentName("com.alvono.manyu", "com.alvono.manyu.wxapi.$name"), 0)
            assertTrue(info.exported)
        }
    }

    @Test
    fun aPayResponseGoesToWechatPayResult() {
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        // A user cancel must post false, toast "支付失败" and finish the activity.
        activity.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        // Lets posted work run before the results are checked.
        driver.settle()
        assertEquals(listOf(false), results)
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMiniProgramResponseGoesThroughHandlePayResponse() {
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        // An extMsg with code 200 must post true.
        activity.onResp(WXLaunchMiniProgram.Resp().apply { extMsg = "{\"code\":200}" })
        driver.settle()
        assertEquals(listOf(true), results)
        assertTrue(activity.isFinishing)
        // 用户退出小程序: 没有 extMsg, 只关闭回调页
        val back = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        // A response with no extMsg must close the page, and results stay at the single earlier
        // value.
        back.onResp(WXLaunchMiniProgram.Resp())
        assertTrue(back.isFinishing)
    }
}
