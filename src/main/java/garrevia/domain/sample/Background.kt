package garrevia.domain.sample

import garrevia.domain.Component
import garrevia.domain.ScreenContent

/** Builds screen backgrounds (footers) for the sample screens. */
object Background {
    /**
     * A footer with [children] and no background image. It is fixed below the list only with a
     * full-screen height; without one it scrolls with the list. The screen lays the footer out
     * above the system bars itself, so [allowSystemInsets] changes nothing here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun Standard(
        id: String,
        allowSystemInsets: Boolean,
        children: List<Component>,
        fullScreenHeight: Boolean?,
    ): ScreenContent.Background.Standard =
        ScreenContent.Background.Standard(
            id = id,
            fixed = fullScreenHeight ?: false,
            items = children,
            backgroundImage = null,
        )
}
