package callato

import Ul.g_2
import callato.model.AccountDetails
import callato.model.PaymentMethod

/**
 * Per-account methods key on caredForAccountNumber; observeAccountNumbers and refresh take no
 * account.
 */
interface CallatoRepository {
  fun observeAccountNumbers(): g_2<List<String>>

  fun observeAccountDetails(caredForAccountNumber: String): g_2<AccountDetails>

  suspend fun fetchStatus(caredForAccountNumber: String): PaymentMethod?

  suspend fun enroll(caredForAccountNumber: String)

  suspend fun refresh()
}
