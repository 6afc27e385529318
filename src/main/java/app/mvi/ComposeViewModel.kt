package app.mvi

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/**
 * Unidirectional state management composable that reacts to [UiAction] emitted by some source and
 * emits composed [ViewState]. [UiAction] are expressed as Flow<[UiAction]>, and when collected, mutate the state of this ViewModel.
 * Differing from [androidx.lifecycle.ViewModel], This will not automatically cancel out pending ViewState computation when stopped
 * And requires a [PlatformLifecycle] (Analogous to viewLifecycle in the context of Android) to be passed to it, to signal when to pause or resume computation.
 *
 * If your viewModel requires injection into its constructor, you'll need to use a ComposeViewModelFactory.
 * See ComposeViewModelFactory and ComposeViewModelModule for more details.
 */
public abstract class ComposeViewModel<UiAction, ViewState> {

  /**
   * Composable, so it may run again on every recomposition; the returned value is the latest view
   * state for events.
   */
  @Composable
  abstract fun viewState(events: Flow<UiAction>): ViewState
}
