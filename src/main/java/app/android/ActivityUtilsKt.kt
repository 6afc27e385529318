/*
 * Extensions that act on an Activity: hiding the soft keyboard, opening another app by package
 * name or else its store listing, and asking about the notification permission rationale.
 * openAppOrStore uses canResolveActivity to decide between the launch intent and the store intent.
 */
package app.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, a new View stands in so the call still has a view to read a window
    // token from.
    imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    currentFocus?.clearFocus()
}

fun Activity.openAppOrStore(packageUri: String) {
    var intent = packageManager.getLaunchIntentForPackage(packageUri)

    // A missing launch intent, or one that no activity handles, falls back to the market URI for
    // that package.
    if (intent == null || !intent.canResolveActivity(this)) {
        intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("market://details?id=$packageUri") }
    }

    startActivity(intent)
}

// True when the system suggests showing a rationale for the notification permission.
fun Activity.hasNotificationPermission() =
    Manifest.permission.POST_NOTIFICATIONS.let { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }

fun Intent.canResolveActivity(activity: Activity) = resolveActivity(activity.packageManager) != null
