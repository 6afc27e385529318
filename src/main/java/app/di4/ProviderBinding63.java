package app.di4;

import account.AccountRepository;
import agreement.TariffRepository;
import app.backend.selection.BackendSelectionRepository;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import app.property5.PropertyMetersRepository;
import navigation3.ScreenProvider;
import evrelio.EvreLioViewModel;
import java.util.Optional;

/**
 * Of the seven dependencies, the tariff repository is an Optional forwarded without unwrapping,
 * and the EvreLioViewModel.Factory is injected rather than constructed here. The order
 * matches the parameter list.
 */
public final class ProviderBinding63 implements dagger.internal.Factory<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> provide(AccountRepository accountRepository,
      AppLogger appLogger, BackendSelectionRepository backendSelectionRepository,
      PropertyMetersRepository meterRepository, ScreenProvider screenProvider,
      Optional<TariffRepository> tariffRepository,
      EvreLioViewModel.Factory evreLioViewModelFactory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideMeterFactory(accountRepository, appLogger, backendSelectionRepository, meterRepository, screenProvider, tariffRepository, evreLioViewModelFactory));
  }
}
