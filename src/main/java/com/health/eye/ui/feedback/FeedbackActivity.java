/*
 * Lets the user type feedback and submit it through FeedbackViewModel, then closes once the view
 * model's sent LiveData reports true. Blank input is rejected with a toast before the view model
 * is called.
 */
package com.health.eye.ui.feedback;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.health.eye.R;

/**
 * 意见反馈页面：填写反馈内容后提交
 */
public class FeedbackActivity extends AppCompatActivity {

    private FeedbackViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Scoped to this activity, so the same view model and its sent state survive a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("意见反馈");
        }

        EditText etFeedback = findViewById(R.id.et_story);
        findViewById(R.id.btn_contribute).setOnClickListener(v -> {
            // Trimmed first, so input made only of spaces counts as empty.
            String content = etFeedback.getText().toString().trim();
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            viewModel.feedback(content);
        });
        // With this activity as owner, updates are delivered only while it is started, and the
        // observer is dropped on destroy.
        viewModel.sent.observe(this, sent -> {
            if (sent) {
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // 处理返回按钮点击事件
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
