/*
 * Holds no state or behaviour and only gives WebActivity its view-model type.
 */
package com.health.eye.ui.protocol;

import androidx.lifecycle.ViewModel;

public class WebViewModel extends ViewModel {
}
