/*
 * Navigation outcome: nothing, a target State, loading, or an error.
 */
package app.cyvonex

sealed class NavigationStatus {
    data object None : NavigationStatus()
    data class Navigate(val state: CyvoNexViewModel.State) : NavigationStatus()
    data object Loading : NavigationStatus()
    data object Error : NavigationStatus()
}
