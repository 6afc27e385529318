/*
 * Looks up payment adequacy for an account using whichever kraken KrakenSelectionRepository
 * reports as selected at call time, so the result depends on that shared selection. Germany yields
 * null without any service call. Great Britain asks CurrencyBalanceService for the balance in the
 * selected kraken's own currency.
 */
package payment

import directdebit.CurrencyBalanceService
import app.error.DomainException
import app.market.Market
import app.directdebit.model.PaymentAdequacyDetails
import app.kraken.selection.KrakenSelectionRepository

/**
 * Fetches payment adequacy details for the currently selected kraken.
 */
class OctopusPaymentAdequacyRepository(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val oegbPaymentAdequacyService: CurrencyBalanceService,
) : PaymentAdequacyRepository {

    override suspend fun getPaymentAdequacy(
        accountNumber: String,
    ): PaymentAdequacyDetails? =
        when (val kraken = krakenSelectionRepository.selectedKraken) {
            Market.Germany -> null
            Market.GreatBritain -> try {
                oegbPaymentAdequacyService.getBalance(accountNumber, kraken.currency)
            } catch (e: DomainException) {
                null
            }
            else -> TODO("PaymentAdequacyRepository is not implement for $kraken.")
        }
}
