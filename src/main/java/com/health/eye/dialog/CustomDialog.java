/*
 * Shows a full-width dialog with a title, a message, and cancel and confirm buttons. Callers store
 * texts and listeners through the setters. onCreate inflates the layout and widens the window,
 * then initViews copies whatever was stored onto the views. The setters must therefore run before
 * the dialog is first created for their values to appear.
 */
package com.health.eye.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.health.eye.databinding.CustomDialogBinding;

/**
 * 通用提示弹窗：标题、内容、取消和确认按钮
 * 未设置的文字保留布局中的默认文字；未设置取消监听时点击取消关闭弹窗
 */
public class CustomDialog extends Dialog {
    private String title;
    private String message;
    private String cancelButtonText;
    private String confirmButtonText;
    private View.OnClickListener confirmClickListener;
    private View.OnClickListener cancelClickListener;

    public CustomDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Overloads rather than overrides Dialog.setTitle(CharSequence), so only a String argument
     * lands in this field.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
    }

    public void setConfirmButtonText(String confirmButtonText) {
        this.confirmButtonText = confirmButtonText;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        this.confirmClickListener = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        this.cancelClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomDialogBinding binding = CustomDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            // Copying the current attributes first keeps the window's other settings; only width
            // and height change, giving full screen width and a height sized to the content.
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        initViews(binding);
        setCancelable(true);
    }

    private void initViews(CustomDialogBinding binding) {
        if (title != null) {
            binding.dialogTitle.setText(title);
        }
        if (message != null) {
            binding.dialogMessage.setText(message);
        }
        if (cancelButtonText != null) {
            binding.btnCancel.setText(cancelButtonText);
        }
        if (confirmButtonText != null) {
            binding.btnConfirm.setText(confirmButtonText);
        }
        // A custom cancel listener replaces the default dismiss, so that listener must close the
        // dialog itself.
        binding.btnCancel.setOnClickListener(cancelClickListener != null ? cancelClickListener : v -> dismiss());
        // With a null listener the confirm button does nothing on click, and a set listener only
        // closes the dialog if it does so itself.
        binding.btnConfirm.setOnClickListener(confirmClickListener);
    }
}
