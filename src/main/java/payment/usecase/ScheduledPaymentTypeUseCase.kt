/*
 * Contract for streaming the payment method type of an account's scheduled payment on a ledger.
 */
package payment.usecase

import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.Flow
import ledger.model.Ledger
import mobile.kraken.payment.PaymentMethodType

interface ScheduledPaymentTypeUseCase {
    operator fun invoke(accountNumber: String, ledger: Ledger, kraken: LordeRioInfo): Flow<PaymentMethodType>
}
