/*
 * Concrete binding for activity_login. mapBindings fills an array with the root at slot 0 and each
 * view with an id at the slot given by sViewsWithIds, and the constructor casts those slots into
 * the parent's fields. The layout has no binding expressions, so the dirty-flag code only marks
 * and clears state without updating any view.
 */
package com.health.eye.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health.eye.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include entries: the two included layouts are reached by id through slots 2 and 3 and
        // bound with their own bind methods instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tile, 1);
        sViewsWithIds.put(R.id.layout_phone_login, 2);
        sViewsWithIds.put(R.id.layout_psd_login, 3);
        sViewsWithIds.put(R.id.tv_switch_code, 4);
        sViewsWithIds.put(R.id.tv_forget, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.checkbox_agree, 7);
        sViewsWithIds.put(R.id.tv_server_agreement, 8);
        sViewsWithIds.put(R.id.tv_privacy_agreement, 9);
        sViewsWithIds.put(R.id.tv_wx_login, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btnLogin comes from
        // slot 6 and tvTile from slot 1. The leading 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (bindings[2] != null) ? com.health.eye.databinding.LayoutPhoneLoginBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[3] != null) ? com.health.eye.databinding.LayoutPsdLoginBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/activity_login_0" tag from the root now that mapping has used it;
        // setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer below, so it replaces the all-ones starting value with
        // the fixed non-zero value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // clears it.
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
        // Variable id 1 is the one the mapper names "viewModel". Any other id returns false, and a
        // value of another type fails the cast.
        if (1 == variableId) {
            setViewModel((com.health.eye.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.health.eye.ui.login.LoginViewModel ViewModel) {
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
            // Flags are copied and cleared under the lock; nothing reads the copy, because no view
            // depends on the variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
