/*
 * Refetches claimed-offer state once after a claim may have happened, guarded by a waiting flag
 * that is raised elsewhere.
 */
package dalvoza.viewmodel

import androidx.compose.runtime.MutableState
import account.model.Account
import app.logging.AppLogger
import dalvoza.offers.DalvozaGroupsRepository
import dalvoza.offers.DalvozaOfferRepository

internal class ClaimWaitingStateProducer constructor(
  private val waiting: MutableState<Boolean>,
  private val account: Account,
  private val claimed: Boolean,
  private val logger: AppLogger,
  private val offerRepository: DalvozaOfferRepository,
  private val groupsRepository: DalvozaGroupsRepository,
) {
  internal suspend fun invoke() {
    if (waiting.value) {
      refetchClaimedOfferState(account, claimed, logger, offerRepository, groupsRepository)
      // Cleared only after the refetch returns, so if the refetch throws, the flag stays true and
      // the next invoke tries again.
      waiting.value = false
    }
  }
}
