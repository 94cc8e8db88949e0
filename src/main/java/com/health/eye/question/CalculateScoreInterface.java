package com.health.eye.question;

import java.util.List;

/**
 * 评分计算接口，定义用眼评分和健康评分的计算方法
 */
public interface CalculateScoreInterface {
    /**
     * 根据问答列表计算用眼评分
     * @param questions 问题列表
     * @return 用眼评分
     */
    int calculateScore(List<QuestionBean> questions);

    /**
     * 根据问答列表计算健康率评分
     * @param questions 问题列表
     * @return 健康率评分
     */
    int calculateHealthScore(List<QuestionBean> questions);
}
