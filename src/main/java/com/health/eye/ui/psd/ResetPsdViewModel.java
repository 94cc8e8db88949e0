/*
 * Declares an empty ViewModel with no fields or methods of its own.
 */
package com.health.eye.ui.psd;

import androidx.lifecycle.ViewModel;

public class ResetPsdViewModel extends ViewModel {
}
