/*
 * Represents the state of loading the footer buttons: still loading, loaded with a list of
 * buttons, or failed with the exception raised.
 */
package callano.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
sealed class ButtonsLoadState {
    @Immutable
    data object Loading : ButtonsLoadState()

    @Immutable
    data class Loaded(val buttons: List<DevicesFooterViewModel.Button>) : ButtonsLoadState()

    @Immutable
    data class Failed(val e: Throwable) : ButtonsLoadState()
}
