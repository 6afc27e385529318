package app.fendadex

/**
 * Wrapper class containing the loaded WoF data OR a marker that WoF cannot be shown.
 */
sealed class FendaDexState {
    /**
     * WoF cannot be shown. This differs from Loaded with a null navigation state.
     */
    data object Unavailable : FendaDexState()

    data class Loaded(
        val navigationState: FendaDexNavigationState?
    ) : FendaDexState()
}
