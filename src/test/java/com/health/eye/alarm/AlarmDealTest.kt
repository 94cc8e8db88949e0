/*
 * Tests AlarmDeal through reflection: its private next-trigger calculation, and its private timers
 * map. The map is read to check that adding, replacing, updating, toggling and removing alarms
 * keep one live Timer per enabled alarm id and cancel the timers they drop.
 */
package com.health.eye.alarm

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import java.time.ZonedDateTime
import java.util.Timer
import java.util.TimerTask

class AlarmDealTest {

    private val deal = AlarmDeal()

    @Suppress("UNCHECKED_CAST")
    private fun timers() = AlarmDeal::class.java.getDeclaredField("timers").apply { isAccessible = true }
        .get(deal) as Map<Long, Timer>

    /**
     * Scheduling on a cancelled java.util.Timer throws IllegalStateException, so a failed schedule
     * shows the timer was cancelled. A live timer just gets an empty task a minute away.
     */
    private fun cancelled(timer: Timer) = runCatching { timer.schedule(object : TimerTask() { override fun run() {} }, 60_000) }
        .isFailure

    @Test
    fun nextTriggerIsTodayWhenStillAheadElseTomorrow() {
        val next = AlarmDeal::class.java.getDeclaredMethod("calculateNextTriggerTime", Int::class.java, Int::class.java)
            .apply { isAccessible = true }
        val now = ZonedDateTime.now()
        fun inMinutes(at: ZonedDateTime): Long {
            val trigger = next.invoke(deal, at.hour, at.minute) as ZonedDateTime
            assertEquals(listOf(at.hour, at.minute, 0, 0), listOf(trigger.hour, trigger.minute, trigger.second, trigger.nano))
            return Duration.between(now, trigger).toMinutes()
        }
        // Example: at 10:00:30, the 10:02 trigger is 1 min 30 s away, truncated to 1. The 09:59
        // time has already passed, so tomorrow's trigger is 23 h 58 min 30 s away, truncated to
        // 1438.
        assertEquals(1, inMinutes(now.plusMinutes(2)))
        assertEquals(23 * 60 + 58, inMinutes(now.minusMinutes(1)))
    }

    @Test
    fun addOrUpdateReplacesRemoveCancelsAndToggleKeepsTheAlarmWithoutItsTimer() {
        deal.addAlarm(AlarmBean(7, 30, id = 1))
        val added = timers().getValue(1)
        // Adding an alarm with an id already in use replaces it and cancels the old timer.
        deal.addAlarm(AlarmBean(7, 45, id = 1))
        assertTrue(cancelled(added))
        val first = timers().getValue(1)
        deal.updateAlarm(AlarmBean(8, 0, id = 1))
        assertEquals(listOf(AlarmBean(8, 0, id = 1)), deal.getAllAlarms())
        assertNotSame(first, timers().getValue(1))
        assertTrue(cancelled(first))

        deal.toggleAlarm(1, false)
        assertEquals(listOf(AlarmBean(8, 0, false, 1)), deal.getAllAlarms())
        // Disabling an alarm drops its timer entry but keeps the alarm in the list.
        assertFalse(1L in timers())
        deal.toggleAlarm(1, true)
        val second = timers().getValue(1)
        assertFalse(cancelled(second))

        deal.addAlarm(AlarmBean(9, 0, id = 2))
        deal.removeAlarm(1)
        assertEquals(listOf(AlarmBean(9, 0, id = 2)), deal.getAllAlarms())
        assertEquals(setOf(2L), timers().keys)
        assertTrue(cancelled(second))
        deal.removeAlarm(2)
    }
}
