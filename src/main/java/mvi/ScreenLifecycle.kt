package mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.mvi.AndroidPlatformLifecycle
import app.mvi.PlatformLifecycle
import app.mvi.repeat
import kotlinx.coroutines.CoroutineScope

/**
 * The lifecycle of the screen being composed, outside any view model.
 */
@Composable
fun rememberScreenLifecycle(): PlatformLifecycle {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val scope = rememberCoroutineScope()
    return remember(lifecycle, scope) { AndroidPlatformLifecycle(lifecycle, scope) }
}

/**
 * Runs block each time the lifecycle resumes, cancelling it when it pauses.
 */
suspend fun PlatformLifecycle.repeatOnResume(block: suspend CoroutineScope.() -> Unit) = repeat(block)
