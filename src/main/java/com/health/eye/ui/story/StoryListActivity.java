/*
 * Shows a vertical, divider-separated list of stories under a fixed title, with an up arrow that
 * finishes the screen. bindDataToViews pulls the list from StoryListViewModel synchronously and
 * passes it to setupTipsRecyclerView. That method builds a StoryAdapter that holds this activity
 * and attaches it.
 */
package com.health.eye.ui.story;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.health.eye.R;
import com.health.eye.base.BaseActivity;
import com.health.eye.databinding.ActivityStoryListBinding;

import java.util.List;

public class StoryListActivity extends BaseActivity<ActivityStoryListBinding, StoryListViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_story_list;
    }

    @Override
    public Class<StoryListViewModel> getViewModelClass() {
        return StoryListViewModel.class;
    }

    @Override
    public void bindDataToViews() {
        binding.setViewModel(viewModel);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("护眼小故事");
        }

        // 设置RecyclerView
        setupTipsRecyclerView(viewModel.getStoryList());
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity directly, so nothing else in the back stack is
        // touched.
        if (item.getItemId() == android.R.id.home) {
            // 处理返回按钮点击事件
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call adds another divider decoration, so calling this again on the same RecyclerView
     * stacks dividers.
     */
    private void setupTipsRecyclerView(List<StoryData> storyDataList) {
        // On null or empty data the adapter is removed and no layout manager or divider is added.
        if (storyDataList == null || storyDataList.isEmpty()) {
            // 如果没有数据，清空适配器
            binding.recyclerList.setAdapter(null);
            return;
        }

        // 初始化适配器
        StoryAdapter tipsAdapter = new StoryAdapter(storyDataList);
        // The adapter receives the activity before it is attached.
        tipsAdapter.setActivity(this);

        // 设置RecyclerView的布局管理器
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        // 添加分割线
        binding.recyclerList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // 应用适配器
        binding.recyclerList.setAdapter(tipsAdapter);

    }
}
