/*
 * Lists navigation targets; contact details is the only one defined.
 */
package app.settings2

sealed class NavigationState {
    data object ContactDetails : NavigationState()
}
