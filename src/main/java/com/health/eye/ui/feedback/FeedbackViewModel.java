package com.health.eye.ui.feedback;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.health.eye.net.NetClient;

import java.util.Collections;

/**
 * feedback sends the text to the server; sent turns true once it is accepted. The no-argument
 * constructor lets the default ViewModel factory create it.
 */
public class FeedbackViewModel extends ViewModel {

    public final MutableLiveData<Boolean> sent = new MutableLiveData<>(false);

    public FeedbackViewModel() {

    }

    public void feedback(String content) {
        NetClient.INSTANCE.getRequester().postJson("/feedback", Collections.singletonMap("content", content), (bean, error) -> {
            if (error != null) {
                ToastUtils.showShort(error);
                return;
            }
            ToastUtils.showShort("感谢您的反馈");
            sent.setValue(true);
        });
    }

}
