/*
 * Entry screen of the questionnaire: it offers the test-record dialog, a back button and a start
 * button that opens the quiz.
 */
package com.health.eye.ui.survey;

import android.content.Intent;

import androidx.appcompat.app.ActionBar;

import com.health.eye.R;
import com.health.eye.base.BaseActivity;
import com.health.eye.databinding.ActivitySurveyStartBinding;

/**
 * 进入问卷界面
 */
public class SurveyStartActivity extends BaseActivity<ActivitySurveyStartBinding, SurveyViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey_start;
    }

    @Override
    public Class<SurveyViewModel> getViewModelClass() {
        return SurveyViewModel.class;
    }

    @Override
    public void bindDataToViews() {
        // 绑定 viewModel 到 layout
        binding.setViewModel(viewModel);

        // 隐藏 ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

    }

    @Override
    public void setupListeners() {
        // 添加测试记录按钮点击事件
        binding.btnRecord.setOnClickListener(v -> {
            // A new dialog is built on each tap.
            TestRecordBottomDialog dialog = new TestRecordBottomDialog(this);
            dialog.show();
        });

        // 返回按钮
        binding.ivBack.setOnClickListener(v -> finish());

        // 开始新测试按钮
        binding.btnStart.setOnClickListener(v -> {
            // This screen finishes once the quiz is opened, so it is not left on the back stack
            // beneath the quiz.
            startActivity(new Intent(SurveyStartActivity.this, QuizActivity.class));
            // 当前界面被销毁
            finish();
        });
    }
}
