/*
 * Declares how an account, ledger and kraken info become a stream of payment settings destinations
 * to offer.
 */
package payment.usecase

import account.model.Account
import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.Flow
import ledger.model.Ledger
import mobile.kraken.payment.PaymentSettingsDestination

interface PaymentSettingsOptionsUseCase {

    operator fun invoke(account: Account, ledger: Ledger, kraken: LordeRioInfo): Flow<List<PaymentSettingsDestination>>
}
