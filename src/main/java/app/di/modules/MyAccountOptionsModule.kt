/*
 * Supplies the ItemsSupplier for my account options as a ConfiguredLedgerItems built from the
 * configuration and the feature flag manager.
 */
package app.di.modules

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.config.Configuration
import dagger.Provides
import featureflag.FeatureFlagManager
import ledger.source.ConfiguredLedgerItems
import ledger.source.ItemsSupplier
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MyAccountOptionsModule {
    /**
     * Scoped as a singleton, so every injection site receives the same supplier instance.
     */
    @Singleton
    @Provides
    fun provideMyAccountOptions(
        configuration: Configuration,
        featureFlagManager: FeatureFlagManager,
    ): ItemsSupplier = ConfiguredLedgerItems(configuration, featureFlagManager)
}
