package app.payments.di2

import kotlin.time.Clock
import mobile.kraken.payment.KrakenPaymentInstructionRepository
import mobile.kraken.payment.PaymentInstructionRepository
import mobile.kraken.payment.PaymentInstructionService

object KrakenPaymentDetailsFactory {
    /**
     * Builds the payment-instruction repository from the given service and clock; callers see only
     * the repository interface.
     */
    fun createPaymentDetails(
        krakenPaymentDetailsService: PaymentInstructionService,
        clock: Clock
    ): PaymentInstructionRepository {
        return KrakenPaymentInstructionRepository(
            krakenPaymentDetailsService = krakenPaymentDetailsService,
            clock = clock
        )
    }
}
