package garrevia.domain

import layout.ScreenLayout

/** Fallback screen for content that is not recognized. */
data object UnknownScreen : ScreenContent {
    /**
     * Unrecognized content has no known layout or name, so both stay null.
     */
    override val layout: ScreenLayout? = null
    override val screenName: String? = null
}
