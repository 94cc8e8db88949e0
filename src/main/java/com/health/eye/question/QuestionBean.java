/*
 * Holds one question: its text, its single- or multiple-choice type, its options, and optionally
 * the correct and user answer indices. isCorrect grades the user's answers against the correct
 * ones. getNumber and getQuestionFormatText turn the zero-based index into a one-based display
 * label.
 */
package com.health.eye.question;

import java.util.List;
import java.util.Locale;

public class QuestionBean {
    public enum Type {
        SINGLE_CHOICE,      // 单选题
        MULTIPLE_CHOICE    // 多选题

    }

    /**
     * 题目的索引（从0开始计数）
     */
    private int index;

    /**
     * 题目文本
     */
    private String questionText;
    /**
     * 题目类型（单选/多选）
     */
    private Type type;
    /**
     * 题目的候选答案列表
     */
    private List<AnswerBean> options;

    /**
     * 题目的正确答案列表（对于单选题，列表中只有一个元素；多选题可有多个元素）
     */
    private List<Integer> correctAnswers;

    /**
     * 用户选择的答案列表（对于单选题，列表中只有一个元素；多选题可有多个元素）
     */
    private List<Integer> userAnswers;

    /**
     * 构造方法（无正确答案，适用于问卷调查场景）
     */
    public QuestionBean(int id, String questionText, Type type, List<AnswerBean> options) {
        index = id;
        this.questionText = questionText;
        this.type = type;
        this.options = options;
    }

    /**
     * 构造方法（有正确答案，适用于考试测试场景）
     */
    public QuestionBean(int id, String questionText, Type type, List<AnswerBean> options, List<Integer> correctAnswers) {
        this.index = id;
        this.questionText = questionText;
        this.type = type;
        this.options = options;
        this.correctAnswers = correctAnswers;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Index 0 gives number 1, so for index 4 getQuestionFormatText yields "5." followed by the
     * question text.
     */
    public int getNumber() {
        return index + 1;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionFormatText() {
        return String.format(Locale.CHINA, "%d.%s", getNumber(), getQuestionText());
    }

    public Type getType() {
        return type;
    }

    public List<AnswerBean> getOptions() {
        return options;
    }

    public List<Integer> getCorrectAnswers() {
        return correctAnswers;
    }

    public List<Integer> getUserAnswers() {
        return userAnswers;
    }

    public void setUserAnswers(List<Integer> userAnswers) {
        this.userAnswers = userAnswers;
    }

    /**
     * With no selected answer the result is false, before the type is checked.
     */
    public boolean isCorrect() {
        if (userAnswers == null || userAnswers.isEmpty()) {
            return false;
        }
        if (type == Type.SINGLE_CHOICE) {
            // Only the first entry of each list is compared, so any extra entries are ignored.
            return userAnswers.get(0).equals(correctAnswers.get(0));
        } else if (type == Type.MULTIPLE_CHOICE) {
            // The size check plus containment both ways makes order irrelevant: user [3,1] against
            // correct [1,3] passes, while [1,1] against [1,3] fails because 3 is missing.
            if (userAnswers.size() != correctAnswers.size()) {
                return false;
            }
            return userAnswers.containsAll(correctAnswers) && correctAnswers.containsAll(userAnswers);
        }
        // A null type reaches here and is treated as wrong.
        return false;
    }


}
