/*
 * Signs in user 10002, opens the profession editor from the task list's first to-do button and
 * saves a chosen profession. It then checks that the server's store holds that profession and that
 * the task list is back on top with the profession task shown.
 */
package com.gallarex.say.mine.ui.edit.profession

import com.gallarex.say.mine.task.TaskListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class EditProfessionActivityTest {
    private val driver = AppDriver()

    @Before
    fun openTasks() {
        driver.start()
        driver.login("10002")
        driver.exec("tap button_agree")
        driver.exec("route /mine/task")
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun choosesAProfessionAndSavesItToTheProfile() {
        driver.exec("tap 去完成")
        driver.exec("tap 程序员")
        driver.exec("tap 保存")

        assertEquals("程序员", driver.server().store().user("10002")!!["profession"])
        // Saving finishes the editor, so the top of the driver's activity stack returns to the
        // list.
        assertTrue(driver.top() is TaskListActivity)
        assertTrue(driver.exec("screen").contains("\"完善职业\""))
    }
}
