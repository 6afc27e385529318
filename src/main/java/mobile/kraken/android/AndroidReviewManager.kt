package mobile.kraken.android

import android.app.Activity
import androidx.compose.runtime.Composable
import app.appreview.AppReviewDialog
import javax.inject.Inject

/**
 * Asks the user for an app review, with the review dialog over the given activity.
 */
class AndroidReviewManager @Inject constructor() {
    @Composable
    fun ReviewPrompt(activity: Activity) {
        AppReviewDialog(activity)
    }
}
