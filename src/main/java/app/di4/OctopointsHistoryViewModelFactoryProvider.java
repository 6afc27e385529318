package app.di4;

import loyaltypoints.LoyaltyPointsSource;
import dalvoza.viewmodel.OctopointsHistoryViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OctopointsHistoryViewModelFactoryProvider
        implements Factory<OctopointsHistoryViewModel.ViewModelFactory> {

    /**
     * Returns the history view model's factory, not the view model;
     * DalvozaDashboardViewModelProvider takes it as an input.
     */
    public static OctopointsHistoryViewModel.ViewModelFactory create(LoyaltyPointsSource loyaltyPointsSource) {
        return Preconditions.checkNotNull(
                FeatureProviders.INSTANCE.createOctopointsHistoryFactory(loyaltyPointsSource)
        );
    }
}
