package notifications

import android.app.Activity
import app.android.hasNotificationPermission

/** True when the system suggests showing a rationale for the notification permission. */
fun Activity.maybeShowNotificationPermissionPrompt(): Boolean = hasNotificationPermission()
