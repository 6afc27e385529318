/*
 * Supplies a ComposeViewModelFactory from FeatureProviders.INSTANCE.createZenvoLorLinkFactory, fed
 * by an account repository, a KrakenSelectionRepository, an event repository and a dashboard link
 * provider. Four providers are captured at construction. get() resolves each one and passes the
 * results to the static provide, which null-checks what the module returns.
 */
package app.di4;

import account.AccountRepository;
import app.kraken.selection.KrakenSelectionRepository;
import app.mvi.ComposeViewModelFactory;
import renvalix.ZenvoLorDashboardLinkProvider;
import repository.ZenvoLorEventRepository;

public final class ProviderBinding11 implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(AccountRepository accountRepository,
      KrakenSelectionRepository backendSelectionRepository,
      ZenvoLorEventRepository zenvoLorEventRepository,
      ZenvoLorDashboardLinkProvider zenvoLorDashboardLinkProvider) {
    // Arguments go in the order declared here, so adding a dependency means changing both this
    // signature and createZenvoLorLinkFactory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createZenvoLorLinkFactory(accountRepository, backendSelectionRepository, zenvoLorEventRepository, zenvoLorDashboardLinkProvider));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<AccountRepository> accountRepository;
  private final dagger.internal.Provider<KrakenSelectionRepository> backendSelectionRepository;
  private final dagger.internal.Provider<ZenvoLorEventRepository> zenvoLorEventRepository;
  private final dagger.internal.Provider<ZenvoLorDashboardLinkProvider> zenvoLorDashboardLinkProvider;

  /**
   * Each argument lands in the field of the same name. A null provider is not rejected here and
   * surfaces as a NullPointerException on the first get().
   */
  public ProviderBinding11(dagger.internal.Provider<AccountRepository> accountRepository, dagger.internal.Provider<KrakenSelectionRepository> backendSelectionRepository, dagger.internal.Provider<ZenvoLorEventRepository> zenvoLorEventRepository, dagger.internal.Provider<ZenvoLorDashboardLinkProvider> zenvoLorDashboardLinkProvider) {
    this.accountRepository = accountRepository;
    this.backendSelectionRepository = backendSelectionRepository;
    this.zenvoLorEventRepository = zenvoLorEventRepository;
    this.zenvoLorDashboardLinkProvider = zenvoLorDashboardLinkProvider;
  }

  @Override
  public ComposeViewModelFactory<?, ?> get() {
    // Arguments are evaluated left to right, so the account repository is resolved first and the
    // dashboard link provider last; a provider that throws stops the later ones from being asked.
    return provide(accountRepository.get(), backendSelectionRepository.get(), zenvoLorEventRepository.get(), zenvoLorDashboardLinkProvider.get());
  }
}
