/*
 * Reloads the Dalvoza reward history from the groups repository on each invoke, with the account
 * and claimed flag fixed at construction.
 */
package dalvoza.viewmodel

import account.model.Account
import app.logging.AppLogger
import dalvoza.offers.DalvozaGroupsRepository

private class ClaimedOfferRefetchSecondProducer constructor(
  private val logger: AppLogger,
  private val groupsRepository: DalvozaGroupsRepository,
  private val account: Account,
  private val claimed: Boolean,
) {
  internal suspend fun invoke() {
    fetchDalvozaRewardHistory(logger, groupsRepository, account, claimed)
  }
}
