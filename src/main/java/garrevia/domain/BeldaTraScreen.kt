package garrevia.domain

import kotlin.time.Duration

data class BeldaTraScreen(
    override val screenName: String?,
    val header: String?,
    val media: Component.MediaImage?,
    val body: List<Component.TextElement>,
    val checkboxes: List<Component.TextElement>,
    val primaryButton: Component.ButtonType,
    val secondaryButton: Component.ButtonType?
) : ScreenContent {
    /**
     * Always null and not a constructor parameter, so this screen never requests a timed refresh.
     */
    override val delayUntilRefresh: Duration? = null
}
