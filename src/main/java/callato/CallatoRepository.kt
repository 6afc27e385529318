/*
 * Declares the Callato data contract: observable cared-for account numbers and account details,
 * plus suspending status lookup, enrolment and refresh operations.
 */
package callato

import kotlinx.coroutines.flow.Flow
import callato.model.AccountDetails
import callato.model.PaymentMethod

interface CallatoRepository {
  fun observeAccountNumbers(): Flow<List<String>>

  fun observeAccountDetails(caredForAccountNumber: String): Flow<AccountDetails>

  suspend fun fetchStatus(caredForAccountNumber: String): PaymentMethod

  suspend fun enroll(caredForAccountNumber: String)

  suspend fun refresh()
}
