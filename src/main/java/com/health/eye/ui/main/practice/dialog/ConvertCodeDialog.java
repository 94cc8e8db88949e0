/*
 * Asks for a redemption code in a full-width dialog. The next button keeps the dialog open and
 * shows a short toast when the trimmed input is empty; otherwise it closes the dialog. Tapping the
 * title opens a ConvertOkDialog with a fixed amount of 100, shown on top of this dialog.
 */
package com.health.eye.ui.main.practice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.health.eye.R;

public class ConvertCodeDialog extends Dialog {
    public ConvertCodeDialog(@NonNull Context context) {
        super(context);
    }

    public ConvertCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ConvertCodeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_convert_code);
        // Copies the existing window attributes, then sets match-parent width and wrap-content
        // height. This is skipped when getWindow returns null.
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
        TextView tvTile = findViewById(R.id.tv_tile);
        // Creates a fresh ConvertOkDialog on every tap and leaves this dialog open underneath it.
        tvTile.setOnClickListener(v->{
            ConvertOkDialog okDialog = new ConvertOkDialog(getContext());
            okDialog.setMoney(100L);
            okDialog.show();
        });

        EditText codeEdt = findViewById(R.id.et_exchange_code);
        // Cancel closes the dialog without reading the input.
        findViewById(R.id.btn_cancel).setOnClickListener(v->{ dismiss();});
        findViewById(R.id.btn_next).setOnClickListener(v->{
            // Trimming makes whitespace-only input such as "   " count as empty, so it triggers
            // the toast instead of closing the dialog.
            String code = codeEdt.getText().toString().trim();
            if (code.isEmpty()){
                ToastUtils.showShort("请输入兑换码");
                return;
            }

            dismiss();
        });

    }

}
