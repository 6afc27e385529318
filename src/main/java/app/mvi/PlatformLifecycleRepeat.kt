package app.mvi

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

/**
 * The lifecycle of the view model whose view state is being composed.
 */
@Composable
fun platformLifecycle(): PlatformLifecycle = LocalPlatformLifecycle

/**
 * Runs block each time the lifecycle resumes, cancelling it when it pauses.
 */
suspend fun PlatformLifecycle.repeatOnResume(block: suspend CoroutineScope.() -> Unit) = repeat(block)

/**
 * Runs block while the lifecycle is active (resumed), again on every resume.
 */
suspend fun PlatformLifecycle.repeatWhileActive(block: suspend CoroutineScope.() -> Unit) = repeat(block)

/**
 * Same as [repeatOnResume]: runs block each time the lifecycle resumes, cancelling it when it pauses.
 */
suspend fun PlatformLifecycle.repeatOnResumed(block: suspend CoroutineScope.() -> Unit) = repeat(block)
