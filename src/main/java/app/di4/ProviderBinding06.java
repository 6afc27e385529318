package app.di4;

import nn.AuthenticationRepository;
import fendadex.FendaDexUrlProvider;

public final class ProviderBinding06 implements Uf.e_2<FendaDexUrlProvider> {
  public static FendaDexUrlProvider provide(AuthenticationRepository authenticationRepository) {
    // The authentication status from the module is what callers receive as
    // FendaDexUrlProvider.
    return Uf.h_2.d(DomainModule.INSTANCE.provideAuthenticationStatus(authenticationRepository));
  }
}
