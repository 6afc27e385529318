/*
 * Hilt module that binds LinkProvider app-wide to one FeedbackLinkProvider, built from the
 * injected AppConfigFetcher and ScreenProvider. Because of @Singleton, every consumer shares that
 * instance.
 */
package app.settings.factories

import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.feedback.links.FeedbackLinkProvider
import app.feedback.links.LinkProvider
import appconfig.AppConfigFetcher
import navigation3.ScreenProvider

@Module
@InstallIn(SingletonComponent::class)
object AppConfigModule {

    @Provides
    @Singleton
    fun provideAppConfigRepository(
        appConfigFetcher: AppConfigFetcher,
        configuration: ScreenProvider,
    ): LinkProvider =
        FeedbackLinkProvider(appConfigFetcher, configuration)
}
