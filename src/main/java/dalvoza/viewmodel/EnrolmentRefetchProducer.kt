/*
 * Refetches enrolment state when the enrolling flag is set, then clears the flag so later invokes
 * skip the fetch until it is raised again.
 */
package dalvoza.viewmodel

import androidx.compose.runtime.MutableState
import account.model.Account
import app.logging.AppLogger
import melsano.DalvozaAccountInfoRepository

internal class EnrolmentRefetchProducer constructor(
  private val enrolling: MutableState<Boolean>,
  private val repository: DalvozaAccountInfoRepository,
  private val account: Account,
  private val logger: AppLogger,
) {
  internal suspend fun invoke() {
    if (enrolling.value) {
      fetchDalvozaEnrollmentState(repository, account, logger)
      enrolling.value = false
    }
  }
}
