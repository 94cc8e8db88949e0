/*
 * Shows a full-width confirmation dialog with a title, body text, a cancel button that closes it
 * and a confirm button whose click handler the caller supplies. Callers must set the title,
 * content and confirm listener before the dialog is first shown. onCreate copies them into the
 * views only once, so later setter calls do not change what is already on screen.
 */
package com.health.eye.ui.main.mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.health.eye.R;

public class CommonDialog extends Dialog {
    /**
     * Empty defaults mean a dialog shown without calling the setters displays blank text.
     */
    private String title = "";
    private String content = "";
    /**
     * If this is never set, the confirm button receives a null listener and tapping it runs no
     * handler.
     */
    private View.OnClickListener sureClickListener = null;

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommonDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setTitleString(String title){
        this.title = title;
    }
    public void setContentString(String content){
        this.content = content;
    }

    public void setSureClickListener(View.OnClickListener sureClickListener){
        this.sureClickListener = sureClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Starts from the window's current attributes so other settings survive, then stretches
        // the dialog to the screen width and fits its height to the content. Sizing is skipped if
        // there is no window.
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

    /**
     * Writes one boolean into the "api_base_config" SPUtils store under the given key.
     */
    private void modifyConfig(String key,boolean value){
        SPUtils utils = SPUtils.getInstance("api_base_config");
        utils.put(key, value);
    }

    private void initViews(){
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(title);

        TextView contentTV = findViewById(R.id.content);
        contentTV.setText(content);

        // Only cancel dismisses here. The confirm button does not close the dialog by itself, so
        // the supplied listener must call dismiss if it should close.
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.sure).setOnClickListener(sureClickListener);
    }



}
