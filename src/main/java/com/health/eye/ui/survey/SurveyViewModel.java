package com.health.eye.ui.survey;

import androidx.lifecycle.ViewModel;

import com.health.eye.question.AnswerBean;
import com.health.eye.question.QuestionBean;

import java.util.ArrayList;
import java.util.List;

public class SurveyViewModel extends ViewModel{

    /**
     * Builds a new list on every call, so callers may change the returned questions without
     * affecting later loads.
     */
    public List<QuestionBean> loadQuestions() {
        return createSampleQuestions();
    }

    /**
     * Question ids run 0 to 8 and match each question's position in the list. Option ids restart
     * at 0 inside each question and match the option's position.
     */
    private List<QuestionBean> createSampleQuestions() {
        List<QuestionBean> questions = new ArrayList<>();

        // 创建单选题示例
        List<AnswerBean> answerBeans = new ArrayList<>();
        // Every age option has a useScore of 1000 and a healthScore of 0. The later options vary
        // by healthScore.
        answerBeans.add(new AnswerBean(0,"小于6岁",false,1000,0));
        answerBeans.add(new AnswerBean(1,"6岁(含)-18岁",false,1000,0));
        answerBeans.add(new AnswerBean(2,"18岁(含)-36岁",false,1000,0));
        answerBeans.add(new AnswerBean(3,"36岁(含)-60岁",false,1000,0));
        answerBeans.add(new AnswerBean(4,"大于等于60岁",false,1000,0));
        questions.add(new QuestionBean(0, "请问您的年龄是？", 
                QuestionBean.Type.SINGLE_CHOICE, answerBeans));

        // 创建多选题示例
        List<AnswerBean> answer2 = new ArrayList<>();
        answer2.add(new AnswerBean(0,"眼睛干涩",false,0,2));
        answer2.add(new AnswerBean(1,"视物模糊不清",false,0,5));
        answer2.add(new AnswerBean(2,"眼睛畏光，强光下有刺痛感",false,4,0));
        answer2.add(new AnswerBean(3,"眼睛疲劳、眼球发酸发胀",false,0,2));
        // isExclusiveItem is true only on the last option of the multiple-choice lists ("none
        // of the above" here and in the diagnosis list, "never" in the eye-care list). No
        // single-choice option sets it.
        answer2.add(new AnswerBean(4,"以上症状皆无",true,0,0));
        questions.add(new QuestionBean(1, "请问您是否经常有以下症状?", 
                QuestionBean.Type.MULTIPLE_CHOICE, answer2));

        // 创建多选题示例
        List<AnswerBean> answer3 = new ArrayList<>();
        answer3.add(new AnswerBean(0,"干眼症",false,0,10));
        answer3.add(new AnswerBean(1,"结膜炎",false,0,10));
        // These two diagnoses carry a useScore of 1000, as the age options do. All other
        // options in this question use healthScore instead.
        answer3.add(new AnswerBean(2,"玻璃体混浊",false,1000,0));
        answer3.add(new AnswerBean(3,"视网膜疾病",false,1000,0));
        answer3.add(new AnswerBean(4,"以上疾病皆无",true,0,0));

        questions.add(new QuestionBean(2, "请问您是否确诊以下疾病?",
                QuestionBean.Type.MULTIPLE_CHOICE, answer3));

        // 创建单选题示例
        List<AnswerBean> answer4 = new ArrayList<>();
        answer4.add(new AnswerBean(0,"小于30分钟",false,0,0));
        answer4.add(new AnswerBean(1,"30分钟-2小时",false,0,1));
        answer4.add(new AnswerBean(2,"2小时-4小时",false,0,2));
        answer4.add(new AnswerBean(3,"4小时-6小时",false,0,4));
        answer4.add(new AnswerBean(4,"大于6小时",false,0,6));
        questions.add(new QuestionBean(3, "您日常使用手机/电脑时长大约是?", 
                QuestionBean.Type.SINGLE_CHOICE, answer4));

        // 创建单选题示例
        List<AnswerBean> answer5 = new ArrayList<>();
        answer5.add(new AnswerBean(0,"没有",false,0,0));
        answer5.add(new AnswerBean(1,"小于200度",false,0,1));
        answer5.add(new AnswerBean(2,"200度-400度",false,0,3));
        answer5.add(new AnswerBean(3,"400度-800度",false,0,5));
        answer5.add(new AnswerBean(4,"大于800度",false,0,7));
        questions.add(new QuestionBean(4, "您是否有近视（度数以最高那只计算）?",
                QuestionBean.Type.SINGLE_CHOICE, answer5));

        // 创建单选题示例
        List<AnswerBean> answer6 = new ArrayList<>();
        answer6.add(new AnswerBean(0,"没有",false,0,0));
        answer6.add(new AnswerBean(1,"小于200度",false,0,2));
        answer6.add(new AnswerBean(2,"200度-400度",false,0,4));
        answer6.add(new AnswerBean(3,"400度-800度",false,0,6));
        // The healthScores here do not rise with the option index. "不太清楚" has 5, which falls
        // between the values at indexes 2 and 3.
        answer6.add(new AnswerBean(4,"不太清楚",false,0,5));
        questions.add(new QuestionBean(5, "您是否有散光（度数以最高那只计算）?",
                QuestionBean.Type.SINGLE_CHOICE, answer6));

        // 创建多选题示例
        List<AnswerBean> answer7 = new ArrayList<>();
        // Negative healthScores appear only in this question, so adding up the healthScores of
        // chosen options can lower a total as well as raise it.
        answer7.add(new AnswerBean(0,"使用手机护眼模式",false,0,-2));
        answer7.add(new AnswerBean(1,"每隔一段时间休息眼睛(如20-20-20法则)",false,0,-8));
        answer7.add(new AnswerBean(2,"经常做眼保健操",false,0,-3));
        answer7.add(new AnswerBean(3,"经常滴眼药水",false,0,3));
        answer7.add(new AnswerBean(4,"从不采取任何护眼措施",true,0,3));
        questions.add(new QuestionBean(6, "您是否会主动采取一些护眼措施?",
                QuestionBean.Type.MULTIPLE_CHOICE, answer7));

        // 创建单选题示例
        List<AnswerBean> answer8 = new ArrayList<>();
        // This list has four options (ids 0 to 3), not five. Code that assumes five options per
        // question must not be used here.
        answer8.add(new AnswerBean(0,"从不参加户外活动",false,0,10));
        answer8.add(new AnswerBean(1,"很少，每周小于2小时",false,0,8));
        answer8.add(new AnswerBean(2,"2小时-10小时",false,0,4));
        answer8.add(new AnswerBean(3,"每周大于10小时",false,0,0));
        questions.add(new QuestionBean(7, "您每周参加户外运动的时长是?",
                QuestionBean.Type.SINGLE_CHOICE, answer8));

        // 创建单选题示例
        List<AnswerBean> answer9 = new ArrayList<>();
        // Every occupation option has 0 as useScore and healthScore, so this answer never changes
        // either total.
        answer9.add(new AnswerBean(0,"学生",false,0,0));
        answer9.add(new AnswerBean(1,"上班族（办公室工作）",false,0,0));
        answer9.add(new AnswerBean(2,"上班族（户外工作）",false,0,0));
        answer9.add(new AnswerBean(3,"自由职业",false,0,0));
        answer9.add(new AnswerBean(4,"退休或其它",false,0,0));
        questions.add(new QuestionBean(8, "您的职业是?",
                QuestionBean.Type.SINGLE_CHOICE, answer9));

        return questions;
    }
}
