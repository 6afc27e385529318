package app.payments.di2

import Ol.a_2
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
        clock: a_2
    ): PaymentInstructionRepository {
        return KrakenPaymentInstructionRepository(
            krakenPaymentDetailsService = krakenPaymentDetailsService,
            systemClock = clock
        )
    }
}
