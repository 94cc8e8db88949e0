package com.health.eye.ui.survey;

import java.io.Serializable;

/**
 * Serializable so it can be passed as an Intent extra. The String getters never return null, so
 * views receive "" instead.
 */
public class SurveyResultBean implements Serializable {

    // 健康状态常量
    public static final int HEALTH_STATUS_NOT_FIT = 0;
    public static final int HEALTH_STATUS_BAD = 1;
    public static final int HEALTH_STATUS_MIDDLE = 2;
    public static final int HEALTH_STATUS_GOOD = 3;
    public static final int HEALTH_STATUS_EXCELLENT = 4;
    /**
     * healthStatus keeps this value until it is set, and the result page shows the "no_test" image
     * for it.
     */
    public static final int HEALTH_STATUS_UNKNOWN = -1;

    private String health = "";
    private int healthStatus = HEALTH_STATUS_UNKNOWN;
    private String advice;
    private String plan1;
    private String plan2;

    public String getHealth() {
        // The setters accept null; only the getters map it to "".
        return health == null ? "" : health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public int getHealthStatus() {
        return healthStatus;
    }

    public void setHealthStatus(int healthStatus) {
        this.healthStatus = healthStatus;
    }

    public String getAdvice() {
        return advice == null ? "" : advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getPlan1() {
        return plan1 == null ? "" : plan1;
    }

    public void setPlan1(String plan1) {
        this.plan1 = plan1;
    }

    public String getPlan2() {
        return plan2 == null ? "" : plan2;
    }

    public void setPlan2(String plan2) {
        this.plan2 = plan2;
    }
}
