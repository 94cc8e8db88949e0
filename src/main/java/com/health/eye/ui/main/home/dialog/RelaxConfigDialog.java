/*
 * Lets the user set a work period, a do-not-disturb period and a voice-notification switch, all
 * kept in the "function_config" SPUtils store. onCreate widens the window and calls initViews,
 * which loads saved times into eight hour/minute fields, with -1 meaning not chosen. Tapping a
 * time label runs two chained TimeSetDialog pickers, start then end; isValidTime checks the pair,
 * and a failure or cancel resets all four fields of that period. The voice switch saves at once,
 * while times are written only when Complete finds all eight fields set.
 */
package com.health.eye.ui.main.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.health.eye.R;
import com.health.eye.util.TimeUtils;

import java.util.Locale;

/**
 * 功能设置dialog
 */
public class RelaxConfigDialog extends Dialog {

	/**
	 * -1 marks an unset value; Complete refuses to save while any of the eight time fields is
	 * still -1.
	 */
	private int workStartHour = -1;

	private int workEndHour = -1;

	private int workStartMinute = -1;

	private int workEndMinute = -1;

	private int disturbStartHour = -1;

	private int disturbStartMinute = -1;

	private int disturbEndHour = -1;

	private int disturbEndMinute = -1;

	private SPUtils utils;

	private TextView workTimeTextView;

	private TextView disturbTextView;

	public RelaxConfigDialog(@NonNull Context context) {
		super(context);
	}

