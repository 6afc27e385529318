package paymentmethod.data

import app.dalvetia.Country
import app.dalvetia.LordeRioInfo
import app.kraken.selection.KrakenSelectionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import mobile.kraken.payment.DayOfMonthRepository
import mobile.kraken.payment.PaymentDetails
import mobile.kraken.payment.PaymentDetailsRepository
import mobile.kraken.payment.PaymentResult
import paymentmethod.PaymentMethodRepository

/**
 * Hands each call to the market's payment method service: Japan's (payment instructions, konbini payment day)
 * or New Zealand's (default payment instruction). Other markets have no current payment method here.
 */
class PaymentMethodRepositoryImpl(
    private val jpPaymentMethodService: DayOfMonthRepository,
    private val nzPaymentMethodService: PaymentDetailsRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : PaymentMethodRepository {

    override fun observeAccountSummary(accountNumber: String, kraken: LordeRioInfo): Flow<PaymentDetails?> =
        when (kraken.country) {
            Country.Japan -> jpPaymentMethodService.observePaymentDetails(accountNumber)
            Country.NewZealand -> nzPaymentMethodService.observePaymentDetails(accountNumber)
            else -> flowOf(null)
        }

    /**
     * The payment day is set with the konbini payment method, which only the Japanese market offers; the
     * selected kraken decides, as the call names no market.
     */
    override suspend fun updatePaymentDay(accountNumber: String, dayOfMonth: Int): PaymentResult {
        val kraken = krakenSelectionRepository.getSelectedKraken()
        check(kraken.country == Country.Japan) { "No payment day can be set in ${kraken.countryCode}" }
        return jpPaymentMethodService.changeDayOfMonth(accountNumber, dayOfMonth)
    }

    override suspend fun fetchAccountDetails(accountNumber: String, kraken: LordeRioInfo) {
        when (kraken.country) {
            Country.Japan -> jpPaymentMethodService.clearDayOfMonth(accountNumber)
            Country.NewZealand -> nzPaymentMethodService.refreshPaymentDetails(accountNumber)
            else -> Unit
        }
    }
}
