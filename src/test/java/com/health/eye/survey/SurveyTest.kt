/*
 * Walks the eye survey from its start page through nine questions to the result page, then checks
 * the record list and the rule that turns scores into a level. Screens are chained by taking each
 * activity's next started intent and building the class it names with open. choose and checked
 * work on the current question's options container, whose children are either check boxes or one
 * RadioGroup. Records are kept in the "survey_record" preferences, which the record test clears
 * first.
 */
package com.health.eye.survey

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.health.eye.R
import com.health.eye.click
import com.health.eye.idle
import com.health.eye.latestToast
import com.health.eye.service.ReminderService
import com.health.eye.startBackend
import com.health.eye.ui.main.MainActivity
import com.health.eye.ui.survey.SurveyResultBean
import com.health.eye.ui.survey.SurveyResultBean.HEALTH_STATUS_BAD
import com.health.eye.ui.survey.SurveyResultBean.HEALTH_STATUS_EXCELLENT
import com.health.eye.ui.survey.SurveyResultBean.HEALTH_STATUS_GOOD
import com.health.eye.ui.survey.SurveyResultBean.HEALTH_STATUS_MIDDLE
import com.health.eye.ui.survey.SurveyResultBean.HEALTH_STATUS_NOT_FIT
import com.health.eye.ui.survey.SurveyStartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SurveyTest {

    /**
     * Builds whatever activity class the intent names; the unchecked cast relies on callers
     * passing only activity intents.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * Takes the next started intent and removes it from the queue, so each intent is read once, in
     * order.
     */
    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Clicks the options at these positions of the quiz's current question. */
    private fun Activity.choose(vararg positions: Int) {
        val options = findViewById<LinearLayout>(R.id.options_container)
        // Single-choice questions put their buttons in a RadioGroup as the first child; otherwise
        // the container's own children are the options.
        val buttons = options.getChildAt(0) as? RadioGroup ?: options
        positions.forEach { buttons.getChildAt(it).performClick() }
    }

    /**
     * Works only on multi-choice questions, since every child is cast to CheckBox.
     */
    private fun Activity.checked() = findViewById<ViewGroup>(R.id.options_container)
        .let { options -> (0 until options.childCount).map { (options.getChildAt(it) as CheckBox).isChecked } }

    @Test
    fun surveyFromTheRelaxTabShowsItsResultThenTheReminderOrHome() {
        val backend = startBackend()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.click(R.id.btn_do_eye_test)
            val start = open(main.next())
            start.click(R.id.btn_start)
            // The start page finishes as soon as it launches the quiz.
            assertTrue(start.isFinishing)
            val quiz = open(start.next())
            assertEquals("第 1 题 / 共 9 题", quiz.text(R.id.question_number))
            // Pressing next with no answer stays on question 1 and shows a prompt toast.
            quiz.click(R.id.next_button)
            assertEquals("请选择答案", latestToast())
            quiz.choose(2)
            quiz.click(R.id.next_button)
            // On question 2, option 4 excludes the others: picking 0, 3 and 4 leaves only 4
            // checked, and picking 0 afterwards clears 4 again.
            quiz.choose(0, 3, 4)
            assertEquals(listOf(false, false, false, false, true), quiz.checked())
            quiz.choose(0)
            assertEquals(listOf(true, false, false, false, false), quiz.checked())
            quiz.choose(4)
            quiz.click(R.id.next_button)
            // Going back restores the choice saved for question 2.
            quiz.click(R.id.prev_button)
            assertEquals("第 2 题 / 共 9 题", quiz.text(R.id.question_number))
            assertEquals(listOf(false, false, false, false, true), quiz.checked())
            quiz.click(R.id.next_button)
            // no disease, little screen time, no myopia or astigmatism, eye-care mode and 20-20-20, much time outdoors
            for (answer in listOf(intArrayOf(4), intArrayOf(0), intArrayOf(0), intArrayOf(0), intArrayOf(0, 1), intArrayOf(3))) {
                quiz.choose(*answer)
                quiz.click(R.id.next_button)
            }
            // On the last question the next button is hidden, and submit ends the quiz.
            assertEquals(View.GONE, quiz.findViewById<View>(R.id.next_button).visibility)
            quiz.choose(1)
            quiz.click(R.id.submit_button)
            assertTrue(quiz.isFinishing)

            val result = open(quiz.next())
            assertEquals("优秀", result.text(R.id.tv_result))
            assertEquals(R.mipmap.excellent, shadowOf(result.findViewById<ImageView>(R.id.iv_eye_status).drawable).createdFromResId)
            // The description and both plans only need to be filled; their wording is not checked.
            assertTrue(listOf(R.id.tv_result_desc, R.id.tv_plan1, R.id.tv_plan2).all { result.text(it).isNotEmpty() })
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // Clears services started earlier, so the assertion below sees only the one the
            // open-now button starts.
            app.clearStartedServices()
            result.click(R.id.btn_open_now)
            assertEquals(ReminderService::class.java.name, app.nextStartedService.component!!.className)
            // Back to home starts MainActivity and finishes the result page.
            result.click(R.id.tv_back_to_home)
            assertEquals(MainActivity::class.java.name, result.next().component!!.className)
            assertTrue(result.isFinishing)
        } finally {
            backend.stop()
        }
    }

    /** Answers every question with the option at this position, submits and opens the result page. */
    private fun finishSurvey(choice: Int) {
        val start = Robolectric.buildActivity(SurveyStartActivity::class.java).setup().get()
        start.click(R.id.btn_start)
        val quiz = open(start.next())
        // With it running from 0 to 8, the first eight answers press next and the ninth presses
        // submit.
        repeat(9) {
            quiz.choose(choice)
            quiz.click(if (it < 8) R.id.next_button else R.id.submit_button)
        }
        open(quiz.next())
    }

    /** The levels the start page's record list shows, top down. */
    private fun records(): List<String> {
        Robolectric.buildActivity(SurveyStartActivity::class.java).setup().get().click(R.id.btn_record)
        idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_test_records)
        // Reads the laid-out children, not the adapter's items, so only rows that are rendered
        // count, and each must show a time.
        return (0 until list.childCount).map { list.getChildAt(it) }.onEach {
            assertTrue(it.findViewById<TextView>(R.id.tv_time).text.isNotEmpty())
        }.map { it.findViewById<TextView>(R.id.tv_status).text.toString() }
    }

    @Test
    fun eachFinishedSurveyIsListedNewestFirst() {
        // Clearing the store makes the first read empty, whatever earlier tests saved.
        SPUtils.getInstance("survey_record").clear()
        assertEquals(emptyList<String>(), records())
        finishSurvey(0)
        finishSurvey(3) // a diagnosed retinal disease
        // Newest first: the choice-3 survey's level is listed before the choice-0 one.
        assertEquals(listOf("不适合自测", "中等"), records())
    }

    @Test
    fun scoresGiveTheirLevel() {
        // The cases pin the boundaries at these points: a use score of 2000 gives not fit even
        // with a health score of -13, while 1999 does not. Health scores of -13 and 5 are
        // excellent, 6 and 15 good, 16 and 30 middle, and 31 bad.
        val level = { health: Int, use: Int -> SurveyResultBean.fromScores(health, use).healthStatus }
        assertEquals(HEALTH_STATUS_NOT_FIT, level(-13, 2000))
        assertEquals(HEALTH_STATUS_EXCELLENT, level(-13, 1999))
        assertEquals(HEALTH_STATUS_EXCELLENT, level(5, 1000))
        assertEquals(HEALTH_STATUS_GOOD, level(6, 1000))
        assertEquals(HEALTH_STATUS_GOOD, level(15, 1000))
        assertEquals(HEALTH_STATUS_MIDDLE, level(16, 1000))
        assertEquals(HEALTH_STATUS_MIDDLE, level(30, 1000))
        assertEquals(HEALTH_STATUS_BAD, level(31, 1004))
    }
}
