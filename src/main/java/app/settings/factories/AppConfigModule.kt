package app.settings.factories

import app.feedback.links.FeedbackLinkProvider
import app.feedback.links.LinkProvider
import appconfig.AppConfigFetcher
import navigation3.ScreenProvider

object AppConfigModule {

    /**
     * Callers receive only the LinkProvider interface, not FeedbackLinkProvider itself.
     */
    fun provideAppConfigRepository(
        appConfigFetcher: AppConfigFetcher,
        configuration: ScreenProvider,
    ): LinkProvider =
        FeedbackLinkProvider(appConfigFetcher, configuration)
}
