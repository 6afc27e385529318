/*
 * Builds the EldaRia view model factory from the analytics, logging, referral and EldaRia
 * repository dependencies. It returns the factory as a star-projected ComposeViewModelFactory, so
 * callers never see its type arguments.
 */
package app.tariff2

import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.mvi.ComposeViewModelFactory
import referral.ReferralRepository
import eldaria.EldaRiaRepository
import eldaria.EldaRiaViewModel

class EldaRiaAdapterFactory {
    fun create(
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
        referralsRepository: ReferralRepository,
        eldaRiaRepository: EldaRiaRepository,
    ): ComposeViewModelFactory<*, *> {
        return EldaRiaViewModel.FactoryImpl(
            analyticsProvider = analyticsProvider,
            eldaRiaRepository = eldaRiaRepository,
            referralsRepository = referralsRepository,
            logger = logger,
        )
    }
}
