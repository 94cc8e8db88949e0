/*
 * Generic activity base: the subclass supplies a layout id and a ViewModel class, and each
 * onCreate sets up the binding and view model before the subclass hooks run.
 */
package com.health.eye.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Activity基类：绑定布局、创建ViewModel，再依次调用bindDataToViews和setupListeners
 * 布局在onCreate中设置，子类可在super.onCreate之前请求窗口特性
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {

    protected B binding;

    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Lets LiveData used in layout expressions follow this activity's lifecycle.
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        // Both hooks run only after binding and viewModel are assigned. The view model is not
        // handed to the binding here, so a layout that reads it needs the subclass to set it.
        bindDataToViews();
        setupListeners();
    }

    /** 布局id */
    public abstract int getLayoutId();

    /** ViewModel的类型 */
    public abstract Class<VM> getViewModelClass();

    /** 绑定数据到视图 */
    public abstract void bindDataToViews();

    /** 设置监听事件 */
    public abstract void setupListeners();
}
