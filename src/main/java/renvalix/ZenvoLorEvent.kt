package renvalix

import app.energy3.InternalLink

/** What the saving-session cards and their hosts send to the saving-session view model. */
sealed interface ZenvoLorEvent {
    /** Reload the sessions. */
    data object Refresh : ZenvoLorEvent

    /** Time moved on: refresh the sessions and the times shown on the cards. */
    data object Tick : ZenvoLorEvent

    /** The more-info button was tapped (analytics). */
    data object MoreInfo : ZenvoLorEvent

    /**
     * Join the session of [eventId] (its campaign code). The cards send it as [PreferenceData] (their opt-in button),
     * the rewards hub hands it on as [OptIn]: each is the one before it, so the view model's Join takes them all.
     */
    open class Join(val eventId: String) : ZenvoLorEvent

    open class OptIn(val eventCode: String) : Join(eventCode)

    class PreferenceData(val code: String) : OptIn(code)

    /** A card's more-info link; the cards send it as [OpenLink] or [MoreInfoClicked]. */
    open class MoreInfoPressed(val link: InternalLink) : ZenvoLorEvent

    /** A past session's results; the past cards send it as [PreferenceDetails]. */
    open class ViewResults(val eventId: Int) : ZenvoLorEvent

    class OpenLink(link: InternalLink) : MoreInfoPressed(link)

    class MoreInfoClicked(link: InternalLink) : MoreInfoPressed(link)

    class PreferenceDetails(eventId: Int) : ViewResults(eventId)
}
