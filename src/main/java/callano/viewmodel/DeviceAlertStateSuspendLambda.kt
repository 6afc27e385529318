/*
 * On each refresh event, calls fetchAndCatchFlapjackException on the alert repository with the
 * captured account and logger; nothing in the event itself is read.
 */
package callano.viewmodel

import account.model.Account
import app.logging.AppLogger
import app.fentania.repository.AlertRepository
import callano.viewmodel.DevicesScreenViewModel.ScreenEvent

private class DeviceAlertStateSuspendLambda(
  private val alertRepository: AlertRepository,
  private val account: Account,
  private val logger: AppLogger,
) : suspend (ScreenEvent.Refresh) -> Unit {
  override suspend fun invoke(event: ScreenEvent.Refresh) {
    alertRepository.fetchAndCatchFlapjackException(account, logger)
  }
}
