// Stand-in for the material-intro library (com.heinrichreimersoftware.materialintro): only the members this app calls.
package com.heinrichreimersoftware.materialintro.app;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：可左右滑动的若干页，底部是“上一步”“下一步”按钮
 */
public class IntroActivity extends AppCompatActivity {

    private final List<SimpleSlide> mSlides = new ArrayList<>();
    private boolean mFullscreen;
    private boolean mButtonBackVisible = true;
    private boolean mButtonNextVisible = true;
    private ViewPager mPager;
    private Button mButtonBack;
    private Button mButtonNext;

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mSlides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mSlides.get(position).createView(container.getContext());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    /** 须在 super.onCreate 之前调用 */
    public void setFullscreen(boolean fullscreen) {
        mFullscreen = fullscreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (mFullscreen) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mPager = new ViewPager(this);
        mPager.setId(View.generateViewId());
        mPager.setAdapter(mAdapter);
        root.addView(mPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mButtonBack = addButton(root, "上一步", Gravity.BOTTOM | Gravity.START, -1);
        mButtonNext = addButton(root, "下一步", Gravity.BOTTOM | Gravity.END, 1);
        setButtonBackVisible(mButtonBackVisible);
        setButtonNextVisible(mButtonNextVisible);
        setContentView(root);
    }

    private Button addButton(FrameLayout root, String text, int gravity, int step) {
        Button button = new Button(this);
        button.setText(text);
        // On the last slide the next button asks for an item past the end, which ViewPager clamps,
        // so nothing happens; material-intro's next button finishes the intro there by default.
        button.setOnClickListener(v -> mPager.setCurrentItem(mPager.getCurrentItem() + step));
        root.addView(button, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    public void addSlide(SimpleSlide slide) {
        mSlides.add(slide);
        mAdapter.notifyDataSetChanged();
    }

    public void setButtonBackVisible(boolean visible) {
        mButtonBackVisible = visible;
        if (mButtonBack != null) {
            mButtonBack.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setButtonNextVisible(boolean visible) {
        mButtonNextVisible = visible;
        if (mButtonNext != null) {
            mButtonNext.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
