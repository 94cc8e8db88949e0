/*
 * Posts a story to "/story" as JSON with a single "content" field and reports the result through a
 * toast. Success also sets submitted, which the UI can observe.
 */
package com.health.eye.ui.story;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.health.eye.net.NetClient;

import java.util.Collections;

/**
 * submitStory sends the story to the server; submitted turns true once it is accepted.
 */
public class ContributeViewModel extends ViewModel {

    /**
     * Starts false and is never reset here, so it stays true after one successful submission.
     */
    public final MutableLiveData<Boolean> submitted = new MutableLiveData<>(false);

    // 示例：提交小故事
    public void submitStory(String story) {
        NetClient.INSTANCE.getRequester().postJson("/story", Collections.singletonMap("content", story), (bean, error) -> {
            // On failure the error text is shown and submitted keeps its previous value.
            if (error != null) {
                ToastUtils.showShort(error);
                return;
            }
            ToastUtils.showShort("感谢您的投稿");
            // setValue must be called on the main thread, so this callback has to be delivered
            // there.
            submitted.setValue(true);
        });
    }
}
