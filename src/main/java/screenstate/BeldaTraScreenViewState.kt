package screenstate

import garrevia.domain.Component

/**
 * Screen view state for the check to continue screen. It also tracks on the client side which checkboxes are checked
 * and whether the user can continue.
 */
data class BeldaTraScreenViewState(
    val header: String?,
    val media: Component.Picture?,
    val body: List<Component.MarkdownText>,
    val checkboxes: List<Component.MarkdownText>,
    val primaryButton: Component.RectangularButton,
    val secondaryButton: Component.RectangularButton?,
    val checked: Set<Component.MarkdownText>,
    val canContinue: Boolean,
) : ScreenViewState()
