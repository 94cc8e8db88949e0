/*
 * Shows the outcome of a finished questionnaire: the SurveyResultBean passed under "data" fills
 * the grade, advice and two plan texts, and its health status picks an eye image. From here the
 * user can go to the main screen, closing this one, or start the reminder service.
 */
package com.health.eye.ui.survey;

import static com.health.eye.ui.survey.SurveyResultBean.HEALTH_STATUS_BAD;
import static com.health.eye.ui.survey.SurveyResultBean.HEALTH_STATUS_EXCELLENT;
import static com.health.eye.ui.survey.SurveyResultBean.HEALTH_STATUS_GOOD;
import static com.health.eye.ui.survey.SurveyResultBean.HEALTH_STATUS_MIDDLE;
import static com.health.eye.ui.survey.SurveyResultBean.HEALTH_STATUS_NOT_FIT;

import android.content.Intent;

import androidx.appcompat.app.ActionBar;

import com.health.eye.R;
import com.health.eye.base.BaseActivity;
import com.health.eye.databinding.ActivitySurveyResultBinding;
import com.health.eye.service.ReminderService;
import com.health.eye.ui.main.MainActivity;

/**
 * 问卷结果页面
 */
public class SurveyResultActivity extends BaseActivity<ActivitySurveyResultBinding, SurveyViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_survey_result;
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

        // 获取数据并更新UI
        Intent intent = getIntent();
        if (intent != null) {
            // QuizActivity puts the bean under the "data" key; when the extra is missing the text
            // views and image keep whatever the layout gives them.
            SurveyResultBean resultBean = (SurveyResultBean) intent.getSerializableExtra("data");
            if (resultBean != null) {
                // 显示问题等级
                binding.tvResult.setText(resultBean.getHealth());
                // 显示结果建议
                binding.tvResultDesc.setText(resultBean.getAdvice());
                // 显示图片
                setPictureByHealthStatus(resultBean.getHealthStatus());
                // 显示计划一
                binding.tvPlan1.setText(resultBean.getPlan1());
                // 显示计划二
                binding.tvPlan2.setText(resultBean.getPlan2());
            }
        }

    }

    // 显示图片
    private void setPictureByHealthStatus(int healthStatus) {
        // NOT_FIT and the default case share the no_test image, so HEALTH_STATUS_UNKNOWN (-1), the
        // bean's starting value, also shows it.
        switch (healthStatus) {
            case HEALTH_STATUS_NOT_FIT:
                binding.ivEyeStatus.setImageResource(R.mipmap.no_test);
                break;
            case HEALTH_STATUS_BAD:
                binding.ivEyeStatus.setImageResource(R.mipmap.poor);
                break;
            case HEALTH_STATUS_MIDDLE:
                binding.ivEyeStatus.setImageResource(R.mipmap.medium);
                break;
            case HEALTH_STATUS_GOOD:
                binding.ivEyeStatus.setImageResource(R.mipmap.good);
                break;
            case HEALTH_STATUS_EXCELLENT:
                binding.ivEyeStatus.setImageResource(R.mipmap.excellent);
                break;
            // 待测
            default:
                binding.ivEyeStatus.setImageResource(R.mipmap.no_test);
                break;
        }
    }

    @Override
    public void setupListeners() {
        binding.tvBackToHome.setOnClickListener(v -> {
            // The main screen is started as a new activity and this one is finished, so pressing
            // back from there does not return to the result.
            startActivity(new Intent(SurveyResultActivity.this, MainActivity.class));
            finish();
        });
        binding.btnOpenNow.setOnClickListener(v->startEyeRelaxReminder());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void startEyeRelaxReminder() {
        // The reminder goes through ReminderService's static helper with this activity as context,
        // and the result screen stays open afterwards.
        ReminderService.startService(this);
    }
}
