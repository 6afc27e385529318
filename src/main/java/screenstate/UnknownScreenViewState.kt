package screenstate

/**
 * Represents a {@link ScreenViewState} that is not understood by the app.
 */
data object UnknownScreenViewState : ScreenViewState()
