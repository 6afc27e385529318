/*
 * Refetches Dalvoza enrolment state when a Refresh event arrives and ignores every other value.
 * This is the same fetch that EnrolmentRefetchProducer runs after enrolment.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import account.model.Account
import app.logging.AppLogger
import melsano.DalvozaAccountInfoRepository
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent

internal class OfferActionCollector constructor(
  private val repository: DalvozaAccountInfoRepository,
  private val account: Account,
  private val logger: AppLogger,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
     if (value == ViewEvent.Refresh) {
      fetchDalvozaEnrollmentState(repository, account, logger)
    }
  }
}
