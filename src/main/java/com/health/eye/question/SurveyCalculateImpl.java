/*
 * Totals per-question scores from a ScoreInterface over a whole question list, with one sum for
 * use scores and one for health scores.
 */
package com.health.eye.question;

import java.util.List;

public class SurveyCalculateImpl implements CalculateScoreInterface {
    public ScoreInterface scoreInterface;
    public SurveyCalculateImpl(ScoreInterface scoreInterface) {
        this.scoreInterface = scoreInterface;
    }

    @Override
    public int calculateScore(List<QuestionBean> questionBeans) {
        int usingScore = 0;
        // A null or empty list gives 0 without calling the scorer.
        if (questionBeans == null || questionBeans.isEmpty()) {
            return usingScore;
        }
        // Example: per-question use scores of 2, 0 and 5 give a total of 7.
        for (QuestionBean questionBean : questionBeans) {
            usingScore += scoreInterface.useScore(questionBean);
        }
        return usingScore;
    }

    @Override
    public int calculateHealthScore(List<QuestionBean> questionBeans) {
        int healthScore = 0;
        if (questionBeans == null || questionBeans.isEmpty()) {
            return healthScore;
        }
        for (QuestionBean questionBean : questionBeans) {
            healthScore += scoreInterface.healthScore(questionBean);
        }
        return healthScore;
    }

}
