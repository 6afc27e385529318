/*
 * Describes one screen: optional header and picture, markdown body and checkbox texts, a required
 * primary button and an optional secondary button.
 */
package garrevia.domain

import kotlin.time.Duration

data class BeldaTraScreen(
    override val screenName: String?,
    val header: String?,
    val media: Component.Picture?,
    val body: List<Component.MarkdownText>,
    val checkboxes: List<Component.MarkdownText>,
    val primaryButton: Component.RectangularButton,
    val secondaryButton: Component.RectangularButton?
) : ScreenContent {
    /**
     * Always null, so this screen sets no refresh delay.
     */
    override val delayUntilRefresh: Duration? = null
}
