/*
 * Builds the Callato usage ComposeViewModel. get() reads the repository, a logger and an Optional
 * live usage factory from providers, and create forwards them to
 * FeatureProviders.INSTANCE.createCallatoUsageFactory.
 */
package app.di4;

import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import callato.CallatoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import usage.viewmodel.LiveUsageViewModel;

import java.util.Optional;

public final class CallatoUsageViewModelProvider
        implements Factory<ComposeViewModel<?, ?>> {

    /**
     * The live usage factory arrives wrapped in Optional, and LiveUsageViewModelFactoryProvider
     * returns the type it wraps. How an empty Optional is handled rests with FeatureProviders. A
     * null view model throws NullPointerException.
     */
    public static ComposeViewModel<?, ?> create(CallatoRepository callatoRepository, AppLogger appLogger, Optional<LiveUsageViewModel.LiveUsageViewModelFactory> liveUsageViewModelFactory) {
        return Preconditions.checkNotNull(
                FeatureProviders.INSTANCE.createCallatoUsageFactory(callatoRepository, appLogger, liveUsageViewModelFactory)
        );
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<CallatoRepository> callatoRepository;
    private final dagger.internal.Provider<AppLogger> appLogger;
    /**
     * Whatever Optional this provider returns is passed through unchanged.
     */
    private final dagger.internal.Provider<Optional<LiveUsageViewModel.LiveUsageViewModelFactory>> liveUsageViewModelFactory;

    public CallatoUsageViewModelProvider(dagger.internal.Provider<CallatoRepository> callatoRepository, dagger.internal.Provider<AppLogger> appLogger, dagger.internal.Provider<Optional<LiveUsageViewModel.LiveUsageViewModelFactory>> liveUsageViewModelFactory) {
        this.callatoRepository = callatoRepository;
        this.appLogger = appLogger;
        this.liveUsageViewModelFactory = liveUsageViewModelFactory;
    }

    @Override
    public ComposeViewModel<?, ?> get() {
        return create(callatoRepository.get(), appLogger.get(), liveUsageViewModelFactory.get());
    }
}
