// Stand-in for the material-intro library (com.heinrichreimersoftware.materialintro): only the members this app calls.
package com.heinrichreimersoftware.materialintro.slide;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

/**
 * 引导页的一页：背景色、一张图片，以及可选的操作按钮
 */
public class SimpleSlide {

    private final int mImageRes;
    private final int mBackgroundRes;
    private final String mButtonCtaLabel;
    private final View.OnClickListener mButtonCtaClickListener;

    private SimpleSlide(Builder builder) {
        mImageRes = builder.mImageRes;
        mBackgroundRes = builder.mBackgroundRes;
        mButtonCtaLabel = builder.mButtonCtaLabel;
        mButtonCtaClickListener = builder.mButtonCtaClickListener;
    }

    /** 生成这一页的界面 */
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        if (mBackgroundRes != 0) {
            layout.setBackgroundColor(ContextCompat.getColor(context, mBackgroundRes));
        }
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (mImageRes != 0) {
            image.setImageResource(mImageRes);
        }
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (mButtonCtaLabel != null) {
            Button button = new Button(context);
            button.setText(mButtonCtaLabel);
            button.setOnClickListener(mButtonCtaClickListener);
            layout.addView(button, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }

    public static class Builder {

        private int mImageRes;
        private int mBackgroundRes;
        private String mButtonCtaLabel;
        private View.OnClickListener mButtonCtaClickListener;

        public Builder image(int imageRes) {
            mImageRes = imageRes;
            return this;
        }

        /** 背景颜色资源 */
        public Builder background(int backgroundRes) {
            mBackgroundRes = backgroundRes;
            return this;
        }

        public Builder buttonCtaLabel(String buttonCtaLabel) {
            mButtonCtaLabel = buttonCtaLabel;
            return this;
        }

        public Builder buttonCtaClickListener(View.OnClickListener buttonCtaClickListener) {
            mButtonCtaClickListener = buttonCtaClickListener;
            return this;
        }

        /**
         * A slide built without background() is accepted here, and createView then leaves the
         * background unset; material-intro's Builder.build() instead throws
         * IllegalArgumentException when no background has been given.
         */
        public SimpleSlide build() {
            return new SimpleSlide(this);
        }
    }
}
