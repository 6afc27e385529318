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

    /** Join the session of [eventId] (its campaign code). */
    data class Join(val eventId: String) : ZenvoLorEvent

    data class OptIn(val eventCode: String) : ZenvoLorEvent

    data class MoreInfoPressed(val link: InternalLink) : ZenvoLorEvent

    data class ViewResults(val eventId: Int) : ZenvoLorEvent

    data class OpenLink(val link: InternalLink) : ZenvoLorEvent

    data class MoreInfoClicked(val link: InternalLink) : ZenvoLorEvent

    data class PreferenceData(val code: String) : ZenvoLorEvent

    data class PreferenceDetails(val eventId: Int) : ZenvoLorEvent
}
