/*
 * Provides the notifications feature's dependencies for the app-wide Hilt component. It
 * contributes a deeplink handler to a set and a notifications view model to a class-keyed map. It
 * also supplies singletons for the overlay repository, device registration and push tokens.
 * Registration runs from the authenticated Apollo client through DeviceRegistrarImpl into a
 * repository that also gets the logger. Building the token provider starts a token fetch, and the
 * token arrives later.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.notifications

import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import app.di6.AuthenticatedGraphQl
import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.apollographql.apollo.ApolloClient
import app.analytics4.AnalyticsProvider
import app.device2.DeviceRegistrar
import app.device2.DeviceRegistrarImpl
import app.logging.AppLogger
import navigation3.ScreenProvider
import nn.AuthenticationRepository
import com.google.firebase.messaging.FirebaseMessaging
import app.deeplink.routing.DeeplinkRouter
import deeplink.DeeplinkHandler
import featureflags.FeatureFlagManager2
import solbenia.ShowSolbeNiaDialogUseCase
import solbenia.ShowSolbeNiaDialogUseCaseImpl
import notificationoverlay.NotificationsOverlayRepository
import notificationoverlay.NotificationsOverlayRepositoryImpl
import notifications.viewmodel.NotificationsScreenViewModel
import notification.explainer.ItemsFlowProvider
import storage.Settings
import app.notifications.provider.DeviceTokenProvider
import app.notifications.provider.DeviceTokenRepository
import app.notifications.provider.PushNotificationRegistrationRepository
import app.notifications.provider.PushNotificationRegistrationRepositoryImpl
import app.notifications.provider.PushTokenSource
import time.Clock
import app.mvi.ComposeViewModel

@Module
@InstallIn(SingletonComponent::class)
object NotificationsModule {

    /**
     * Added to a set of DeeplinkHandler alongside any other handlers. It has no scope, so a new
     * router is built whenever the set is provided.
     */
    @Provides
    @IntoSet
    fun provideLoginUseCase(
        authenticationRepository: AuthenticationRepository,
        configuration: ScreenProvider,
    ): DeeplinkHandler = DeeplinkRouter(
        authenticationRepository = authenticationRepository,
        configuration = configuration,
    )

    @Provides
    @Singleton
    fun provideNotificationsOverlayUseCase(
        clock: Clock,
        settings: Settings,
        featureFlagManager: FeatureFlagManager2,
        notificationProvider: PushTokenSource,
    ): NotificationsOverlayRepository = NotificationsOverlayRepositoryImpl(
        clock = clock,
        settings = settings,
        featureFlagManager = featureFlagManager,
        notificationProvider = notificationProvider,
    )

    /**
     * Stored under the view model's class key in a map of ComposeViewModel. With no scope, each
     * time the map is provided a new view model instance is created.
     */
    @Provides
    @IntoMap
    @ClassKey(NotificationsScreenViewModel::class)
    fun provideAnalyticsTracker(
        analyticsProvider: AnalyticsProvider,
        getNotificationTypeExplainers: ItemsFlowProvider,
    ): ComposeViewModel<*, *> = NotificationsScreenViewModel(
        analyticsProvider = analyticsProvider,
        getNotificationTypeExplainers = getNotificationTypeExplainers,
    )

    /**
     * Takes the ApolloClient qualified with AuthenticatedGraphQl, so device registration goes
     * through that client. One instance is kept for the component.
     */
    @Provides
    @Singleton
    fun provideNotificationsService(@AuthenticatedGraphQl client: ApolloClient): DeviceRegistrar =
        DeviceRegistrarImpl(client)

    @Provides
    @Singleton
    fun provideNotificationsRemoteSource(
        service: DeviceRegistrar,
        logger: AppLogger,
    ): PushNotificationRegistrationRepository =
        PushNotificationRegistrationRepositoryImpl(service, logger)

    @Provides
    @Singleton
    fun provideFirebaseTokenProvider(
        logger: AppLogger,
    ): DeviceTokenProvider {
        // FirebaseMessaging.getInstance uses the default Firebase app, so Firebase must be
        // initialized before this provider runs.
        val firebaseMessaging = FirebaseMessaging.getInstance()
        val tokenRepository = DeviceTokenRepository(logger)

        // The token request is asynchronous. Success passes the token to onTokenReceived and
        // failure passes the exception to onTokenFailed. Cancellation is wrapped in an
        // IllegalStateException so it reaches the same failure path.
        firebaseMessaging.token
            .addOnSuccessListener(tokenRepository::onTokenReceived)
            .addOnFailureListener(tokenRepository::onTokenFailed)
            .addOnCanceledListener { tokenRepository.onTokenFailed(IllegalStateException("Acquiring push token cancelled.")) }

        // Returned before the task finishes, so early readers may find no token yet. Singleton
        // scope means the fetch starts once per component.
        return tokenRepository
    }

    /**
     * Gets the same singleton overlay repository as any other injection point in this component.
     */
    @Provides
    @Singleton
    fun provideShowSolbeNiaDialogUseCase(
        featureFlagManager: FeatureFlagManager2,
        notificationsOverlayRepository: NotificationsOverlayRepository,
    ): ShowSolbeNiaDialogUseCase = ShowSolbeNiaDialogUseCaseImpl(
        notificationsOverlayRepository,
        featureFlagManager
    )
}
