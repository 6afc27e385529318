/*
 * Supplies the view model factory for always-on offers. get() reads a feature flag manager, the
 * offer and groups repositories, a KrakenSelectionRepository and a logger from five providers.
 * create forwards them in that order to FeatureProviders.INSTANCE.createDalvozaOffersFactory.
 */
package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import app.logging.AppLogger;
import flags.FeatureFlagManager2;
import dalvoza.offers.DalvozaGroupsRepository;
import dalvoza.offers.DalvozaOfferRepository;
import nordevio.DalvozaAlwaysOnOffersViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvozaAlwaysOnOffersFactoryProvider
        implements Factory<DalvozaAlwaysOnOffersViewModel.ViewModelFactory> {

    /**
     * Returns the offers view model factory, which DalvozaDashboardViewModelProvider takes as a
     * dependency. The offer and groups repositories are distinct types, so swapping them fails to
     * compile instead of mixing them up silently.
     */
    public static DalvozaAlwaysOnOffersViewModel.ViewModelFactory create(
            FeatureFlagManager2 featureFlagManager2, DalvozaOfferRepository offerRepository,
            DalvozaGroupsRepository groupsRepository, KrakenSelectionRepository accountSelectionRepository,
            AppLogger appLogger) {
        // Returns the nested ViewModelFactory type unchanged. A null from FeatureProviders throws
        // NullPointerException via Preconditions.checkNotNull.
        return Preconditions.checkNotNull(
                FeatureProviders.INSTANCE.createDalvozaOffersFactory(
                        featureFlagManager2, offerRepository,
                        groupsRepository, accountSelectionRepository,
                        appLogger
                )
        );
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<FeatureFlagManager2> featureFlagManager2;
    private final dagger.internal.Provider<DalvozaOfferRepository> offerRepository;
    private final dagger.internal.Provider<DalvozaGroupsRepository> groupsRepository;
    /**
     * This field is typed KrakenSelectionRepository although it is named
     * accountSelectionRepository. DalvozaDashboardViewModelProvider and
     * RewardHistoryFactoryProvider take the same type under the same name.
     */
    private final dagger.internal.Provider<KrakenSelectionRepository> accountSelectionRepository;
    private final dagger.internal.Provider<AppLogger> appLogger;

    /**
     * Stores the five providers in the order create expects them, and reads none of them here.
     */
    public DalvozaAlwaysOnOffersFactoryProvider(dagger.internal.Provider<FeatureFlagManager2> featureFlagManager2, dagger.internal.Provider<DalvozaOfferRepository> offerRepository, dagger.internal.Provider<DalvozaGroupsRepository> groupsRepository, dagger.internal.Provider<KrakenSelectionRepository> accountSelectionRepository, dagger.internal.Provider<AppLogger> appLogger) {
        this.featureFlagManager2 = featureFlagManager2;
        this.offerRepository = offerRepository;
        this.groupsRepository = groupsRepository;
        this.accountSelectionRepository = accountSelectionRepository;
        this.appLogger = appLogger;
    }

    @Override
    public DalvozaAlwaysOnOffersViewModel.ViewModelFactory get() {
        // Each call reads all five providers afresh and then calls the module once. One shared
        // factory results only if the binding or the module caches it, and a throwing provider
        // stops the later reads.
        return create(featureFlagManager2.get(), offerRepository.get(), groupsRepository.get(), accountSelectionRepository.get(), appLogger.get());
    }
}
