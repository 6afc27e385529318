/*
 * Provides repositories and services for analytics, campaigns, endpoints, kraken selection,
 * properties, the biometric lock, user metadata and users. Most bindings are @Singleton, but the
 * kraken selection service and the user metadata source are unscoped, so each injection builds a
 * new instance. Endpoint configuration, property lookups and the selection service all depend on
 * KrakenSelectionRepository, so they follow the same selected kraken.
 */
package app.di6

import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.endpoint.ConfiguredEndpointProvider
import app.endpoint.EndpointConfigProvider
import app.endpoint.InstrumentationTestOverrides
import app.endpoint.TestEndpointSettings
import app.kraken.selection.KrakenSelectionRepository
import app.noticeboard2.NoticeBoardApi
import app.property4.PropertyRepository
import app.property4.PropertyRepositoryImpl
import app.screen.mapper.CyvoNexService
import analytics.gateway.AnalyticsGateway
import analytics.gateway.ServiceAnalyticsGateway
import biometriclock.BiometricLockSettings
import biometriclock.BiometricLockSettingsImpl
import campaign.CampaignsService
import campaign2.CampaignsRepository
import campaign2.CampaignsRepositoryImpl
import consumer.state.ConsumerStateSource
import kraken.KrakenSelectionService
import kraken.KrakenSelectionServiceImpl
import property.KrakenPropertyService
import remote.RemoteService
import session.SessionState
import settings.SelectedPropertyStore
import storage.Settings
import user.UserRepository
import user.UserRepositoryImpl
import usermetadata.UserMetadataRepository
import usermetadata.UserMetadataSource
import java.util.Locale

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    internal fun createService(service: CyvoNexService): AnalyticsGateway {
        return ServiceAnalyticsGateway(service)
    }


    @Provides
    @Singleton
    internal fun createCampaignsRepository(
        krakenCampaignsService: CampaignsService,
    ): CampaignsRepository {
        return CampaignsRepositoryImpl(krakenCampaignsService)
    }

    @Provides
    @Singleton
    fun createTestRepository(
        instrumentationTestOverrides: InstrumentationTestOverrides,
        testEndpointSettings: TestEndpointSettings,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): EndpointConfigProvider {
        // The endpoint provider receives the instrumentation overrides, the test endpoint settings
        // and the kraken selection together; how these combine is decided inside
        // ConfiguredEndpointProvider.
        return ConfiguredEndpointProvider(
            instrumentationTestOverrides = instrumentationTestOverrides,
            krakenSelectionRepository = krakenSelectionRepository,
            testEndpointSettings = testEndpointSettings,
        )
    }

    @Provides
    fun createSelectionApi(
        krakenSelectionRepository: KrakenSelectionRepository,
        apiService: NoticeBoardApi,
        locale: Locale,
    ): KrakenSelectionService {
        // Builds a new service on every injection, because the binding is unscoped. It passes only
        // the language code of the singleton locale, for example en for en_GB, and not the
        // country.
        return KrakenSelectionServiceImpl(
            krakenSelectionRepository = krakenSelectionRepository,
            apiService = apiService,
            language = locale.language,
        )
    }

    @Provides
    @Singleton
    internal fun createPropertyRepository(
        service: KrakenPropertyService,
        settings: SelectedPropertyStore,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): PropertyRepository = PropertyRepositoryImpl(
        propertyService = service,
        propertySettings = settings,
        krakenSelectionRepository = krakenSelectionRepository,
    )

    /**
     * Binds BiometricLockSettings on the shared Settings, so the lock preference lives in the same
     * encrypted preferences as all other settings.
     */
    @Provides
    @Singleton
    internal fun createMeterRepository(settings: Settings): BiometricLockSettings =
        BiometricLockSettingsImpl(settings)

    /**
     * Unscoped, so every injection gets a fresh UserMetadataRepository wrapped around the
     * ConsumerStateSource binding.
     */
    @Provides
    internal fun createUserMetadataRepository(
        userMetadataService: ConsumerStateSource,
    ): UserMetadataSource = UserMetadataRepository(userMetadataService)

    @Provides
    @Singleton
    fun createUserRepository(
        userService: RemoteService,
        userSettings: SessionState,
    ): UserRepository {
        // The user repository reads session data from the SessionState singleton that
        // BillingModule's nested module provides.
        return UserRepositoryImpl(userService, userSettings)
    }
}
