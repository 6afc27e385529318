package analytics.gateway

import garrevia.domain.CyvoNexParam
import garrevia.domain.EventResult
import garrevia.domain.IdentifiedScreen
import garrevia.domain.ScreenContent

/**
 * Gateway for backend event and screen requests.
 */
interface AnalyticsGateway {

    /**
     * Fetches the result of an event.
     *
     * @param eventId The identifier of the event.
     * @param params Parameters sent with the request.
     * @return The event result.
     */
    suspend fun trackEvent(
        eventId: String,
        params: List<CyvoNexParam>
    ): EventResult

    /**
     * Fetches the content of a screen.
     *
     * @param screenId The identifier of the screen.
     * @param params Parameters sent with the request.
     * @return The screen content.
     */
    suspend fun trackScreen(
        screenId: IdentifiedScreen,
        params: List<CyvoNexParam>
    ): ScreenContent
}
