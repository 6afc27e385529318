/*
 * Reloads Dalvoza offers for the account on each invoke, always passing the claimed flag fixed at
 * construction.
 */
package dalvoza.viewmodel

import account.model.Account
import app.logging.AppLogger
import dalvoza.offers.DalvozaOfferRepository

private class ClaimedOfferRefetchProducer constructor(
  private val account: Account,
  private val logger: AppLogger,
  private val offerRepository: DalvozaOfferRepository,
  private val claimed: Boolean,
) {
  internal suspend fun invoke() {
    fetchDalvozaOffers(account, logger, offerRepository, claimed)
  }
}
