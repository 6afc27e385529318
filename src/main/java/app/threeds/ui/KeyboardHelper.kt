/*
 * Hides the soft keyboard from the activity's currently focused window.
 */
package app.threeds.ui

import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

internal class KeyboardHelper(private val activity: FragmentActivity) {

    fun hideKeyboard() {
        val inputMethodManager: InputMethodManager? = ContextCompat.getSystemService(activity, InputMethodManager::class.java)
        // The service lookup can return null, and the hide call is skipped when no input method is
        // currently accepting text.
        if (inputMethodManager != null && inputMethodManager.isAcceptingText) {
            inputMethodManager.hideSoftInputFromWindow(
                activity.currentFocus?.windowToken,
                0,
            )
        }
    }
}
