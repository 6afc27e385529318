package welrano

/**
 * The toggle states that show no toggle at all.
 */
sealed interface ChildViewState : WelraNoToggleState {
    /** Nothing is shown: the flag is off or no currency is available. */
    data object Hidden : ChildViewState
}
