/*
 * Builds the singleton authentication repository and token inspector.
 * KrakenAuthenticationRepository receives its push registration repository and authenticated-state
 * holders as functions backed by dagger.Lazy, so those objects are created only when the
 * repository first calls the functions, not when the repository itself is built.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.di6

import nn.AuthStateHolder
import nn.AuthenticationRepository
import nn.KrakenAuthenticationRepository
import clock.Clock
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.kraken.authentication.KrakenAuthenticationService
import krakens.AvailableKrakens
import app.logging.AppLogger
import login.LoginSettings
import masquerade.TokenInspector
import masquerade.TokenInspectorImpl
import optional.OptionalMapper
import app.notifications.provider.DeviceTokenProvider
import app.notifications.provider.PushNotificationRegistrationRepository
import app.session.SessionManager
import settings.Settings
import java.util.Optional
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SessionModule2 {
    /**
     * Singleton, so TokenInspectorImpl is constructed from AvailableKrakens once.
     */
    @Provides
    @Singleton
    fun provideAvailableKrakens(
        getAvailableKrakensUseCase: AvailableKrakens,
    ): TokenInspector {
        return TokenInspectorImpl(getAvailableKrakensUseCase)
    }

    /**
     * Each call to getAuthenticatedStateHolders copies the set into a new list, so callers get a
     * snapshot; the Lazy resolves the set on first get and returns that same set afterwards. The
     * Optional<SessionManager> is passed through OptionalMapper.orNull.
     */
    @Provides
    @Singleton
    fun provideAuthenticationManager(
        clock: Clock,
        logger: AppLogger,
        settings: Settings,
        loginSettings: LoginSettings,
        authenticationService: KrakenAuthenticationService,
        pushTokenProvider: DeviceTokenProvider,
        notificationsClient: Optional<SessionManager>,
        pushNotificationRepository: dagger.Lazy<PushNotificationRegistrationRepository>,
        authenticatedStateHolders: dagger.Lazy<Set<@JvmSuppressWildcards AuthStateHolder>>,
    ): AuthenticationRepository {
        return KrakenAuthenticationRepository(
            clock = clock,
            authenticationService = authenticationService,
            loginSettings = loginSettings,
            logger = logger,
            settings = settings,
            pushTokenProvider = pushTokenProvider,
            notificationsClient = OptionalMapper.orNull(notificationsClient),
            getPushNotificationRepository = { pushNotificationRepository.get() },
            getAuthenticatedStateHolders = { authenticatedStateHolders.get().toList() },
        )
    }
}
