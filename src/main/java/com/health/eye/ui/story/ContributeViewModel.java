package com.health.eye.ui.story;

import androidx.lifecycle.ViewModel;

/**
 * submitStory has an empty body, so calling it changes nothing.
 */
public class ContributeViewModel extends ViewModel {

    // 示例：提交小故事
    public void submitStory(String story) {
    }
}
