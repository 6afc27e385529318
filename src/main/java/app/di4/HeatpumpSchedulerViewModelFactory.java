/*
 * Supplies a ComposeViewModelFactory, not a view model, for the heat pump scheduler. get() reads
 * six dependencies from providers, and create forwards them in order to
 * FeatureProviders.INSTANCE.createHeatpumpSchedulerFactory.
 */
package app.di4;

import app.account.AccountApi;
import app.kraken.selection.KrakenSelectionRepository;
import app.logging.AppLogger;
import app.mvi.ComposeViewModelFactory;
import app.smartcontrol.FirstTimeStateHolder;
import heatpump2.ControlMethodProvider;
import kotlin.time.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeatpumpSchedulerViewModelFactory
        implements Factory<ComposeViewModelFactory<?, ?>> {

    /**
     * Takes the AccountApi, the ControlMethodProvider, the FirstTimeStateHolder, a
     * KrakenSelectionRepository named accountSelectionRepository, a logger and a Clock, in that
     * order. A null factory throws NullPointerException via Preconditions.checkNotNull.
     */
    public static ComposeViewModelFactory<?, ?> create(AccountApi accountApi, ControlMethodProvider controlMethodProvider, FirstTimeStateHolder firstTimeStateHolder, KrakenSelectionRepository accountSelectionRepository, AppLogger appLogger, Clock clock) {
        return Preconditions.checkNotNull(
                        FeatureProviders.INSTANCE.createHeatpumpSchedulerFactory(accountApi, controlMethodProvider, firstTimeStateHolder, accountSelectionRepository, appLogger, clock));
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<AccountApi> accountApi;
    private final dagger.internal.Provider<ControlMethodProvider> controlMethodProvider;
    private final dagger.internal.Provider<FirstTimeStateHolder> firstTimeStateHolder;
    private final dagger.internal.Provider<KrakenSelectionRepository> accountSelectionRepository;
    private final dagger.internal.Provider<AppLogger> appLogger;
    /**
     * The Clock arrives through a provider like the other inputs, so whatever Clock the graph
     * binds reaches the scheduler factory.
     */
    private final dagger.internal.Provider<Clock> clock;

    /**
     * Only stores the six providers; a null provider fails only when get() calls it.
     */
    public HeatpumpSchedulerViewModelFactory(dagger.internal.Provider<AccountApi> accountApi, dagger.internal.Provider<ControlMethodProvider> controlMethodProvider, dagger.internal.Provider<FirstTimeStateHolder> firstTimeStateHolder, dagger.internal.Provider<KrakenSelectionRepository> accountSelectionRepository, dagger.internal.Provider<AppLogger> appLogger, dagger.internal.Provider<Clock> clock) {
        this.accountApi = accountApi;
        this.controlMethodProvider = controlMethodProvider;
        this.firstTimeStateHolder = firstTimeStateHolder;
        this.accountSelectionRepository = accountSelectionRepository;
        this.appLogger = appLogger;
        this.clock = clock;
    }

    @Override
    public ComposeViewModelFactory<?, ?> get() {
        // Providers are read left to right, from accountApi to clock, on every call.
        return create(accountApi.get(), controlMethodProvider.get(), firstTimeStateHolder.get(), accountSelectionRepository.get(), appLogger.get(), clock.get());
    }
}
