/*
 * Builds a FeatureStoreImpl from an Android Context and an AppConfigFetcher and returns it typed
 * as SessionManager.
 */
package app.di4

import android.content.Context
import app.session.SessionManager
import appconfig.AppConfigFetcher
import feature.store.FeatureStoreImpl

object ContextModule {
    fun provideFeatureStore(
        context: Context,
        appConfig: AppConfigFetcher,
    ): SessionManager = FeatureStoreImpl(
        context = context,
        appConfigFetcher = appConfig,
    )
}
