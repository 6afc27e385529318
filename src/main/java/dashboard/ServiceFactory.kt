/*
 * Hilt module in the singleton component that builds the news and referral repositories. Each one
 * gets its injected service and the shared KrakenSelectionRepository. Neither provider is scoped,
 * so each injection gets a new repository instance.
 */
package dashboard

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import referral.ReferralRepository
import referral.ReferralRepositoryImpl
import referral.ReferralService
import app.kraken.selection.KrakenSelectionRepository
import app.news.LatestNewsApiService
import app.news.LatestNewsRepository
import app.news.LatestNewsRepositoryImpl
import java.util.Locale

/**
 * Factory to create services for dashboard API
 */
@Module
@InstallIn(SingletonComponent::class)
object ServiceFactory {

    /**
     * Creates a LatestNewsRepository
     */
    @Provides
    fun createKrakenService(
        krakenSelectionRepository: KrakenSelectionRepository,
        apiService: LatestNewsApiService,
        locale: Locale
    ): LatestNewsRepository {
        // Only the language part of the locale is kept, so en-US and en-GB both give "en".
        val languageCode = locale.language

        return LatestNewsRepositoryImpl(
            krakenSelectionRepository = krakenSelectionRepository,
            apiService = apiService,
            language = languageCode
        )
    }

    /**
     * Creates a ReferralRepository
     */
    @Provides
    fun createReferralService(
        referralService: ReferralService,
        krakenSelectionRepository: KrakenSelectionRepository
    ): ReferralRepository {
        return ReferralRepositoryImpl(
            referralService = referralService,
            krakenSelectionRepository = krakenSelectionRepository
        )
    }
}
