package com.health.eye.question;

/**
 * 评分接口，提供用眼评分和健康率评分的计算规则
 */
public interface ScoreInterface {
    /**
     * 计算给定题目的健康率评分
     * @param data 问题数据对象
     * @return 健康率评分
     */
    int healthScore(QuestionBean data);

    /**
     * 计算给定题目的用眼评分
     * @param data 问题数据对象
     * @return 用眼评分
     */
    int useScore(QuestionBean data);
}
