/*
 * Runs a paged questionnaire: one question is shown at a time, its options are built as views from
 * the question's options, and the user's picks are written back into the question objects before
 * every move. The viewModel supplies the question list, which is wrapped in a QuizManager together
 * with the scoring objects; the manager holds the current position and later yields the two
 * totals. Each button handler first copies the on-screen state into the current question with
 * saveCurrentAnswers, then moves or submits. displayCurrentQuestion then rebuilds the option views
 * from the stored answers. On submit the totals are turned into a result, saved as a record and
 * handed to the result screen.
 */
package com.health.eye.ui.survey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.ToastUtils;
import com.health.eye.R;
import com.health.eye.base.BaseActivity;
import com.health.eye.databinding.ActivityQuizBinding;
import com.health.eye.question.AnswerBean;
import com.health.eye.question.QuestionBean;
import com.health.eye.question.QuizManager;
import com.health.eye.question.SurveyCalculateImpl;
import com.health.eye.question.SurveyScoreImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 问卷页面,通过 [QuizManager] 管理数据和页面逻辑
 */
public class QuizActivity extends BaseActivity<ActivityQuizBinding, SurveyViewModel> {
    /**
     * Created in bindDataToViews and read by every listener and helper here; it owns the current
     * question position, which displayCurrentQuestion turns into views.
     */
    private QuizManager quizManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quiz;
    }

    // 用于页面全屏
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is placed in the window, so
        // these calls come ahead of super.onCreate and whatever the base class sets up there.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Class<SurveyViewModel> getViewModelClass() {
        return SurveyViewModel.class;
    }

    @Override
    public void bindDataToViews() {
        // 隐藏 ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        binding.setViewModel(viewModel);

        // 初始化 QuizManager
        List<QuestionBean> questions = viewModel.loadQuestions();
        // The scoring objects are nested, with SurveyCalculateImpl given a SurveyScoreImpl, and
        // the pair is handed to the manager whose total-score getters are read on submit.
        quizManager = new QuizManager(questions, new SurveyCalculateImpl(new SurveyScoreImpl()));

        // 显示首题
        displayCurrentQuestion();
    }

    @Override
    public void setupListeners() {
        binding.ivBack.setOnClickListener(v->finish());
        // Going back saves the current picks first but, unlike going forward, does not require any
        // option to be chosen; a false return from previousQuestion is reported as already being
        // on the first question.
        binding.prevButton.setOnClickListener((v) -> {
            saveCurrentAnswers();
            if (quizManager.previousQuestion()) {
                displayCurrentQuestion();
            } else {
                ToastUtils.showShort("已经是第一题");
            }
        });

        binding.nextButton.setOnClickListener((v) -> {
            saveCurrentAnswers();
            // Read right after saveCurrentAnswers, so this list mirrors what is checked on screen
            // now; an empty list keeps the user on this question.
            List<Integer> answers = quizManager.getCurrentQuestion().getUserAnswers();

            if (answers.isEmpty()) {
                // 若本题没有选择
                ToastUtils.showShort("请选择答案");
            } else if (quizManager.nextQuestion()) {
                displayCurrentQuestion();
            } else {
                ToastUtils.showShort("已经是最后一题");
            }
        });

        binding.submitButton.setOnClickListener((v) -> {
            saveCurrentAnswers();
            // Submit saves the last question's picks and reads both totals without the
            // empty-answer check the next button makes; updateButtonStates shows this button only
            // on the last question.
            int healthScore = quizManager.getTotalHealthScore();
            int useScore = quizManager.getTotalUseScore();
            quizManager.getTotalQuestions();
            goResultActivity(healthScore, useScore);
        });

    }

    // 保存当前答案
    private void saveCurrentAnswers() {
        // Reads the option views built by displayCurrentQuestion and relies on child position i
        // matching option i of getOptions, since both builders add views in option order. The list
        // of picked positions replaces the question's answers and every option's chosen flag is
        // rewritten, so the flags and the list agree after each save.
        QuestionBean currentQuestion = quizManager.getCurrentQuestion();
        if (currentQuestion == null) return;

        List<Integer> answers = new ArrayList<>();

        if (currentQuestion.getType() == QuestionBean.Type.SINGLE_CHOICE) {
            // 单选：从 RadioGroup 中获取选中项
            RadioGroup radioGroup = (RadioGroup) binding.optionsContainer.getChildAt(0);
            // getCheckedRadioButtonId gives -1 when nothing is checked; that matches no button, so
            // the answers stay empty and every option is marked unchosen.
            int checkedId = radioGroup.getCheckedRadioButtonId();
            List<AnswerBean> answerBeans = currentQuestion.getOptions();

            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                if (radioButton.getId() == checkedId) {
                    // The position, not the view id, is stored: with the third button checked the
                    // answers become [2].
                    answers.add(i);
                    answerBeans.get(i).setChoosed(true);// 用于保存答案是否被选中
                } else {
                    answerBeans.get(i).setChoosed(false);
                }
            }
        } else {
            // 多选：从各个 CheckBox 中获取选中项
            List<AnswerBean> answerBeans = currentQuestion.getOptions();
            // Every child is a CheckBox in this branch; with the first and third boxes checked the
            // answers become [0, 2].
            for (int i = 0; i < binding.optionsContainer.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) binding.optionsContainer.getChildAt(i);
                if (checkBox.isChecked()) {
                    answers.add(i);
                    answerBeans.get(i).setChoosed(true);// 用于保存答案是否被选中
                } else {
                    answerBeans.get(i).setChoosed(false);// 用于保存答案是否被选中
                }
            }
        }

        currentQuestion.setUserAnswers(answers);
    }


    // 更新按钮状态
    private void updateButtonStates() {
        // With a one-question list both checks hold, so only the submit button is left visible.
        if (quizManager.isFirstQuestion()) {
            binding.prevButton.setVisibility(View.GONE);
        } else {
            binding.prevButton.setVisibility(View.VISIBLE);
        }
        if (quizManager.isLastQuestion()) {
            binding.nextButton.setVisibility(View.GONE);
            binding.submitButton.setVisibility(View.VISIBLE);
        } else {
            binding.nextButton.setVisibility(View.VISIBLE);
            binding.submitButton.setVisibility(View.GONE);
        }
    }

    // 前往结果页面
    private void goResultActivity(int healthScore, int useScore) {
        // The result worked out from the scores travels as a SurveyResultBean under "data" and is
        // kept as a record; finishing removes the quiz from the back stack.
        Intent intent = new Intent(this, SurveyResultActivity.class);
        SurveyResultBean result = SurveyResultBean.fromScores(healthScore, useScore);
        TestRecordBottomDialog.saveRecord(result.getHealth());
        intent.putExtra("data", result);

        startActivity(intent);
        finish();
    }

    // 显示当前题目
    private void displayCurrentQuestion() {
        // Runs for the first question and after each successful prev/next move; options are
        // rebuilt from the question's stored answers, so picks not saved beforehand are lost.
        QuestionBean currentQuestion = quizManager.getCurrentQuestion();
        if (currentQuestion == null) return;

        // 设置问题文本
        binding.questionText.setText(String.format(Locale.CHINA, "%d.%s", quizManager.getCurrentQuestionNumber(), currentQuestion.getQuestionText()));
        // For question 3 of 10 the two labels read "3.<question text>" and "第 3 题 / 共 10 题";
        // Locale.CHINA fixes how the numbers are formatted.
        binding.questionNumber.setText(String.format(Locale.CHINA, "第 %d 题 / 共 %d 题", quizManager.getCurrentQuestionNumber(), quizManager.getTotalQuestions()));

        // 清空选项容器
        binding.optionsContainer.removeAllViews();

        // 根据问题类型创建选项
        if (currentQuestion.getType() == QuestionBean.Type.SINGLE_CHOICE) {
            // The container is cleared first because saveCurrentAnswers reads child 0 as the
            // RadioGroup or child i as option i, which only holds while the container has just
            // this question's views.
            createSingleChoiceOptions(currentQuestion);
        } else {
            createMultipleChoiceOptions(currentQuestion);
        }

        // 更新按钮状态
        updateButtonStates();
    }

    // 创建多选选项
    private void createMultipleChoiceOptions(QuestionBean question) {
        List<AnswerBean> options = question.getOptions();
        List<Integer> userAnswers = question.getUserAnswers();

        for (int i = 0; i < options.size(); i++) {
            AnswerBean answerBean = options.get(i);
            CheckBox checkBox = new CheckBox(this);
            // The label is the option's index text, a dot, then the option text.
            checkBox.setText(String.format("%s.%s", answerBean.getIndexText(), answerBean.getText()));
            // A unique id per box lets addSpecialListener tell the box that fired from the others.
            checkBox.setId(View.generateViewId());
            checkBox.setTextSize(14);
            // getDimension returns pixels as a float; it is truncated to int for the padding and
            // for the top and bottom margins.
            float padding = getResources().getDimension(R.dimen.item_padding);
            // 设置内容距离边界的距离
            checkBox.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
            // With the standard check mark removed, the checked state has to show through the
            // list_item_selector background.
            checkBox.setButtonDrawable(null);
            checkBox.setBackgroundResource(R.drawable.list_item_selector);
            checkBox.setTextColor(getResources().getColor(R.color.text_gray));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // 设置各边的边距
            layoutParams.setMargins(0, (int) padding, 0, (int) padding);
            checkBox.setLayoutParams(layoutParams);

            // 从用户上次的操作中获取选中的答案
            if (userAnswers != null && userAnswers.contains(i)) {
                // The box is checked before its listener is attached, so restoring a saved pick
                // does not run the exclusive-item logic; the null check covers a question with no
                // answers list yet.
                checkBox.setChecked(true);
            }

            // The listener maps container position i to option i, which holds because this loop
            // adds boxes in option order.
            addSpecialListener(checkBox, answerBean, options);
            binding.optionsContainer.addView(checkBox);
        }
    }

    // 多选的监听器
    private void addSpecialListener(CheckBox checkBox, AnswerBean answerBean, List<AnswerBean> options) {
        // Keeps exclusive options apart from the rest: checking an exclusive option unchecks every
        // other checked box, and checking a normal option unchecks any exclusive option whose
        // chosen flag is set. Example with A, B and exclusive C: with A checked, checking C
        // unchecks A; then checking B unchecks C. Each setChecked(false) fires that box's own
        // listener with false, which only clears its flag.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (answerBean.isExclusiveItem && isChecked) {// 若要选中某项有排他性
                for (int i = 0; i < binding.optionsContainer.getChildCount(); i++) {
                    CheckBox cb = (CheckBox) binding.optionsContainer.getChildAt(i);
                    if (cb.isChecked() && cb.getId() != buttonView.getId()) {// 该判断确保不是对当前checkBox执行操作
                        cb.setChecked(false);
                        options.get(i).setChoosed(false);
                    }
                }
            } else if (!answerBean.isExclusiveItem && isChecked) {// 若要选择某个非排他项
                for (int i = 0; i < binding.optionsContainer.getChildCount(); i++) {
                    CheckBox cb = (CheckBox) binding.optionsContainer.getChildAt(i);
                    // Exclusive picks are found by their chosen flag rather than the box state, so
                    // this depends on saveCurrentAnswers and this listener keeping the flags in
                    // step with the boxes.
                    AnswerBean option = options.get(i);
                    // 取消选择已选择的排他性item
                    if (option.isChoosed() && option.isExclusiveItem) {
                        cb.setChecked(false);
                        option.setChoosed(false);
                    }
                }
            }
            // Unchecking any box takes neither branch above and only clears its flag here.
            answerBean.setChoosed(isChecked);
        });
    }

    // 创建单选选项
    private void createSingleChoiceOptions(QuestionBean question) {
        // All options go into one vertical RadioGroup that becomes the container's only child,
        // which is where saveCurrentAnswers looks for it.
        RadioGroup radioGroup = new RadioGroup(this);
        radioGroup.setOrientation(LinearLayout.VERTICAL);
        List<AnswerBean> options = question.getOptions();
        List<Integer> userAnswers = question.getUserAnswers();

        for (int i = 0; i < options.size(); i++) {
            AnswerBean answerBean = options.get(i);
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(String.format("%s.%s", answerBean.getIndexText(), answerBean.getText()));
            float padding = getResources().getDimension(R.dimen.item_padding);
            // 设置布局参数
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
            );
            // Top and bottom margins of one padding each leave a gap of two paddings between
            // neighbouring buttons.
            layoutParams.setMargins(0, (int) padding, 0, (int) padding);
            radioButton.setLayoutParams(layoutParams);
            // RadioGroup uses child ids to keep a single button checked and to report
            // getCheckedRadioButtonId, so each button gets a generated id.
            radioButton.setId(View.generateViewId());
            radioButton.setTextSize(14);
            // 设置内容距离边界的距离
            radioButton.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
            radioButton.setButtonDrawable(null);
            radioButton.setBackgroundResource(R.drawable.list_item_selector);
            radioButton.setTextColor(getResources().getColor(R.color.text_gray));

            // 从上次操作中恢复选中状态
            if (userAnswers != null && !userAnswers.isEmpty() &&
                    userAnswers.get(0) == i) {
                // Only the first saved position is used; userAnswers.get(0) is unboxed for the
                // comparison with i, so a stored 1 checks the second button.
                radioButton.setChecked(true);
            }

            radioGroup.addView(radioButton);
        }

        // 设置布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        radioGroup.setLayoutParams(layoutParams);

        binding.optionsContainer.addView(radioGroup);
    }

}
