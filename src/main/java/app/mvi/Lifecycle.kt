/*
 * Makes a PlatformLifecycle available inside a ComposeViewModel's composition and runs coroutines
 * only while it is started. viewStateWithLifeCycle provides the lifecycle through a private
 * composition local and returns the view state. LocalPlatformLifecycle reads that local back and
 * fails if nothing was provided. repeat runs its block on each Started state.
 */
package app.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

private val PlatformLifecycleLocal = compositionLocalOf<PlatformLifecycle?> { null }

val LocalPlatformLifecycle: PlatformLifecycle
  @Composable get() = checkNotNull(PlatformLifecycleLocal.current) {
    "No instance of PlatformLifecycle found in the current composition. Are you trying to use this outside of a MoleculeViewModel?"
  }

suspend fun PlatformLifecycle.repeat(block: suspend CoroutineScope.() -> Unit) {
  // collectLatest cancels the running block whenever the state changes. A switch to Stopped
  // therefore cancels the block, and the next Started launches it again.
  currentState.collectLatest {
    if (it == PlatformLifecycle.State.Started) {
      coroutineScope(block)
    }
  }

  error("This should never happen. StateFlow.collectLatest never returns normally.")
}

/**
 * Provides [values] to [content] like CompositionLocalProvider, but returns the result of [content].
 */
@OptIn(InternalComposeApi::class)
@Composable
private fun <T> returningCompositionLocalProvider(
  vararg values: ProvidedValue<*>,
  content: @Composable () -> T
): T {
  currentComposer.startProviders(values)
  val result = content()
  currentComposer.endProviders()
  return result
}

@Composable
fun <A, V> ComposeViewModel<A, V>.viewStateWithLifeCycle(
  lifecycle: PlatformLifecycle,
  events: Flow<A>,
): V {
  return returningCompositionLocalProvider(
    PlatformLifecycleLocal provides lifecycle
  ) {
    viewState(events)
  }
}
