package krakenapp

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.navigation13.AccountNavigator
import mobile.kraken.android.FlapjackNavigator

/** The navigator the hosting activity provides; null where the activity provides none. */
val LocalAppNavigator = compositionLocalOf<AccountNavigator?> { null }

/**
 * The app's navigator: the one the activity provides, or else one over the hosting activity and a
 * new nav controller.
 */
@Composable
fun rememberAppNavigator(): AccountNavigator {
    LocalAppNavigator.current?.let { return it }
    val activity = checkNotNull(LocalContext.current.findActivity()) {
        "rememberAppNavigator must be called within a ComponentActivity."
    }
    val navController = rememberNavController()
    return remember(activity, navController) { FlapjackNavigator(activity, navController) }
}

// The context of a composition is the activity, or a wrapper around it.
private tailrec fun Context.findActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
