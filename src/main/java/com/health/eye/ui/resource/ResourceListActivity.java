/*
 * Shows a vertical list of resource entries under a fixed title, with an up arrow that finishes
 * the screen. bindDataToViews pulls the list from ResourceListViewModel synchronously and hands it
 * to setupTipsRecyclerView. That method builds a ResourceAdapter, gives it this activity, and
 * attaches it to the RecyclerView.
 */
package com.health.eye.ui.resource;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.health.eye.R;
import com.health.eye.base.BaseActivity;
import com.health.eye.databinding.ActivityResourceListBinding;

import java.util.List;

public class ResourceListActivity extends BaseActivity<ActivityResourceListBinding, ResourceListViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_resource_list;
    }

    @Override
    public Class<ResourceListViewModel> getViewModelClass() {
        return ResourceListViewModel.class;
    }

    @Override
    public void bindDataToViews() {
        binding.setViewModel(viewModel);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("眼睛保健资源");
        }

        // 设置RecyclerView
        setupTipsRecyclerView(viewModel.getResourceList());
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity instead of relying on a parent-activity declaration.
        if (item.getItemId() == android.R.id.home) {
            // 处理返回按钮点击事件
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupTipsRecyclerView(List<ResourceData> resourceDataList) {
        // On null or empty data the adapter is removed and no layout manager is set, so the list
        // shows nothing.
        if (resourceDataList == null || resourceDataList.isEmpty()) {
            // 如果没有数据，清空适配器
            binding.recyclerResource.setAdapter(null);
            return;
        }

        // 初始化适配器
        ResourceAdapter resourceAdapter = new ResourceAdapter(resourceDataList);
        // The adapter receives the activity reference before it is attached to the RecyclerView.
        resourceAdapter.setActivity(this);

        // 设置RecyclerView的布局管理器
        binding.recyclerResource.setLayoutManager(new LinearLayoutManager(this));

        // 应用适配器
        binding.recyclerResource.setAdapter(resourceAdapter);

    }
}
