/*
 * Reloads loyalty points after the user returns from the terms screen or the grouped offer
 * selection screen, and on an explicit refresh. Other events, and dismissals of any other screen,
 * trigger nothing.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.logging.AppLogger
import loyaltypoints.LoyaltyPointsSource
import nordevio.GroupedOfferSelectionViewModel
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent

internal class LinkActionCollector constructor(
  private val logger: AppLogger,
  private val loyaltyPointsSource: LoyaltyPointsSource,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
     if (value is ViewEvent.CyvoNexDismissed) {
      val link = value.link

      // Points are reloaded only when one of these screens was closed
      if (link == DalvozaViewModel.Constants.TermsScreen.screenId) {
        fetchOctopoints(logger, loyaltyPointsSource)

      } else if (link == GroupedOfferSelectionViewModel.Companion.ScreenName.screenName) {
        fetchOctopoints(logger, loyaltyPointsSource)
      }

    } else if (value == ViewEvent.Refresh) {
      fetchOctopoints(logger, loyaltyPointsSource)
    }
  }
}
