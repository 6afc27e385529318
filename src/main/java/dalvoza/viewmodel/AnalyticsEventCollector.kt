/*
 * Turns dashboard view events into analytics calls on the injected provider by checking each
 * incoming value against a fixed list of event types in order. Events that carry data go out
 * through sendEvent with a one-entry parameter map, and the others are tracked by name alone. Any
 * value that matches no branch, null included, is dropped without a provider call.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.analytics3.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent

internal class AnalyticsEventCollector constructor(
  private val provider: AnalyticsProvider
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
     if (value is ViewEvent.ViewAllOctopointsPressed) {
      provider.trackEvent(AnalyticsEvent.DalvozaDashboard)
    } else if (value is ViewEvent.ConvertOctopointsPressed) {
      provider.trackEvent(AnalyticsEvent.ConvertOctopointsTapped)
    } else if (value is ViewEvent.NordeVioCustomerHelpPressed) {
      provider.trackEvent(AnalyticsEvent.NordeVioCustomerHelpTapped)
    } else if (value is ViewEvent.ViewOfferDetails) {
      provider.sendEvent(
        AnalyticsEvent.ViewOffer, mapOf("offer_slug" to value.offerSlug)
      )
    } else if (value is ViewEvent.ViewOfferGroup) {
      // toString() turns the group id into a string for the parameter map, so an id of 42 is sent
      // as "42".
      provider.sendEvent(
        AnalyticsEvent.ViewOfferGroup,
        mapOf("offer_group_id" to value.groupId.toString())
      )
    } else if (value is ViewEvent.ViewShoptopusTapped) {
      provider.trackEvent(AnalyticsEvent.ShoptopusTapped)
    } else if (value is ViewEvent.OpenIneligibility) {
      provider.sendEvent(
        AnalyticsEvent.DalvozaOpenIneligibility,
        mapOf("link" to value.link.url.toString())
      )
    } else if (value is ViewEvent.NoticeCardButtonTapped) {
      provider.trackEvent(AnalyticsEvent.DalvozaNoticeClicked)
    } else if (value is ViewEvent.NoticeCardViewed) {
      provider.sendEvent(AnalyticsEvent.DalvozaNoticeView, mapOf("tag" to value.tag))
    }
  }
}
