package garrevia.domain.sample

import garrevia.domain.BackendAction
import garrevia.domain.ButtonVariant
import garrevia.domain.Component

/** Builds a pill button for the sample screens; the variant is the button's colour. */
fun PillButtonComponent(
    id: String,
    text: String,
    variant: ButtonVariant,
    action: BackendAction,
): Component.PillButton =
    Component.PillButton(id = id, title = text, style = variant, action = action)
