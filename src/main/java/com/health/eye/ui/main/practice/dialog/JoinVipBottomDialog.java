/*
 * Presents a membership bottom sheet with three plan radio buttons, a voucher link, a pay button
 * and a share section. The isChannel flag, fixed at construction, decides in initViews whether the
 * code section is hidden and the voucher link retitled. The voucher link opens a ConvertCodeDialog
 * stacked above the sheet.
 */
package com.health.eye.ui.main.practice.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.health.eye.R;

public class JoinVipBottomDialog extends BottomSheetDialog {

    /**
     * Set only through the two-argument constructor. The default of false leaves the code section
     * visible and the voucher text unchanged.
     */
    private boolean mIsChannel = false;

    public JoinVipBottomDialog(@NonNull Context context) {
        super(context);
    }

    public JoinVipBottomDialog(@NonNull Context context, boolean isChannel) {
        super(context);
        mIsChannel = isChannel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is null, so the attach flag has no effect and the returned view is the
        // inflated layout's root, which then becomes the content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_join_vip, null, true);
        setContentView(view);
        // Takes the current window attributes and widens the sheet to full screen width with
        // wrap-content height. A missing window skips this step.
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
        RadioButton rbSeason = findViewById(R.id.rb_season);
        rbSeason.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });

        RadioButton rbYear = findViewById(R.id.rb_year);
        rbYear.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });

        RadioButton rbLifetime = findViewById(R.id.rb_lifetime);
        rbLifetime.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });

        LinearLayout codeLayout = findViewById(R.id.layout_code);
        TextView tvVoucher = findViewById(R.id.btn_get_voucher);
        // Each tap builds a new ConvertCodeDialog, which opens over this sheet without closing it.
        tvVoucher.setOnClickListener(v->{
            ConvertCodeDialog dialog = new ConvertCodeDialog(getContext());
            dialog.show();
        });

        // In channel mode, hides the code section and relabels the voucher link as a prompt to
        // enter a redemption code for a coupon. The null check covers layouts that lack
        // layout_code; in that case the voucher text stays as it is.
        if (mIsChannel&&codeLayout!=null){
            codeLayout.setVisibility(View.GONE);
            tvVoucher.setText("输入兑换码领取优惠券");
        }

        TextView tvPay = findViewById(R.id.btn_pay);
        tvPay.setOnClickListener(v->{

        });

        TextView tvShareCode = findViewById(R.id.tv_share_code);

        TextView tvShareInfo = findViewById(R.id.tv_share_info);

        TextView tvShare = findViewById(R.id.btn_share_now);
        tvShare.setOnClickListener(v->{

        });
    }



}
