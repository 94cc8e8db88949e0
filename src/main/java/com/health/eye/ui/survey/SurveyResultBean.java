/*
 * Holds the outcome of a questionnaire and derives it from two scores: the health score picks a
 * grade, a high use score overrides it, and the grade selects one row of fixed texts. It is
 * Serializable so it can travel as an Intent extra to the result screen.
 */
package com.health.eye.ui.survey;

import java.io.Serializable;

public class SurveyResultBean implements Serializable {

    // 健康状态常量
    public static final int HEALTH_STATUS_NOT_FIT = 0;
    public static final int HEALTH_STATUS_BAD = 1;
    public static final int HEALTH_STATUS_MIDDLE = 2;
    public static final int HEALTH_STATUS_GOOD = 3;
    public static final int HEALTH_STATUS_EXCELLENT = 4;
    public static final int HEALTH_STATUS_UNKNOWN = -1;

    /**
     * 健康评分的分级：不超过5为优秀，不超过15为良好，不超过30为中等，更高为较差
     */
    private static final int[] HEALTH_SCORE_LIMITS = {5, 15, 30};
    /**
     * 用眼评分达到2000（年龄题的1000分之外又确诊了严重眼病）为不适合自测
     */
    private static final int NOT_FIT_USE_SCORE = 2000;
    /**
     * 各健康状态的结果、建议和两条护眼计划，按状态常量的顺序
     */
    private static final String[][] RESULTS = {
            {"不适合自测", "您已确诊严重眼部疾病，自测无法评估您的眼睛状态，请遵医嘱治疗", "按医嘱定期到医院复查", "每用眼20分钟，远眺20秒，减轻眼睛负担"},
            {"较差", "您的眼睛负担较重，不适症状较多，建议尽快到医院做一次眼科检查", "开启护眼提醒，每用眼20分钟远眺20秒", "每天做两次眼保健操，每周户外活动10小时以上"},
            {"中等", "您的眼睛有一定疲劳，需要调整用眼习惯", "开启护眼提醒，每用眼20分钟远眺20秒", "每天做一次眼保健操，增加户外活动"},
            {"良好", "您的眼睛状态良好，请继续保持", "每用眼20分钟远眺20秒", "每周户外活动10小时以上"},
            {"优秀", "您的用眼习惯很好，眼睛很健康", "继续保持20-20-20护眼习惯", "每年检查一次视力"}};

    /**
     * 由问卷的健康评分和用眼评分得出结果，健康评分越高等级越差
     */
    public static SurveyResultBean fromScores(int healthScore, int useScore) {
        // Starts at EXCELLENT (4) and drops one step per limit exceeded: 5 stays 4, 10 gives 3, 20
        // gives 2, 31 gives 1. The limits alone therefore never take the status below BAD.
        int status = HEALTH_STATUS_EXCELLENT;
        for (int limit : HEALTH_SCORE_LIMITS) {
            if (healthScore > limit) {
                status--;
            }
        }
        // A use score of 2000 or more replaces the grade with NOT_FIT whatever the health score
        // was.
        if (useScore >= NOT_FIT_USE_SCORE) {
            status = HEALTH_STATUS_NOT_FIT;
        }
        SurveyResultBean bean = new SurveyResultBean();
        bean.setHealthStatus(status);
        // RESULTS rows are indexed by the status value, so rows 0 to 4 must stay in the order of
        // the constants.
        bean.setHealth(RESULTS[status][0]);
        bean.setAdvice(RESULTS[status][1]);
        bean.setPlan1(RESULTS[status][2]);
        bean.setPlan2(RESULTS[status][3]);
        return bean;
    }

    private String health = "";
    /**
     * Stays UNKNOWN (-1) until set; fromScores sets a value from 0 to 4.
     */
    private int healthStatus = HEALTH_STATUS_UNKNOWN;
    private String advice;
    private String plan1;
    private String plan2;

    public String getHealth() {
        // Each getter turns null into an empty string, so the text views never receive null.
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
