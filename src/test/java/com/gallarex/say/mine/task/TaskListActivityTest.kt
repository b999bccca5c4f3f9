/*
 * Signs in seeded user 10002, accepts the agreement dialog, routes to the task list and checks one
 * task label with its progress and reward. It then checks the finished flag of each model bound to
 * the list, and that tapping the first to-do button puts the profession editor on top.
 */
package com.gallarex.say.mine.task

import com.drake.brv.utils.models
import com.gallarex.say.common.net.entity.TaskItemBean
import com.gallarex.say.mine.ui.edit.profession.EditProfessionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppDriver

@RunWith(RobolectricTestRunner::class)
class TaskListActivityTest {
    private val driver = AppDriver()

    @Before
    fun openTasks() {
        driver.start()
        driver.login("10002")
        driver.exec("tap button_agree")
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun listsTasksWithProgressAndToDoOpensTheRoute() {
        val screen = driver.exec("route /mine/task")
        // The quotes match the screen dump's quoted text, so the whole label is matched rather
        // than a part of it.
        assertTrue(screen, screen.contains("\"关注好友(2/3)\"") && screen.contains("\"+10钻石\""))
        val tasks = (driver.top() as TaskListActivity).binding.recyclerView.models!!.map { it as TaskItemBean }
        assertEquals(listOf(false, false, false, false, true), tasks.map { it.isFinished })

        driver.exec("tap 去完成")
        assertTrue(driver.top() is EditProfessionActivity)
    }
}
