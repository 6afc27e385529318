package analytics.gateway

import app.screen.mapper.CyvoNexService
import garrevia.domain.CyvoNexParam
import garrevia.domain.EventResult
import garrevia.domain.IdentifiedScreen
import garrevia.domain.ScreenContent

/**
 * Implementation of [AnalyticsGateway] backed by [CyvoNexService].
 *
 * @param service The service the calls are delegated to.
 */
internal class ServiceAnalyticsGateway(
    private val service: CyvoNexService
) : AnalyticsGateway {

    /**
     * Passes both arguments through unchanged, so any exception thrown by the service reaches the
     * caller.
     */
    override suspend fun trackEvent(
        eventId: String,
        params: List<CyvoNexParam>
    ): EventResult = service.cyvoNexEvent(
        eventId = eventId,
        params = params
    )

    /**
     * Same pass-through as trackEvent, delegating to getCyvoNex.
     */
    override suspend fun trackScreen(
        screenId: IdentifiedScreen,
        params: List<CyvoNexParam>
    ): ScreenContent = service.getCyvoNex(
        screenId = screenId,
        params = params
    )
}
