/*
 * Keeps alarms in memory keyed by id. Each enabled alarm gets its own daemon Timer, which fires at
 * the next matching hour:minute and then every 24 hours, calling onAlarmTriggered on the timer's
 * thread. Adding an alarm with an existing id replaces it. Updating removes and re-adds. Toggling
 * copies the stored alarm with the new flag and updates it. Nothing here persists the alarms.
 */
package com.health.eye.alarm

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Timer
import java.util.TimerTask

class AlarmDeal {
    /**
     * Holds every added alarm, whether it is enabled or disabled.
     */
    private val alarms = mutableMapOf<Long, AlarmBean>()
    /**
     * Has an entry only for enabled alarms. Cancelling and removing an entry stops that alarm from
     * firing.
     */
    private val timers = mutableMapOf<Long, Timer>()

    /**
     * Defaults to printing. Callers can assign their own handler, which then runs on the Timer
     * thread rather than the caller's thread.
     */
    var onAlarmTriggered: (AlarmBean) -> Unit = { alarm ->
        println("闹钟 ${alarm.hour}:${alarm.minute} 已触发")
    }

    fun addAlarm(alarm: AlarmBean): Long {
        // 同一id的闹钟被替换，先停掉它的Timer
        timers.remove(alarm.id)?.cancel()
        alarms[alarm.id] = alarm
        if (alarm.isEnabled) {
            scheduleAlarm(alarm)
        }
        return alarm.id
    }

    fun removeAlarm(alarmId: Long) {
        alarms.remove(alarmId)
        timers[alarmId]?.cancel()
        timers.remove(alarmId)
    }

    fun updateAlarm(alarm: AlarmBean) {
        removeAlarm(alarm.id)
        addAlarm(alarm)
    }

    fun getAllAlarms(): List<AlarmBean> {
        return alarms.values.toList()
    }

    fun toggleAlarm(alarmId: Long, enabled: Boolean) {
        alarms[alarmId]?.let {
            val updatedAlarm = it.copy(isEnabled = enabled)
            updateAlarm(updatedAlarm)
        }
    }

    private fun scheduleAlarm(alarm: AlarmBean) {
        // A daemon Timer does not keep the JVM alive by itself.
        val timer = Timer("Alarm-${alarm.id}", true)
        val nextTriggerTime = calculateNextTriggerTime(alarm.hour, alarm.minute)


        // Gives the milliseconds until the next trigger. The time comes from
        // calculateNextTriggerTime, which never returns a past time, so the delay is not negative.
        val delay = ChronoUnit.MILLIS.between(ZonedDateTime.now(), nextTriggerTime)

        // The three-argument schedule runs with a fixed delay. Each repeat is timed 86,400,000 ms
        // after the previous run actually started, not from a fixed clock time.
        timer.schedule(object : TimerTask() {
            override fun run() {
                triggerAlarm(alarm)
            }
        }, delay, 24 * 3600 * 1000L)

        timers[alarm.id] = timer
    }

    private fun calculateNextTriggerTime(hour: Int, minute: Int): ZonedDateTime {
        val now = ZonedDateTime.now()
        // withHour and withMinute throw DateTimeException when the values fall outside 0–23 or
        // 0–59. Example: at 14:30, an alarm for 9:00 gives today's 9:00, which is before now, so
        // it moves to tomorrow. At 9:00:30, an alarm for 9:00 also moves to the next day.
        var triggerTime = now.withHour(hour).withMinute(minute).withSecond(0).withNano(0)

        if (triggerTime.isBefore(now)) {
            triggerTime = triggerTime.plusDays(1)
        }

        return triggerTime
    }

    private fun triggerAlarm(alarm: AlarmBean) {
        println("闹钟提醒: ${alarm.hour}:${alarm.minute}")
        onAlarmTriggered(alarm)
    }
}
