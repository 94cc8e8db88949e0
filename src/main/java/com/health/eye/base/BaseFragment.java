/*
 * Fragment base that inflates its data-bound layout in onCreateView and hands setup to two
 * subclass hooks once the view exists.
 */
package com.health.eye.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Fragment基类：创建视图时绑定布局，视图创建后依次调用initData和initView
 * binding在视图销毁后置为null
 */
public abstract class BaseFragment<VB extends ViewDataBinding> extends Fragment {

    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container, because the fragment framework adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Uses the view's lifecycle rather than the fragment's, so binding observers stop when the
        // view is destroyed even if the fragment stays alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData always runs before initView, and binding is already set for both.
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the view hierarchy; code running after this sees binding as null.
        binding = null;
    }

    /** 布局id */
    protected abstract int getLayoutId();

    /** 初始化数据 */
    protected abstract void initData();

    /** 初始化视图 */
    protected abstract void initView();
}
