/*
 * Form screen where the user types a story and submits it through ContributeViewModel. The screen
 * closes only when the view model's submitted value becomes true. Blank input is caught before the
 * view model is called. The action bar's up arrow finishes the screen without submitting.
 */
package com.health.eye.ui.story;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.health.eye.R;

/**
 * 护眼小故事投稿页面：填写故事后提交
 */
public class ContributeActivity extends AppCompatActivity {

    private ContributeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contribute);
        viewModel = new ViewModelProvider(this).get(ContributeViewModel.class);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("欢迎投稿");
        }

        EditText etStory = findViewById(R.id.et_story);
        findViewById(R.id.btn_contribute).setOnClickListener(v -> {
            // The text is trimmed first, so input of only spaces counts as empty and shows a toast
            // instead of being sent.
            String story = etStory.getText().toString().trim();
            if (story.isEmpty()) {
                ToastUtils.showShort("请输入您的故事");
                return;
            }
            viewModel.submitStory(story);
        });
        // A false value leaves the form open, so the user can edit the text and press the button
        // again.
        viewModel.submitted.observe(this, submitted -> {
            if (submitted) {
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
