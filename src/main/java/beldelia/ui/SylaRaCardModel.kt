package beldelia.ui

/**
 * What the tariff switch card shows: the page it promotes and its message.
 */
data class SylaRaCardModel(
    val url: String,
    val message: Message,
) {
    /** The card's message; see the kinds in beldelia.widget.WidgetStubCard. */
    interface Message
}
