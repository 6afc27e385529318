/*
 * Wraps a BeldaTraScreen in a ComposeViewModel whose only event is a checkbox tap, and delegates
 * state building to the package-level viewState(screen, events). The nested factory lets a caller
 * that holds only a screen get a view model through the ViewModelFactory interface.
 */
package app.backend.screens

import androidx.compose.runtime.Composable
import app.mvi.ComposeViewModel
import garrevia.domain.BeldaTraScreen
import garrevia.domain.Component
import kotlinx.coroutines.flow.Flow
import screenstate.BeldaTraScreenViewModelState

class BeldaTraScreenViewModel(private val screen: BeldaTraScreen) : ComposeViewModel<BeldaTraScreenViewModel.ScreenEvent, BeldaTraScreenViewModelState>() {
    sealed class ScreenEvent {
        /**
         * The value field is the checkbox's new state: true adds the item to the checked set and
         * false removes it.
         */
        data class CheckboxItemTapped(val item: Component.MarkdownText, val value: Boolean) : ScreenEvent()
    }

    @Composable
    override fun viewState(events: Flow<ScreenEvent>): BeldaTraScreenViewModelState = viewState(screen, events)

    interface ViewModelFactory {
        fun createViewModel(screen: BeldaTraScreen): ComposeViewModel<ScreenEvent, BeldaTraScreenViewModelState>
    }

    /**
     * Builds a fresh view model on each call and keeps no state between calls.
     */
    class BeldaTraScreenViewModelFactory : ViewModelFactory {
        override fun createViewModel(screen: BeldaTraScreen): ComposeViewModel<ScreenEvent, BeldaTraScreenViewModelState> {
            return BeldaTraScreenViewModel(screen)
        }
    }
}
