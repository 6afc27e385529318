/*
 * Provides app-wide Hilt bindings: the application as Context, a fixed false debug flag, an empty
 * string set, and Stripe configuration read from that context.
 */
package app.payments.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.app.Application
import android.content.Context
import app.res.ids.StripeSettings
import dagger.Module
import dagger.Provides

@InstallIn(SingletonComponent::class)
@Module
interface CommonModule {
    companion object {
        @Provides
        fun provideContext(application: Application): Context = application

        /**
         * The lambda reads the config each time it is invoked, not once at injection.
         */
        @Provides
        fun provideKeyProvider(appContext: Context): (() -> String) = { StripeSettings.getConfig(appContext).getKey() }

        @Provides
        fun provideIsDebug(): Boolean {
            return false
        }

        @Provides
        fun provideEmptySet(): Set<String> = emptySet()

        @Provides
        fun provideConfig(appContext: Context) = StripeSettings.getConfig(appContext)
    }
}
