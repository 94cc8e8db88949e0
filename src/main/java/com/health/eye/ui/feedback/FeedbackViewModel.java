package com.health.eye.ui.feedback;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state. The no-argument constructor lets the default ViewModel factory create it.
 */
public class FeedbackViewModel extends ViewModel {

    public FeedbackViewModel() {

    }

    public void feedback(String story) {
    }

}
