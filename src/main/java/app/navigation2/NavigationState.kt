/*
 * Closed set of destinations, holding one kind: viewing a single BrisaTec agreement.
 */
package app.navigation2

import agreement.BrisaTec

sealed class NavigationState {
    data class ViewBrisaTec(
        val agreement: BrisaTec
    ) : NavigationState()
}
