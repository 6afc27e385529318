/*
 * Adapts an AndroidX Lifecycle into a PlatformLifecycle StateFlow. ON_RESUME maps to Started and
 * ON_PAUSE to Stopped, and all other events are ignored.
 */
package app.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

internal class AndroidPlatformLifecycle(
  private val delegate: Lifecycle,
  coroutineScope: CoroutineScope
) : PlatformLifecycle {

  /**
   * Starts observing on the first collector and reports Stopped until a resume arrives. Lazily
   * sharing never stops, so the observer stays registered until coroutineScope is cancelled.
   */
  override val currentState: StateFlow<PlatformLifecycle.State> = callbackFlow {
    val observer = LifecycleEventObserver { _, event ->
      when (event) {
        Lifecycle.Event.ON_RESUME -> trySend(PlatformLifecycle.State.Started)
        Lifecycle.Event.ON_PAUSE -> trySend(PlatformLifecycle.State.Stopped)
        else -> Unit
      }
    }

    delegate.addObserver(observer)

    // Runs only when the sharing coroutine is cancelled together with coroutineScope.
    awaitClose { delegate.removeObserver(observer) }
  }.stateIn(coroutineScope, SharingStarted.Lazily, PlatformLifecycle.State.Stopped)
}
