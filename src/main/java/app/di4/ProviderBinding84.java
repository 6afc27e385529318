package app.di4;

import app.backend.selection.BackendSelectionRepository;
import nn.AuthenticationRepository;
import app.tariff2.TariffChangeLinkProvider;

public final class ProviderBinding84 implements dagger.internal.Factory<TariffChangeLinkProvider> {
  public static TariffChangeLinkProvider provide(BackendSelectionRepository backendSelectionRepository,
      AuthenticationRepository authenticationRepository) {
    // The module's backend authorization result is exposed as TariffChangeLinkProvider, and both
    // inputs pass in order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideBackendAuthorization(backendSelectionRepository, authenticationRepository));
  }
}
