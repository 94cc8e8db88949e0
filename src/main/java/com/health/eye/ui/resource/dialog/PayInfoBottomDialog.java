/*
 * Bottom sheet offering voucher, pay and share actions for one ResourceData. The resource comes
 * from the two-argument constructor or from setResourceData. It must be set before the dialog is
 * first shown, because onCreate calls initViews, which reads its price for the pay label. onCreate
 * inflates the layout, stretches the window to full width and then wires the buttons. The share
 * button opens ShareUtils with a fixed address and dismisses the dialog.
 */
package com.health.eye.ui.resource.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.health.eye.R;
import com.health.eye.ui.resource.ResourceData;
import com.health.eye.util.ShareUtils;

public class PayInfoBottomDialog extends BottomSheetDialog {
    private ResourceData resourceData;

    public void setResourceData(ResourceData resourceData) {
        this.resourceData = resourceData;
    }

    public PayInfoBottomDialog(Context context) {
        super(context);
    }

    public PayInfoBottomDialog(Context context, ResourceData resourceData) {
        super(context);
        this.resourceData = resourceData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null root the attach flag has no effect and the layout's root parameters are not
        // applied, so the window sizing below sets the width instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_resource_pay, null, true);
        setContentView(view);
        // Copying the current window attributes first keeps every other setting, and only width
        // and height are overridden.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            params.copyFrom(window.getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        // Runs after setContentView, because findViewById searches the content view set there.
        initViews();

        setCancelable(true);
    }

    private void initViews() {
        LinearLayout qrCodeLayout = findViewById(R.id.layout_code);
        TextView tvVoucher = findViewById(R.id.btn_get_voucher);
        tvVoucher.setOnClickListener(v -> {
        });
        TextView tvPay = findViewById(R.id.btn_pay);
        // The label is built once, during onCreate, so a later setResourceData call does not
        // update it.
        tvPay.setText(String.format("支付¥%s", resourceData.getPrice()));
        tvPay.setOnClickListener(v -> {
        });

        TextView tvShare = findViewById(R.id.btn_share_now);
        tvShare.setOnClickListener(v -> {
            String shareUrl;
            // Both branches share the same fixed address and then dismiss, so resourceData does
            // not change what is shared.
            if (resourceData != null) {
                shareUrl = "https://example.com/resource/1";
                ShareUtils.shareUrl(getContext(), shareUrl);
                // 在这里可以关闭弹窗
                dismiss();
            } else {
                shareUrl = "https://example.com/resource/1";
                ShareUtils.shareUrl(getContext(), shareUrl);
                // 在这里可以关闭弹窗
                dismiss();
            }
        });
    }
}
