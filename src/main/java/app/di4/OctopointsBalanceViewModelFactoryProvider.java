package app.di4;

import loyaltypoints.LoyaltyPointsSource;
import dalvoza.viewmodel.OctopointsBalanceViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OctopointsBalanceViewModelFactoryProvider
        implements Factory<OctopointsBalanceViewModel.OctopointsBalanceViewModelFactory> {

    /**
     * Returns the balance view model's factory, not the view model;
     * DalvozaDashboardViewModelProvider takes it as an input.
     */
    public static OctopointsBalanceViewModel.OctopointsBalanceViewModelFactory create(
            LoyaltyPointsSource loyaltyPointsSource) {
        return Preconditions.checkNotNull(
                FeatureProviders.INSTANCE.createOctopointsBalanceFactory(loyaltyPointsSource)
        );
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<LoyaltyPointsSource> loyaltyPointsSource;

    public OctopointsBalanceViewModelFactoryProvider(dagger.internal.Provider<LoyaltyPointsSource> loyaltyPointsSource) {
        this.loyaltyPointsSource = loyaltyPointsSource;
    }

    @Override
    public OctopointsBalanceViewModel.OctopointsBalanceViewModelFactory get() {
        return create(loyaltyPointsSource.get());
    }
}
