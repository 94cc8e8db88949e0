/*
 * Hosts the eye-care home screen: initData binds a RelaxViewModel to the layout, then initView
 * asks for notification permission on Android 13 and later and wires the buttons. The start button
 * toggles ReminderService on and off, and the eye-test button opens the survey. The permission
 * answer comes back through onRequestPermissionsResult, matched by REQUEST_CODE_NOTIFICATION.
 */
package com.health.eye.ui.main.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.health.eye.R;
import com.health.eye.base.BaseFragment;
import com.health.eye.databinding.FragmentRelaxBinding;
import com.health.eye.service.ReminderService;
import com.health.eye.ui.survey.SurveyStartActivity;
import com.health.eye.util.NotificationPermissionHelper;

/**
 * 护眼Fragment
 */
public class RelaxFragment_copy extends BaseFragment<FragmentRelaxBinding> {

    private RelaxViewModel viewModel;

    public final static int REQUEST_CODE_NOTIFICATION = 100;

    public static String ACTION_BROADCAST = "REQUEST_NOTIFICATION_PERMISSION";

    /**
     * Tracks only the taps on ivStart in this fragment instance; it starts false on every new
     * instance, whatever state ReminderService is actually in.
     */
    private boolean isServiceRunning = false;

    @Override
	protected int getLayoutId() {
		return R.layout.fragment_relax;
	}

	@Override
	protected void initData() {
		// The provider is given this fragment, so the view model is scoped to the fragment and
		// handed to the layout for its binding expressions.
		viewModel = new ViewModelProvider(this).get(RelaxViewModel.class);
		binding.setViewModel(viewModel);

	}

	@Override
	protected void initView() {
		Activity activity = getActivity();

		// Runtime notification permission exists only from API 33 (TIRAMISU), so older devices
		// skip the check; the request carries REQUEST_CODE_NOTIFICATION so its answer can be told
		// apart in onRequestPermissionsResult.
		if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (!NotificationPermissionHelper.isNotificationPermissionGranted(activity)) {
				//如果没有开启通知权限
				NotificationPermissionHelper.requestNotificationPermission(activity,REQUEST_CODE_NOTIFICATION);
			}
		}

		binding.ivStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isServiceRunning) {
					binding.ivStart.setImageResource(R.mipmap.play_icon);
					ReminderService.stopService(getContext());
				} else {
					binding.ivStart.setImageResource(R.mipmap.eye_icon_fotor);
					ReminderService.startService(getContext());
				}
				// Flipped after the branch so the next tap takes the other path: the first tap
				// shows eye_icon_fotor and starts the service, the second shows play_icon and
				// stops it.
				isServiceRunning = !isServiceRunning;
			}
		});


		binding.ivBtnSound.setOnClickListener(v -> {

		});

        binding.btnDoEyeTest.setOnClickListener(v -> {
			startActivityForResult(new Intent(getActivity(), SurveyStartActivity.class),0);
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_CODE_NOTIFICATION) {
            // An empty grantResults, which Android gives when the request is interrupted, falls to
            // the else branch and shows the reminder toast just like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("TAG","通知权限已授予");
            } else {
                ToastUtils.showShort("请授予通知权限,以便本App能给您提供更好的服务");
            }
        }
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
