/*
 * Binds ScreenProvider as a singleton built from KrakenSelectionRepository, so every consumer of
 * the screen provider shares one instance that follows the selected kraken.
 */
package app.di6

import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.kraken.selection.KrakenSelectionRepository
import navigation3.ScreenProvider
import screens.ScreenProviderImpl

@Module
@InstallIn(SingletonComponent::class)
object ConfigurationModule {

    @Provides
    @Singleton
    fun createConfiguration(
        krakenSelectionRepository: KrakenSelectionRepository,
    ): ScreenProvider = ScreenProviderImpl(krakenSelectionRepository)
}
