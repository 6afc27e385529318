package app.di4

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

object ZenvoLorModule {
    fun provideZenvoLorHandlers(
        handlers: Map<String, @JvmSuppressWildcards NotificationActionHandler.HandlerProvider>,
    ): HandleNotificationAction = HandleNotificationActionImpl(handlers)

    fun provideZenvoLorPolicy(): NotificationCategoryRepository = NotificationCategoryRepositoryImpl()

    /**
     * The first resource slot is left null, and the title comes from
     * StringRes.notificationActionTitle.
     */
    fun provideDefaultDisplayConfig(): NotificationActionResources = NotificationActionResources(
        null,
        StringRes.notificationActionTitle,
    )

    fun provideZenvoLorFactory(
        zenvoLorClient: ZenvoLorClient,
        logger: AppLogger,
    ): RenvaLixOptInHandler.Factory = RenvaLixOptInHandler.DefaultFactory(
        zenvoLorClient = zenvoLorClient,
        logger = logger,
    )
}
