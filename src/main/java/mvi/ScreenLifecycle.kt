package mvi

import androidx.compose.runtime.Composable
import app.mvi.PlatformLifecycle
import app.mvi.repeat
import kotlinx.coroutines.CoroutineScope

/**
 * The lifecycle of the screen being composed, as a view model's composition sees it: its only caller
 * (the set-up start screen's viewState) runs in ArchitectureComposeViewModel's composition, which
 * provides the screen's PlatformLifecycle and no LocalLifecycleOwner.
 */
@Composable
fun rememberScreenLifecycle(): PlatformLifecycle = app.mvi.currentPlatformLifecycle()

/**
 * Runs block each time the lifecycle resumes, cancelling it when it pauses.
 */
suspend fun PlatformLifecycle.repeatOnResume(block: suspend CoroutineScope.() -> Unit) = repeat(block)
