package garrevia.domain.sample

import garrevia.domain.Component

/** Builds a card holding [children] in order, for the sample screens. */
fun CardComponent(
    id: String,
    children: List<Component>,
): Component.Card =
    Component.Card(id = id, items = children)
