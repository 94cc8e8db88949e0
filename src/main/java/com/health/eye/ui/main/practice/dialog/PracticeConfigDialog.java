/*
 * Lets the user toggle animation, voice and background music before practice, storing each choice
 * in the "function_config" SPUtils store under is_open_animation, is_open_voice and
 * is_open_bg_music. Each toggle is saved immediately, so a change persists even if the user then
 * cancels. The start button reads the three stored values back, passes them as extras to
 * PracticeVideoActivity, starts it and closes the dialog.
 */
package com.health.eye.ui.main.practice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.health.eye.R;
import com.health.eye.ui.practice.PracticeVideoActivity;

public class PracticeConfigDialog extends Dialog {

    public PracticeConfigDialog(@NonNull Context context) {
        super(context);
    }

    public PracticeConfigDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PracticeConfigDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_config_play);
        // Copies the window's attributes, then forces full width and content height. Nothing is
        // resized when there is no window.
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
     * Persists one switch state to the same store that initViews reads from, so the next opening
     * shows the saved value.
     */
    private void modifyConfig(String key,boolean value){
        SPUtils utils = SPUtils.getInstance("function_config");
        utils.put(key, value);
    }

    private void initViews(){

        // getBoolean without a default returns false for keys never saved, so on first use all
        // three switches start off.
        SPUtils utils = SPUtils.getInstance("function_config");

        Switch animationSwitch = findViewById(R.id.switch_animation);
        // The saved state is applied before the listener is attached, so restoring it does not
        // trigger a redundant write.
        animationSwitch.setChecked(utils.getBoolean("is_open_animation"));
        animationSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> modifyConfig("is_open_animation",isChecked));

        Switch voiceSwitch = findViewById(R.id.switch_voice);
        voiceSwitch.setChecked(utils.getBoolean("is_open_voice"));
        voiceSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> modifyConfig("is_open_voice",isChecked));

        Switch musicSwitch = findViewById(R.id.switch_bg_music);
        musicSwitch.setChecked(utils.getBoolean("is_open_bg_music"));
        musicSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> modifyConfig("is_open_bg_music",isChecked));

        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // The extras come from the store, not from the switches. This matches the switches only
        // because every toggle has already been written. Note that the extra names (isAnimation,
        // isVoiceOpen, isMusic) differ from the storage keys.
        findViewById(R.id.btn_start).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PracticeVideoActivity.class);
            intent.putExtra("isAnimation",utils.getBoolean("is_open_animation"));
            intent.putExtra("isVoiceOpen",utils.getBoolean("is_open_voice"));
            intent.putExtra("isMusic",utils.getBoolean("is_open_bg_music"));

            getContext().startActivity(intent);
            // Dismisses only after startActivity returns, so the dialog closes once the practice
            // screen has been requested.
            dismiss();
        });
    }



}
