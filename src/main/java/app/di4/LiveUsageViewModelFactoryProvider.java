/*
 * Supplies LiveUsageViewModel.LiveUsageViewModelFactory. get() reads a Clock, a
 * PropertyUsageRepository, a ScreenProvider, a logger and a WelraNoToggleViewModel.Factory from
 * providers. create forwards them in that order to
 * FeatureProviders.INSTANCE.createTelemetryFactory.
 */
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
        // Whatever createTelemetryFactory returns is returned as the live usage factory. A null
        // throws NullPointerException via Preconditions.checkNotNull.
        return Preconditions.checkNotNull(
                FeatureProviders.INSTANCE.createTelemetryFactory(
                        clock, propertyUsageRepository,
                        screenProvider, appLogger, welraNoToggleFactory
                )
        );
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<Clock> clock;
    private final dagger.internal.Provider<PropertyUsageRepository> propertyUsageRepository;
    private final dagger.internal.Provider<ScreenProvider> screenProvider;
    private final dagger.internal.Provider<AppLogger> appLogger;
    /**
     * A second factory, for WelraNoToggleViewModel, is one of the inputs, so building this factory
     * needs that binding too.
     */
    private final dagger.internal.Provider<WelraNoToggleViewModel.Factory> welraNoToggleFactory;

    /**
     * Only assigns the five providers; nothing is resolved or checked until get().
     */
    public LiveUsageViewModelFactoryProvider(dagger.internal.Provider<Clock> clock, dagger.internal.Provider<PropertyUsageRepository> propertyUsageRepository, dagger.internal.Provider<ScreenProvider> screenProvider, dagger.internal.Provider<AppLogger> appLogger, dagger.internal.Provider<WelraNoToggleViewModel.Factory> welraNoToggleFactory) {
        this.clock = clock;
        this.propertyUsageRepository = propertyUsageRepository;
        this.screenProvider = screenProvider;
        this.appLogger = appLogger;
        this.welraNoToggleFactory = welraNoToggleFactory;
    }

    @Override
    public LiveUsageViewModel.LiveUsageViewModelFactory get() {
        // Reads every provider on each call, Clock first. If any throws, no factory is built and
        // the later providers are not read.
        return create(clock.get(), propertyUsageRepository.get(), screenProvider.get(), appLogger.get(), welraNoToggleFactory.get());
    }
}
