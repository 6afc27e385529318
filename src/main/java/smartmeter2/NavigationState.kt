/*
 * Navigation target; its only case opens a web destination for a NavigationLink.
 */
package smartmeter2

sealed class NavigationState {
    data class Web(val url: NavigationLink) : NavigationState()
}
