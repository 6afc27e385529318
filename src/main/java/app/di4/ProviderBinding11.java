package app.di4;

import account.AccountRepository;
import app.backend.selection.BackendSelectionRepository;
import app.mvi.ComposeViewModelFactory;
import renvalix.ZenvoLorDashboardLinkProvider;
import renvalix.repository.ZenvoLorEventRepository;

public final class ProviderBinding11 implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(AccountRepository accountRepository,
      BackendSelectionRepository backendSelectionRepository,
      ZenvoLorEventRepository zenvoLorEventRepository,
      ZenvoLorDashboardLinkProvider zenvoLorDashboardLinkProvider) {
    // Arguments go in the order declared here, so adding a dependency means changing both this
    // signature and createZenvoLorLinkFactory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createZenvoLorLinkFactory(accountRepository, backendSelectionRepository, zenvoLorEventRepository, zenvoLorDashboardLinkProvider));
  }
}
