/*
 * Hosts a ComposeViewModel inside an AndroidX ViewModel. Dispatched actions pass through a
 * buffered channel into a shared flow. The delegate's composable then runs under Molecule with the
 * lifecycle provided as a composition local, and its result is exposed as viewStateFlow. Work runs
 * in one scope on Molecule's Android UI dispatcher, and onCleared cancels that scope.
 */
package app.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import app.cash.molecule.AndroidUiDispatcher
import app.cash.molecule.RecompositionMode
import app.cash.molecule.launchMolecule

/**
 * Conforms ComposeViewModel to Android architecture.
 */
class ArchitectureComposeViewModel<Action : Any, ViewState : Any>(
  private val delegate: ComposeViewModel<Action, ViewState>,
  lifecycle: Lifecycle,
) : ViewModel() {

  private val scope = CoroutineScope(SupervisorJob() + AndroidUiDispatcher.Main)
  private val actions = Channel<Action>(Channel.BUFFERED)
  private val actionFlow = actions.receiveAsFlow().shareIn(scope, SharingStarted.Eagerly)
  private val platformLifecycle: PlatformLifecycle = AndroidPlatformLifecycle(lifecycle, scope)

  /**
   * Immediate mode recomposes as soon as observed state changes. launchMolecule returns a
   * StateFlow holding the composable's latest result.
   */
  val viewStateFlow = scope.launchMolecule(RecompositionMode.Immediate) {
    delegate.viewStateWithLifeCycle(platformLifecycle, actionFlow)
  }

  override fun onCleared() {
    super.onCleared()
    scope.cancel()
  }

  /**
   * Adds an action to be processed.
   */
  fun dispatch(action: Action) {
    // Does not suspend, so it can be called from ordinary UI code. The trySend result is not
    // checked, so an action refused by a full or closed channel is not queued.
    actions.trySend(action)
  }

  /** Same as [dispatch]. */
  fun onAction(action: Action) = dispatch(action)

  /** Same as [viewStateFlow]. */
  @JvmName("viewStateFlowOf")
  fun getViewStateFlow() = viewStateFlow

  /** Same as [viewStateFlow]. */
  val viewState get() = viewStateFlow

  /** Same as [viewStateFlow]. */
  val state get() = viewStateFlow
}
