package app.di4;

import app.logging.AppLogger;
import app.property.usage.PropertyUsageRepository;
import welrano.WelraNoToggleViewModel;
import kotlin.time.Clock;
import navigation3.ScreenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import usage.viewmodel.LiveUsageViewModel;

public final class LiveUsageViewModelFactoryProvider
        implements Factory<LiveUsageViewModel.LiveUsageViewModelFactory> {

    /**
     * Returns a factory for the live usage view model, not the view model itself.
     * CallatoUsageViewModelProvider accepts this output as an Optional, so that screen can be
     * built without it.
     */
    public static LiveUsageViewModel.LiveUsageViewModelFactory create(
            Clock clock,
            PropertyUsageRepository propertyUsageRepository,
            ScreenProvider screenProvider,
            AppLogger appLogger,
            WelraNoToggleViewModel.Factory welraNoToggleFactory
    ) {
        return Preconditions.checkNotNull(
                FeatureProviders.INSTANCE.createTelemetryFactory(
                        clock, propertyUsageRepository,
                        screenProvider, appLogger, welraNoToggleFactory
                )
        );
    }
}
