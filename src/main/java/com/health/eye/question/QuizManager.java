/*
 * Steps through a list of questions with a cursor and totals their scores through the injected
 * CalculateScoreInterface. Navigation keeps the cursor between 0 and size minus 1. The totals are
 * computed on the first request and then kept. The mode is a plain int holding a MODE ordinal, and
 * the other methods here do not read it.
 */
package com.health.eye.question;

import java.util.List;

/**
 * 用于管理问卷问答模块
 */
public class QuizManager {
    /**
     * 问卷/题库中的题目列表，包含所有题目及其选项
     */
    private List<QuestionBean> questions;

    /**
     * 当前正在显示或作答的题目索引（从0开始计数）
     */
    private int currentQuestionIndex = 0;

    /**
     * 健康率总评分、用眼总评分（为0时重新计算）
     */
    private int totalHealthScore = 0;
    private int totalUseScore = 0;

    /**
     * 模式：问卷 / 考试
     */
    private int mode = MODE.QUESTIONNAIRE_SURVEY.ordinal();

    /**
     * 评分接口，定义如何计算用眼评分和健康率评分
     */
    private CalculateScoreInterface calculateScore;

    /**
     * 构造方法，初始化问卷模块
     */
    public QuizManager(List<QuestionBean> questions, CalculateScoreInterface calculateScore) {
        this.questions = questions;
        currentQuestionIndex = 0;
        totalHealthScore = 0;
        totalUseScore = 0;
        this.calculateScore = calculateScore;
    }

    /**
     * 获取当前模式
     * @return 模式：问卷 / 考试
     */
    public int getMode() {
        return mode;
    }

    /**
     * 设置当前模式
     * @param mode 要设置的模式，对应MODE枚举的序号
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public QuestionBean getCurrentQuestion() {
        if (questions == null || questions.isEmpty()) {
            return null;
        }
        // next and previous never move the cursor outside the list, so this index is valid while
        // the list is unchanged.
        return questions.get(currentQuestionIndex);
    }

    public boolean nextQuestion() {
        // On the last question this returns false and leaves the cursor where it is instead of
        // moving past the end.
        if (currentQuestionIndex < questions.size() - 1) {
            currentQuestionIndex++;
            return true;
        }
        return false;
    }

    public boolean previousQuestion() {
        if (currentQuestionIndex > 0) {
            currentQuestionIndex--;
            return true;
        }
        return false;
    }

    public int getTotalHealthScore() {
        // Zero doubles as the not-computed marker, so a real total of 0 is recalculated on every
        // call. Answer changes made after a non-zero total has been stored are not reflected.
        if (totalHealthScore == 0) {
            totalHealthScore = calculateScore.calculateHealthScore(questions);
        }
        return totalHealthScore;
    }

    public int getTotalUseScore() {
        if (totalUseScore == 0) {
            totalUseScore = calculateScore.calculateScore(questions);
        }
        return totalUseScore;
    }

    public int getTotalQuestions() {
        return questions.size();
    }

    public int getCurrentQuestionNumber() {
        return currentQuestionIndex + 1;
    }

    public boolean isLastQuestion() {
        return currentQuestionIndex == questions.size() - 1;
    }

    public boolean isFirstQuestion() {
        return currentQuestionIndex == 0;
    }

    /**
     * 枚举类，定义问卷和考试两种模式
     */
    public enum MODE {
        QUESTIONNAIRE_SURVEY,  // 问卷模式
        EXAM_TESTING          // 考试模式
    }
}
