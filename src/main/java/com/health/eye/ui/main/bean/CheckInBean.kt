/*
 * Serializable holder of a check-in count that starts at zero.
 */
package com.health.eye.ui.main.bean

import java.io.Serializable

class CheckInBean:Serializable {
    var checkInCount: Int = 0 // 签到次数
}
