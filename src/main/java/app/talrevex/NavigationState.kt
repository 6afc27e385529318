/*
 * Sealed set of navigation targets, whose one case opens a TalreVexLink.
 */
package app.talrevex

sealed class NavigationState {
    data class WebNavigation(val url: TalreVexLink) : NavigationState()
}
