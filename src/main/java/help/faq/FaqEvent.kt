package help.faq

/**
 * What the user does on the FAQs screen. url is the link of the tapped FAQ or of the browse-all
 * entry.
 */
sealed interface FaqEvent {
    data class FaqTapped(val url: String) : FaqEvent

    data class BrowseAllFaqsTapped(val url: String) : FaqEvent

    data object ContactUsTapped : FaqEvent

    data object RetryTapped : FaqEvent

    /** Sent once a navigation target has been acted on, so the same target can be sent again. */
    data object NavigationHandled : FaqEvent
}
