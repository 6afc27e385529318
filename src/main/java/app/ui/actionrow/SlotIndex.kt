package app.ui.actionrow

/**
 * Picks one of exactly two slots. The ordinal follows declaration order.
 */
internal enum class SlotIndex {
    FIRST,
    SECOND,
}
