/*
 * Lifecycle with two states, Started or Stopped, exposed as a StateFlow.
 */
package app.mvi

import kotlinx.coroutines.flow.StateFlow

interface PlatformLifecycle {
  val currentState: StateFlow<State>

  enum class State {
    Started,
    Stopped,
  }
}
