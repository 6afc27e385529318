package app.di4;

import account.AccountRepository;
import app.backend.selection.BackendSelectionRepository;
import app.mvi.ComposeViewModelFactory;
import renvalix.ZenvoLorDashboardLinkProvider;
import renvalix.repository.ZenvoLorEventRepository;

public final class ProviderBinding11 implements Uf.e_2<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(AccountRepository accountRepository,
      BackendSelectionRepository backendSelectionRepository,
      ZenvoLorEventRepository zenvoLorEventRepository,
      ZenvoLorDashboardLinkProvider zenvoLorDashboardLinkProvider) {
    // Arguments go in the order declared here, so adding a dependency means changing both this
    // signature and createZenvoLorLinkFactory.
    return Uf.h_2.d(FeatureProviders.instance.createZenvoLorLinkFactory(accountRepository, backendSelectionRepository, zenvoLorEventRepository, zenvoLorDashboardLinkProvider));
  }
}
