/*
 * Scores one question from the isChoosed flags on its options. A single-choice question takes the
 * score of the first chosen option, and a multiple-choice question sums all chosen options. The
 * two methods apply the same rule, one to health scores and one to use scores.
 */
package com.health.eye.question;

import java.util.List;

public class SurveyScoreImpl implements ScoreInterface {

    @Override
    public int healthScore(QuestionBean data) {
        List<AnswerBean> answers = data.getOptions();
        int score = 0;

        // 处理单选题类型
        if (data.getType() == QuestionBean.Type.SINGLE_CHOICE) {
            // 遍历所有答案选项
            for (AnswerBean answer : answers) {
                // 找到用户选择的答案
                if (answer.isChoosed()) {
                    // 获取该答案的健康评分
                    score = answer.getHealthScore();
                    // Stopping at the first chosen option means later flagged options on a
                    // single-choice question are ignored; with none chosen the score stays 0.
                    break;
                }
            }
        }
        // 处理多选题类型
        else if (data.getType() == QuestionBean.Type.MULTIPLE_CHOICE) {
            // 累加所有被选中答案的健康评分
            for (AnswerBean answer : answers) {
                // Example: chosen options with health scores 2 and 3 give 5.
                if (answer.isChoosed()) {
                    score += answer.getHealthScore();
                }
            }
        }

        return score;
    }

    @Override
    public int useScore(QuestionBean data) {
        List<AnswerBean> answers = data.getOptions();
        int score = 0;

        // 处理单选题类型
        if (data.getType() == QuestionBean.Type.SINGLE_CHOICE) {
            // 遍历所有答案选项
            for (AnswerBean answer : answers) {
                // 找到用户选择的答案
                if (answer.isChoosed()) {
                    // 获取该答案的使用评分
                    score = answer.getUseScore();
                    break;
                }
            }
        }
        // 处理多选题类型
        else if (data.getType() == QuestionBean.Type.MULTIPLE_CHOICE) {
            // 累加所有被选中答案的使用评分
            for (AnswerBean answer : answers) {
                if (answer.isChoosed()) {
                    score += answer.getUseScore();
                }
            }
        }

        return score;

    }
}
