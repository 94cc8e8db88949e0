/*
 * Shows a first-launch intro of five full-screen image slides with the material-intro library.
 * Only the last slide has a call-to-action button; it stores false under is_first_time, opens
 * LoginActivity and finishes this activity so Back does not return to the intro.
 */
package com.health.eye.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.health.eye.R;
import com.health.eye.ui.login.LoginActivity;
import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

public class AppIntroActivity extends IntroActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullscreen(true);
        super.onCreate(savedInstanceState);

        addSlide(new SimpleSlide.Builder()
                .image(R.mipmap.index_pic_phone_time)
                .background(R.color.white)
                .build());

        addSlide(new SimpleSlide.Builder()
                .image(R.mipmap.index_pic_eye_issue)
                .background(R.color.white)
                .build());
        addSlide(new SimpleSlide.Builder()
                .image(R.mipmap.index_pic_work_day)
                .background(R.color.white)
                .build());

        addSlide(new SimpleSlide.Builder()
                .image(R.mipmap.index_pic_doctor)
                .background(R.color.white)
                .build());

        addSlide(new SimpleSlide.Builder()
                .image(R.mipmap.index_pic_protect_now)
                .background(R.color.white)
                .buttonCtaLabel("立即使用")
                .buttonCtaClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setFirstLaunch(false);
                        startActivity(new Intent(AppIntroActivity.this, LoginActivity.class));
                        finish();
                    }
                })
                .build());


        // With Next and Back hidden, slides change by swiping and the only way forward is the last
        // slide's button.
        setButtonNextVisible(false);
        setButtonBackVisible(false);
    }

    /**
     * @description 设置第一次启动标志位
     */
    public void setFirstLaunch(boolean isFirstLaunch) {
        // Written to the named SPUtils file api_base_config rather than the default preferences
        // file.
        SPUtils.getInstance("api_base_config").put("is_first_time", isFirstLaunch);
    }

    @Override
    public void setButtonNextVisible(boolean visible) {
        super.setButtonNextVisible(visible);
    }

}
