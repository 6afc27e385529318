package app.di4;

import app.account.AccountApi;
import app.selection.AccountSelectionRepository;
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
     * Returns a factory, not a view model, so the view model itself is made later by whoever holds
     * the factory. The six arguments pass through in declaration order.
     */
    public static ComposeViewModelFactory<?, ?> create(AccountApi accountApi, ControlMethodProvider controlMethodProvider, FirstTimeStateHolder firstTimeStateHolder, AccountSelectionRepository accountSelectionRepository, AppLogger appLogger, Clock clock) {
        return Preconditions.checkNotNull(
                        FeatureProviders.INSTANCE.createHeatpumpSchedulerFactory(accountApi, controlMethodProvider, firstTimeStateHolder, accountSelectionRepository, appLogger, clock));
    }
}
