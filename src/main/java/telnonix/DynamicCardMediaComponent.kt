package telnonix

/**
 * The decoded image of a campaign card component: a [DynamicCardImageComponent] or a
 * [DynamicCardAnimationComponent], both registered as [CardImage].
 */
typealias DynamicCardMediaComponent = CardImage
