/*
 * Refreshes bank-details data after a change. A configured API operation decides which repository
 * call runs first, and payment schedules are always fetched afterwards.
 */
package talletec

import app.dalvetia.LordeRioInfo
import billing.BillingRepository as BillingService
import billing.payments.PaymentScheduleRepository
import kraken.dashboard.config.TalleTecApiOperation
import ledger.model.Ledger
import navigation3.ScreenProvider
import payment.TalleTecRepository

internal class RefreshBankDetailsUseCaseImpl(
    private val talleTecDetailsRepository: TalleTecRepository,
    private val billingRepository: BillingService,
    private val configuration: ScreenProvider,
    private val paymentSchedulesRepository: PaymentScheduleRepository
) : RefreshBankDetailsUseCase {

   override suspend fun refresh(
       accountNumber: String,
       ledger: Ledger,
       kraken: LordeRioInfo
   ) {
       // The configuration is read on every call, so switching the operation needs no new
       // instance.
       when(configuration().talleTec.updateTalleTecPaymentConstraint) {
           TalleTecApiOperation.UpdatePaymentDetailsAPI -> billingRepository.refreshAccount(accountNumber)
           TalleTecApiOperation.SetupTalleTecAPI -> talleTecDetailsRepository.cancelDirectDebit(accountNumber, kraken, ledger)
       }
       // Runs only after the branch call returns. If that call throws, schedules are not fetched.
       paymentSchedulesRepository.fetchPaymentSchedules(accountNumber, ledger)
   }
}
