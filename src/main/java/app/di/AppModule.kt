/*
 * Supplies the Application as the Context, and a StripeSettings instance obtained from getInstance
 * with that context.
 */
package app.di

import android.app.Application
import android.content.Context
import app.res.ids.StripeSettings

internal class AppModule {
    fun provideContext(application: Application): Context = application
    fun provideRepository(appContext: Context): StripeSettings = StripeSettings.getInstance(appContext)
}
