package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Walks the ContextWrapper chain down to the first Activity; yields null if the chain ends at a
 * non-wrapper context.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Remembers [Activity] reference from composition local if possible, otherwise it throws an exception.
 */
@Composable
fun rememberActivity(errorMessage: () -> String): Activity {
    val ctx = LocalContext.current
    // Keyed on the context, so the lookup reruns only when LocalContext changes; errorMessage is
    // evaluated only when no Activity is found.
    return remember(ctx) { requireNotNull(ctx.findActivity()) { errorMessage() } }
}
