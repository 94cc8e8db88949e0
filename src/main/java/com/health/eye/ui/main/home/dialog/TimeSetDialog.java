/*
 * Shows a 24-hour TimePicker preset to the current time in the Asia/Shanghai zone and reports the
 * chosen hour and minute, or a cancel, through a Callback. The title and callback must be set
 * before show, since onCreate builds the views and reads the title there; an empty title falls
 * back to a default prompt.
 */
package com.health.eye.ui.main.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.health.eye.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间设置Dialog
 */
public class TimeSetDialog extends Dialog {

	private Callback callback;

	private String title;

	/**
	 * Kept in step with the picker by the change listener; the confirm button reads the picker
	 * directly instead of these fields.
	 */
	private int hour;

	private int minute;

	public void setTitle(String title) {
		this.title = title;
	}

	public TimeSetDialog(@NonNull Context context,Callback callback) {
		super(context);
		this.callback = callback;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public TimeSetDialog(@NonNull Context context) {
		super(context);
	}

	protected TimeSetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_time);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window window = getWindow();
		if (window != null) {
			lp.copyFrom(window.getAttributes());
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);
		}
		initViews();
		// Blocks back presses and outside touches, so the dialog closes only through its two
		// buttons, each of which notifies the callback when one is set.
		setCancelable(false);
	}

	private void initViews() {
		TextView titleTextView = findViewById(R.id.tv_tile);

		if (TextUtils.isEmpty(title)) {
			titleTextView.setText("请选择时间");
		} else {
			titleTextView.setText(title);
		}
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"), Locale.CHINA);
		TimePicker timePicker = findViewById(R.id.time_picker);
		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
			@Override
			public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
				hour = hourOfDay;
				TimeSetDialog.this.minute = minute;
			}
		});
		// Presets the picker to the current time in Asia/Shanghai, whatever zone the device uses.
		timePicker.setMinute(c.get(Calendar.MINUTE));
		timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));

		findViewById(R.id.btn_cancel).setOnClickListener(v -> {
			dismiss();
			// Dismisses first, then notifies; the null check lets a dialog built without a
			// callback still close.
			if (callback != null) {
				callback.onCancel();
			}
			ToastUtils.showShort("您取消了时间设置");
		});
		findViewById(R.id.btn_sure).setOnClickListener(v -> {
			// Reports before dismissing, so a callback that opens another dialog does so while
			// this one is still showing.
			if (callback != null) {
				callback.onTimeSet(timePicker.getHour(),timePicker.getMinute());
			}
			dismiss();
		});
	}

	public interface Callback {
		void onTimeSet(int hour,int minute);

        void onCancel();
    }
}
