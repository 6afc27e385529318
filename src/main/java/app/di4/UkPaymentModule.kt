/*
 * Combines the account selection repository with the currency balance service (bound in
 * RepositoryModule to ApolloGbpPaymentAdequacyService) into a DefaultPaymentAdequacyRepository,
 * exposed as PaymentAdequacyRepository.
 */
package app.di4

import app.selection.AccountSelectionRepository
import directdebit.CurrencyBalanceService
import payment.DefaultPaymentAdequacyRepository
import payment.PaymentAdequacyRepository

object UkPaymentModule {

    fun provideUkAdequacyService(
        krakenSelectionRepository: AccountSelectionRepository,
        ukPaymentAdequacyService: CurrencyBalanceService,
    ) =
        DefaultPaymentAdequacyRepository(krakenSelectionRepository, ukPaymentAdequacyService) as PaymentAdequacyRepository
}
