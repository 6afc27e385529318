package app.di4;

import app.backend.selection.BackendSelectionRepository;
import nn.AuthenticationRepository;
import app.tariff2.TariffChangeLinkProvider;

public final class ProviderBinding84 implements Uf.e_2<TariffChangeLinkProvider> {
  public static TariffChangeLinkProvider provide(BackendSelectionRepository backendSelectionRepository,
      AuthenticationRepository authenticationRepository) {
    // The module's backend authorization result is exposed as TariffChangeLinkProvider, and both
    // inputs pass in order.
    return Uf.h_2.d(DomainModule.INSTANCE.provideBackendAuthorization(backendSelectionRepository, authenticationRepository));
  }
}
