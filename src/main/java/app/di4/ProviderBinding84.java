/*
 * Supplies TariffChangeLinkProvider from DomainModule.INSTANCE.provideKrakenAuthorization, given a
 * KrakenSelectionRepository and an AuthenticationRepository. The constructor keeps a provider for
 * each. get() resolves both and calls the static provide, which null-checks the result.
 * ProviderBinding59 takes the TariffChangeLinkProvider type this yields.
 */
package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import nn.AuthenticationRepository;
import app.tariff2.TariffChangeLinkProvider;

public final class ProviderBinding84 implements dagger.internal.Factory<TariffChangeLinkProvider> {
  public static TariffChangeLinkProvider provide(KrakenSelectionRepository backendSelectionRepository,
      AuthenticationRepository authenticationRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideKrakenAuthorization(backendSelectionRepository, authenticationRepository));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<KrakenSelectionRepository> backendSelectionRepository;
  private final dagger.internal.Provider<AuthenticationRepository> authenticationRepository;

  public ProviderBinding84(dagger.internal.Provider<KrakenSelectionRepository> backendSelectionRepository, dagger.internal.Provider<AuthenticationRepository> authenticationRepository) {
    this.backendSelectionRepository = backendSelectionRepository;
    this.authenticationRepository = authenticationRepository;
  }

  @Override
  public TariffChangeLinkProvider get() {
    // The selection repository is resolved before authentication because arguments run left to
    // right. An exception from the first provider skips the second.
    return provide(backendSelectionRepository.get(), authenticationRepository.get());
  }
}
