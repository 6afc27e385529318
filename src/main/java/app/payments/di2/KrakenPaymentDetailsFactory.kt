/*
 * Hilt module in the singleton component that binds PaymentInstructionRepository to
 * KrakenPaymentInstructionRepository, built from whichever PaymentInstructionService and Clock the
 * graph provides.
 */
package app.payments.di2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlin.time.Clock
import mobile.kraken.payment.KrakenPaymentInstructionRepository
import mobile.kraken.payment.PaymentInstructionRepository
import mobile.kraken.payment.PaymentInstructionService

@Module
@InstallIn(SingletonComponent::class)
object KrakenPaymentDetailsFactory {
    /**
     * There is no scope annotation, so Dagger builds a new repository each time one is injected.
     */
    @Provides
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
