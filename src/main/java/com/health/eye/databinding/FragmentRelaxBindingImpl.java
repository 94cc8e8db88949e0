/*
 * Concrete binding for the relax layout. A static table gives each of seventeen view ids a slot;
 * mapBindings fills an eighteen-slot array from the view tree, and the constructor passes those
 * slots to the parent's fields by index. Slot 0 is the root LinearLayout. A single dirty-flag
 * word, read and written under the instance lock, records pending work: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it. No observable
 * fields are tracked and executeBindings writes to no view.
 */
package com.health.eye.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.health.eye.R;

public class FragmentRelaxBindingImpl extends FragmentRelaxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root; each must stay unique and below
        // the 18 passed to mapBindings, e.g. tv_time takes slot 14 and ends up in tvTime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_state, 1);
        sViewsWithIds.put(R.id.tv_eye_promote, 2);
        sViewsWithIds.put(R.id.tv_eye_state, 3);
        sViewsWithIds.put(R.id.btn_do_eye_test, 4);
        sViewsWithIds.put(R.id.iv_gray_indicator, 5);
        sViewsWithIds.put(R.id.iv_pink_indicator, 6);
        sViewsWithIds.put(R.id.iv_yellow_indicator, 7);
        sViewsWithIds.put(R.id.iv_green_indicator, 8);
        sViewsWithIds.put(R.id.iv_blue_indicator, 9);
        sViewsWithIds.put(R.id.tv_relax_time, 10);
        sViewsWithIds.put(R.id.tv_practice_time, 11);
        sViewsWithIds.put(R.id.tv_20_desc, 12);
        sViewsWithIds.put(R.id.btn_learn_more, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.iv_start, 15);
        sViewsWithIds.put(R.id.iv_btn_sound, 16);
        sViewsWithIds.put(R.id.btn_stop, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRelaxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root plus the seventeen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentRelaxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: bindings[4]
        // (btn_do_eye_test) becomes btnDoEyeTest and bindings[13] (btn_learn_more) becomes
        // btnLearnMore; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root view's tag to null before setRootTag attaches this binding to the root
        // so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first binding pass is scheduled through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with a single flag; any non-zero value counts as pending.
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
        // There are no child bindings, so the flag word alone decides the answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only one variable id belongs to this layout; any other id returns false and the argument
        // is ignored, so a caller can tell whether the variable applied.
        if (1 == variableId) {
            setViewModel((com.health.eye.ui.main.home.RelaxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.health.eye.ui.main.home.RelaxViewModel ViewModel) {
        // Stores the reference only: no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change arriving during
            // the pass sets fresh bits; the copy is not used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
