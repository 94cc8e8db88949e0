/*
 * Shows a full-width confirmation dialog with an amount in its text field and a button that closes
 * it. The caller must call setMoney before the dialog is first shown, because onCreate reads money
 * only once, through initViews. A later setMoney call does not change the text on screen.
 */
package com.health.eye.ui.main.practice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.health.eye.R;

import java.util.Locale;

/**
 * 兑换成功弹窗：显示兑换到的金额
 */
public class ConvertOkDialog extends Dialog {
    private long money;

    public ConvertOkDialog(@NonNull Context context) {
        super(context);
    }

    public void setMoney(long money) {
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_convert_code2);
        // Copies the window's current attributes so that only the size changes: the width fills
        // the screen and the height wraps the content.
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
        EditText moneyEdt = findViewById(R.id.et_exchange_code);
        // For a money value of 5, the field shows "5元".
        moneyEdt.setText(String.format(Locale.CHINESE, "%d元", money));
        findViewById(R.id.btn_next).setOnClickListener(v->{ dismiss();});
    }

}
