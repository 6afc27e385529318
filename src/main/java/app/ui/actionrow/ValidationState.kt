/*
 * Sealed set of three singleton states: None, Valid and Invalid.
 */
package app.ui.actionrow

sealed class ValidationState {

    data object None : ValidationState()

    data object Valid : ValidationState()

    data object Invalid : ValidationState()
}
