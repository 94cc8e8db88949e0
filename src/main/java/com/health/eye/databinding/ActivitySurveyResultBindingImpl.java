/*
 * Binds the survey-result layout to a SurveyViewModel that may be null. The layout is a
 * LinearLayout root with an eye-status image, result and plan texts, and two action views.
 * mapBindings fills a nine-slot array from the root and the id table. The private constructor
 * passes slots 1 to 8 to the superclass and keeps slot 0 as the root. A dirty-flag word guarded by
 * this object's lock is set by invalidateAll, which also requests a rebind, cleared by
 * executeBindings, and read by hasPendingBindings.
 */
package com.health.eye.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health.eye.R;

public class ActivitySurveyResultBindingImpl extends ActivitySurveyResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_eye_status, 1);
        sViewsWithIds.put(R.id.tv_result, 2);
        sViewsWithIds.put(R.id.tv_result_desc, 3);
        sViewsWithIds.put(R.id.tv_promote, 4);
        sViewsWithIds.put(R.id.tv_plan1, 5);
        sViewsWithIds.put(R.id.tv_plan2, 6);
        sViewsWithIds.put(R.id.btn_open_now, 7);
        // Slots run from 1 to 8 after the root's slot 0, which is why mapBindings is asked for 9.
        sViewsWithIds.put(R.id.tv_back_to_home, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySurveyResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySurveyResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[7], the
        // btn_open_now TextView, goes first, and the ImageView from bindings[1] goes second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit, so hasPendingBindings stays
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.health.eye.ui.survey.SurveyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.health.eye.ui.survey.SurveyViewModel ViewModel) {
        // Stores the view model without setting a dirty bit, so no rebind follows from this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
