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

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<LoyaltyPointsSource> loyaltyPointsSource;

    public OctopointsHistoryViewModelFactoryProvider(dagger.internal.Provider<LoyaltyPointsSource> loyaltyPointsSource) {
        this.loyaltyPointsSource = loyaltyPointsSource;
    }

    @Override
    public OctopointsHistoryViewModel.ViewModelFactory get() {
        return create(loyaltyPointsSource.get());
    }
}
