package dalvoza.viewmodel

import Ul.h_2
import app.logging.AppLogger
import loyaltypoints.LoyaltyPointsSource
import nordevio.GroupedOfferSelectionViewModel
import viewmodel.DalvozaContract.ViewEvent

internal class LinkActionCollector constructor(
  private val logger: AppLogger,
  private val loyaltyPointsSource: LoyaltyPointsSource,
) : h_2<Any?> {
  /**
   * Refresh always reloads points; dismissals reload only for the two screens below.
   */
  override suspend fun b(value: Any?) {
     if (value is ViewEvent.CyvoNexDismissed) {
      val link = value.link

      // Points are reloaded only when one of these screens was closed
      if (link == DalvozaContract.Constants.TermsScreen.screenId) {
        fetchOctopoints(logger, loyaltyPointsSource)

      } else if (link == GroupedOfferSelectionViewModel.Destination.ScreenName.screenName) {
        fetchOctopoints(logger, loyaltyPointsSource)
      }

    } else if (value == ViewEvent.Refresh) {
      fetchOctopoints(logger, loyaltyPointsSource)
    }
  }
}
