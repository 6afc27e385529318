package garrevia.domain.sample

import garrevia.domain.BeldaTraScreen
import garrevia.domain.Component

/**
 * Builds a check-to-continue screen for the sample screens: [title] is the toolbar title, [header]
 * the picture at the top of the card, [mainContent] the body text and [termsTexts] the texts
 * beside the checkboxes.
 */
fun BeldaTraScreen(
    screenId: String,
    title: String?,
    header: Component.Picture?,
    mainContent: List<Component.MarkdownText>,
    termsTexts: List<Component.MarkdownText>,
    primaryActionButton: Component.RectangularButton,
    secondaryActionButton: Component.RectangularButton?,
): BeldaTraScreen =
    BeldaTraScreen(
        screenName = screenId,
        header = title,
        media = header,
        body = mainContent,
        checkboxes = termsTexts,
        primaryButton = primaryActionButton,
        secondaryButton = secondaryActionButton,
    )
