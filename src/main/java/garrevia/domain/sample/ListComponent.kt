package garrevia.domain.sample

import garrevia.domain.BackendAction
import garrevia.domain.Component

/**
 * Builds a list and its items for the sample screens. An item's image leads its text and its
 * icon trails it; either may be absent.
 */
object ListComponent {
    operator fun invoke(
        id: String,
        heading: String?,
        items: List<Component.List2.ListItem>,
    ): Component.List2 =
        Component.List2(id = id, heading = heading, items = items)

    fun ListItem(
        id: String,
        text: String,
        action: BackendAction?,
        image: Component.Picture.BasicImage?,
        icon: Component.Picture.BasicImage?,
    ): Component.List2.ListItem =
        Component.List2.ListItem(id = id, title = text, action = action, leadingIcon = image, trailingIcon = icon)
}
