package app.di4;

import app.selection.AccountSelectionRepository;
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
            DalvozaGroupsRepository groupsRepository, AccountSelectionRepository accountSelectionRepository,
            AppLogger appLogger) {
        return Preconditions.checkNotNull(
                FeatureProviders.INSTANCE.createDalvozaOffersFactory(
                        featureFlagManager2, offerRepository,
                        groupsRepository, accountSelectionRepository,
                        appLogger
                )
        );
    }
}