	public RelaxConfigDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
	}

	protected RelaxConfigDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_config_relax);
		// Must run before initViews, which reads the saved times and switch state through utils.
		utils = SPUtils.getInstance("function_config");
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window window = getWindow();
		if (window != null) {
			lp.copyFrom(window.getAttributes());
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);
		}
		initViews();
		// Back presses and outside touches cannot close the dialog, so it ends only through Cancel
		// or Complete.
		setCancelable(false);
	}

	/**
	 * 修改功能配置的开启或关闭
	 * @param action 配置项
	 * @param checked 状态
	 */
	private void modifyConfig(String action,boolean checked) {
		SPUtils utils = SPUtils.getInstance("function_config");
		utils.put(action,checked);
	}

	/**
	 * 是否是合法的时间，即结束时间是否小于开始时间，或者同一小时内结束时间与开始时间相差不超过30分钟
	 * @param startTimerHour 开始时间（小时）
	 * @param startTimerMinute 开始时间（分钟）
	 * @param endTimerHour 结束时间（小时）
	 * @param endTimerMinute 结束时间（分钟）
	 * @return 是否合法
	 */
	private boolean isValidTime(int startTimerHour,int startTimerMinute,int endTimerHour,int endTimerMinute) {
		// Rejects an earlier end hour, then within the same hour rejects an end not more than 30
		// minutes after the start: 9:00–9:20 fails (20 ≤ 30), 9:10–9:45 passes here (35), and
		// 9:40–9:10 fails because the end minute is not greater. A pair in different hours, such
		// as 9:50–10:05, skips the minute check and is left to TimeUtils.isEndTimeValid. Each
		// failing branch here shows a toast.
		if (endTimerHour < startTimerHour) {
			ToastUtils.showShort("结束时间小于开始时间");
			return false;
		}
		if (startTimerHour == endTimerHour) {
			if (endTimerMinute > startTimerMinute) {
				// 相差30分钟
				if (endTimerMinute - startTimerMinute <= 30) {
					ToastUtils.showShort("时间间隔过小，请重新设置");
					return false;
				}
			} else {
				ToastUtils.showShort("时间间隔过小，请重新设置");
				return false;
			}
		}
		return TimeUtils.isEndTimeValid(startTimerHour,startTimerMinute,endTimerHour, endTimerMinute);
	}


	private void initViews() {
		workTimeTextView = findViewById(R.id.tv_work_time);
		String workEndTime = utils.getString("work_end_time", "");
		String workStartTime = utils.getString("work_start_time", "");
		if (!TextUtils.isEmpty(workEndTime) && !TextUtils.isEmpty(workStartTime) ) {
			// The parsed array is read as [hour, minute]; the string it comes from is the one
			// formatTime produced when Complete last saved.
			int[] startTime = TimeUtils.parseTimeWithLocalTime(workStartTime);
			workStartHour = startTime[0];
			workStartMinute = startTime[1];

			int[] endTime = TimeUtils.parseTimeWithLocalTime(workEndTime);
			workEndHour = endTime[0];
			workEndMinute = endTime[1];

			workTimeTextView.setText(String.format("%s - %s",workStartTime,workEndTime));
		}
		workTimeTextView.setOnClickListener(v -> {
			showWorkSetDialog(true);
		});

		disturbTextView = findViewById(R.id.tv_no_disturb_time);
		String disturbEndTime = utils.getString("disturb_end_time", "");
		String disturbStartTime = utils.getString("disturb_start_time", "");
		if (!TextUtils.isEmpty(disturbEndTime) && !TextUtils.isEmpty(disturbStartTime) ) {
			int[] startTime = TimeUtils.parseTimeWithLocalTime(disturbStartTime);
			disturbStartHour = startTime[0];
			disturbStartMinute = startTime[1];

			int[] endTime = TimeUtils.parseTimeWithLocalTime(disturbEndTime);
			disturbEndHour = endTime[0];
			disturbEndMinute = endTime[1];

			disturbTextView.setText(String.format("%s - %s",disturbStartTime,disturbEndTime));
		}

		disturbTextView.setOnClickListener(v -> showDisturbSetDialog(true));

		Switch voiceSwitch = findViewById(R.id.switch_voice);

		// Saved immediately on each toggle, so the switch state persists even if the dialog is
		// then closed with Cancel.
		voiceSwitch.setChecked(utils.getBoolean("notify_voice_is_open"));
		voiceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
			utils.put("notify_voice_is_open",isChecked);
		});

		// Cancel drops any times picked in this session; the stored strings keep their previous
		// values.
		findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
		findViewById(R.id.btn_complete).setOnClickListener(v -> {
			if (workStartHour == -1 || workStartMinute == -1 || workEndHour == -1 || workEndMinute == -1) {
				ToastUtils.showShort("请选择工作开始时间和结束时间");
				return;
			}
			if (disturbStartHour == -1 || disturbStartMinute == -1 || disturbEndHour == -1 || disturbEndMinute == -1) {
				ToastUtils.showShort("请选择勿扰开始时间和结束时间");
				return;
			}
			// Stored as formatted strings, the same form initViews parses back the next time the
			// dialog opens.
			utils.put("work_start_time",TimeUtils.formatTime(workStartHour,workStartMinute));
			utils.put("work_end_time",TimeUtils.formatTime(workEndHour,workEndMinute));

			utils.put("disturb_start_time",TimeUtils.formatTime(disturbStartHour,disturbStartMinute));
			utils.put("disturb_end_time",TimeUtils.formatTime(disturbEndHour,disturbEndMinute));
			dismiss();
		});
	}

	private void showWorkSetDialog(boolean isWorkTimeFirstSet) {
		TimeSetDialog setDialog = new TimeSetDialog(getContext(), new TimeSetDialog.Callback() {
			@Override
			public void onTimeSet(int hour, int minute) {
				// The first picker stores the start and opens a second picker for the end, so one
				// tap on the label runs start then end in sequence; this callback fires before the
				// first picker dismisses itself.
				if (isWorkTimeFirstSet) {
					workStartHour = hour;
					workStartMinute = minute;

					// 再设置一次
					showWorkSetDialog(false);
				} else {
					workEndHour = hour;
					workEndMinute = minute;

					// Validated against the start just chosen; on failure all four work fields
					// return to -1, so Complete blocks until both ends are picked again.
					if (isValidTime(workStartHour, workStartMinute, hour, minute)){
						workTimeTextView.setText(String.format(Locale.CHINESE,"%s - %s",
								TimeUtils.formatTime(workStartHour,workStartMinute),TimeUtils.formatTime(workEndHour,workEndMinute)));

					} else {
						workStartHour = -1;
						workStartMinute = -1;
						workEndHour = -1;
						workEndMinute = -1;
					}
				}

			}

			@Override
			public void onCancel() {
				// Cancelling at either step clears all four work fields, including values loaded
				// from storage, so the period must be re-picked before Complete accepts.
				workStartHour = -1;
				workStartMinute = -1;
				workEndHour = -1;
				workEndMinute = -1;
			}
		});
		// The title is set before show because TimeSetDialog reads it only when its views are
		// built in onCreate.
		if (isWorkTimeFirstSet) {
			setDialog.setTitle("请选择工作开始时间");
		} else {
			setDialog.setTitle("请选择工作结束时间");
		}
		setDialog.show();
	}


	/**
	 * Same two-step start-then-end flow as showWorkSetDialog, writing the disturb fields and
	 * disturbTextView instead.
	 */
	private void showDisturbSetDialog(boolean isDisturbTimeFirstSet) {
		TimeSetDialog setDialog = new TimeSetDialog(getContext(), new TimeSetDialog.Callback() {
			@Override
			public void onTimeSet(int hour, int minute) {
				if (isDisturbTimeFirstSet) {
					disturbStartHour = hour;
					disturbStartMinute = minute;

					showDisturbSetDialog(false);
				} else {
					disturbEndHour = hour;
					disturbEndMinute = minute;
					if (isValidTime(disturbStartHour, disturbStartMinute, hour, minute)) {
						disturbTextView.setText(String.format(Locale.CHINESE,"%s - %s",
								TimeUtils.formatTime(disturbStartHour,disturbStartMinute),
								TimeUtils.formatTime(disturbEndHour,disturbEndMinute)));
					} else {
						disturbStartHour = -1;
						disturbStartMinute = -1;
						disturbEndHour = -1;
						disturbEndMinute = -1;
					}
				}
			}

			@Override
			public void onCancel() {
				disturbStartHour = -1;
				disturbStartMinute = -1;
				disturbEndHour = -1;
				disturbEndMinute = -1;
			}
		});
		if (isDisturbTimeFirstSet) {
			setDialog.setTitle("请选择勿扰开始时间");
		} else {
			setDialog.setTitle("请选择勿扰结束时间");

		}
		setDialog.show();
	}


}
