/*
 * Shows a service WeChat contact and a resource code in a full-width dialog. Each has a copy
 * button that puts the raw value on the clipboard through CopyUtil and then shows a long toast.
 * Both values must be set before the first show, because onCreate writes the display text into the
 * views only once.
 */
package com.health.eye.ui.main.resource;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.health.eye.R;
import com.health.eye.util.CopyUtil;

public class ResourceCodeDialog extends Dialog {

    /**
     * Holds the raw value. The getter adds a label for display, while the copy action uses this
     * field unchanged.
     */
    private String serviceWx;
    private String resourceCode;

    public ResourceCodeDialog(@NonNull Context context) {
        super(context);
    }

    public ResourceCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ResourceCodeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setServiceWx(String serviceWx) {
        this.serviceWx = serviceWx;
    }

    /**
     * Returns an empty string for null or empty input, so the text view shows nothing. Otherwise
     * it returns the label followed by the value; for example, "abc" becomes the label plus "abc".
     */
    public String getServiceWx() {
        return TextUtils.isEmpty(serviceWx)?"":"客服微信: "+serviceWx;
    }

    /**
     * Uses the same rule as getServiceWx: blank input gives an empty string, and any other value
     * is prefixed with the resource code label.
     */
    public String getResourceCode() {
        return TextUtils.isEmpty(resourceCode)?"":"资料兑换码: "+resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_resource_code);
        // Expands the dialog to full screen width and wraps its height, keeping the other window
        // attributes. This is skipped when there is no window.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        initViews();
        setCancelable(true);
    }


    private void initViews(){
        TextView tvCopyWx = findViewById(R.id.tv_copy_service_wx);
        TextView tvWXInfo = findViewById(R.id.tv_service_wx);
        tvWXInfo.setText(getServiceWx());
        tvCopyWx.setOnClickListener(v -> {
            // Copies the bare serviceWx field, not the labelled display text, so the clipboard
            // holds only the contact value.
            CopyUtil.Companion.copyToClipboard(getContext(),serviceWx,"客服微信");
            ToastUtils.showLong("客服微信已复制到剪切板");
        });

        TextView tvCopyCode = findViewById(R.id.tv_copy_code);
        TextView tvCodeInfo = findViewById(R.id.tv_resource_code);
        tvCodeInfo.setText(getResourceCode());
        tvCopyCode.setOnClickListener(v -> {
            // Copies the bare resource code without its label. The toast is shown right after the
            // copy call, whatever value was copied.
            CopyUtil.Companion.copyToClipboard(getContext(),resourceCode,"资料兑话码");
            ToastUtils.showLong("资料兑话码已复制到剪切板");
        });


        // Close is the only button that dismisses the dialog. The copy buttons leave it open.
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }

}
