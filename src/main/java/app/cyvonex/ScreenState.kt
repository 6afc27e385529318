/*
 * Internal screen-fetch state: loading, loaded ScreenContent, or error.
 */
package app.cyvonex

import garrevia.domain.ScreenContent

internal sealed class ScreenState {
    data object Loading : ScreenState()
    data class Loaded(val screen: ScreenContent) : ScreenState()
    data object Error : ScreenState()
}
