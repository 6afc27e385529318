package intents

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens the app that [target] (an Android app link or package URI) names. Nothing happens when no
 * installed app handles it.
 */
fun openExternal(activity: Activity, target: String) {
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
    } catch (e: ActivityNotFoundException) {
        // No app on the device handles the link.
    }
}
