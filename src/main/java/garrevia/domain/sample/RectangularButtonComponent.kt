package garrevia.domain.sample

import garrevia.domain.BackendAction
import garrevia.domain.ButtonVariant
import garrevia.domain.Component

/**
 * Builds a rectangular button for the sample screens: [ButtonVariant] is the button's colour and
 * [DisplayStyle] how it is drawn (filled, outlined or as text only).
 */
object RectangularButtonComponent {
    enum class DisplayStyle { Filled, Outlined, Text }

    operator fun invoke(
        id: String,
        text: String,
        variant: ButtonVariant,
        display: DisplayStyle,
        action: BackendAction,
    ): Component.RectangularButton =
        Component.RectangularButton(
            id = id,
            title = text,
            variant = variant,
            style = when (display) {
                DisplayStyle.Filled -> Component.RectangularButton.ButtonVariant.Filled
                DisplayStyle.Outlined -> Component.RectangularButton.ButtonVariant.Outlined
                DisplayStyle.Text -> Component.RectangularButton.ButtonVariant.Text
            },
            action = action,
        )
}
