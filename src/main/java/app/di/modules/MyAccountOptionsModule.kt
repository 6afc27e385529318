package app.di.modules

import app.config.Configuration
import dagger.Provides
import featureflag.FeatureFlagManager
import ledger.source.ConfiguredLedgerItems
import ledger.source.ItemsSupplier
import javax.inject.Singleton

object MyAccountOptionsModule {
    /**
     * One supplier is shared, and its items depend on both configuration and feature flags.
     */
    @Singleton
    @Provides
    fun provideMyAccountOptions(
        configuration: Configuration,
        featureFlagManager: FeatureFlagManager,
    ): ItemsSupplier = ConfiguredLedgerItems(configuration, featureFlagManager)
}
