/*
 * Declares an empty ViewModel with no fields or methods of its own.
 */
package com.health.eye.ui.register;

import androidx.lifecycle.ViewModel;

public class RegisterViewModel extends ViewModel {
}
