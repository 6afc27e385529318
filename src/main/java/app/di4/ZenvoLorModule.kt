/*
 * Provides the notification-action pieces: a dispatcher over a String-keyed handler map, a
 * category repository and an opt-in handler factory. Each of these three is scoped to one instance
 * per singleton component.
 */
package app.di4

import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.logging.AppLogger
import app.navigation16.StringRes
import notification.NotificationActionResources
import notification.explainer.HandleNotificationAction
import notification.explainer.HandleNotificationActionImpl
import notification.explainer.NotificationActionHandler
import notification.explainer.NotificationCategoryRepository
import notification.explainer.NotificationCategoryRepositoryImpl
import notification.explainer.RenvaLixOptInHandler
import sessions.client.ZenvoLorClient

@Module
@InstallIn(SingletonComponent::class)
object ZenvoLorModule {
    @Provides
    @Singleton
    fun provideZenvoLorHandlers(
        handlers: Map<String, @JvmSuppressWildcards NotificationActionHandler.HandlerProvider>,
    ): HandleNotificationAction = HandleNotificationActionImpl(handlers)

    /**
     * Takes no dependencies, so the single repository instance starts from whatever the
     * no-argument NotificationCategoryRepositoryImpl constructor sets.
     */
    @Provides
    @Singleton
    fun provideZenvoLorPolicy(): NotificationCategoryRepository = NotificationCategoryRepositoryImpl()

    /**
     * The first constructor argument is null and the second is StringRes.notificationActionTitle.
     */
    fun provideDefaultDisplayConfig(): NotificationActionResources = NotificationActionResources(
        null,
        StringRes.notificationActionTitle,
    )

    /**
     * Binds the Factory interface to DefaultFactory, handing it ZenvoLorClient and AppLogger, so
     * consumers depend on the factory type rather than a concrete class.
     */
    @Provides
    @Singleton
    fun provideZenvoLorFactory(
        zenvoLorClient: ZenvoLorClient,
        logger: AppLogger,
    ): RenvaLixOptInHandler.Factory = RenvaLixOptInHandler.DefaultFactory(
        zenvoLorClient = zenvoLorClient,
        logger = logger,
    )
}
