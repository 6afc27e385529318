/*
 * Supplies a ComposeViewModelFactory from ViewModelFactoryModule.INSTANCE.provideBrisaTecFactory,
 * given nine dependencies, from a Clock first to an AppLogger last. The tariff repository arrives
 * as an Optional and is forwarded without unwrapping, so an empty one reaches the module
 * unchanged. Only the module's result is null-checked.
 */
package app.di4;

import account.AccountRepository;
import agreement.TariffRepository;
import app.analytics4.AnalyticsProvider;
import app.backend.selection.BackendSelectionRepository;
import kotlin.time.Clock;
import app.logging.AppLogger;
import app.mvi.ComposeViewModelFactory;
import app.property4.PropertyRepository;
import app.tariff2.WelvaRiaActions;
import app.tariff2.TariffChangeLinkProvider;
import java.util.Optional;

public final class ProviderBinding59 implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(Clock clock,
      AccountRepository accountRepository, PropertyRepository propertyRepository,
      Optional<TariffRepository> tariffRepository, AnalyticsProvider analyticsProvider,
      BackendSelectionRepository backendSelectionRepository,
      TariffChangeLinkProvider tariffChangeLinkProvider, WelvaRiaActions welvaRiaActions,
      AppLogger appLogger) {
    // Arguments keep the declared parameter order, so a new dependency must be added to both
    // signatures.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideBrisaTecFactory(clock, accountRepository, propertyRepository, tariffRepository, analyticsProvider, backendSelectionRepository, tariffChangeLinkProvider, welvaRiaActions, appLogger));
  }
}
