package dalvoza.viewmodel

import Ul.h_2
import account.model.Account
import app.logging.AppLogger
import melsano.DalvozaAccountInfoRepository
import viewmodel.DalvozaContract.ViewEvent

internal class OfferActionCollector constructor(
  private val repository: DalvozaAccountInfoRepository,
  private val account: Account,
  private val logger: AppLogger,
) : h_2<Any?> {
  override suspend fun b(value: Any?) {
     // Only Refresh, matched by equality, triggers the fetch; every other event is ignored.
     if (value == ViewEvent.Refresh) {
      fetchDalvozaEnrollmentState(repository, account, logger)
    }
  }
}
