package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.mvi.LocalPlatformLifecycle
import app.mvi.PlatformLifecycle

/**
 * A key that changes each time the screen is started again (for example when the app comes back
 * to the foreground), so effects keyed on it run once more.
 */
@Composable
fun rememberRelaunchKey(): Int {
    // A view model's composition (app.mvi) has no LocalLifecycleOwner; it is given the screen's
    // lifecycle as LocalPlatformLifecycle.
    val lifecycle = LocalPlatformLifecycle
    var key by remember(lifecycle) { mutableIntStateOf(0) }
    LaunchedEffect(lifecycle) {
        // The first start is the one the screen is shown with (the state flow gives it at once);
        // only the starts after it change the key.
        var started = false
        lifecycle.currentState.collect { state ->
            if (state == PlatformLifecycle.State.Started) {
                if (started) key++ else started = true
            }
        }
    }
    return key
}
