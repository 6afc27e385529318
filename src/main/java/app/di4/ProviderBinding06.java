package app.di4;

import nn.AuthenticationRepository;
import fendadex.FendaDexUrlProvider;

public final class ProviderBinding06 implements dagger.internal.Factory<FendaDexUrlProvider> {
  public static FendaDexUrlProvider provide(AuthenticationRepository authenticationRepository) {
    // The authentication status from the module is what callers receive as
    // FendaDexUrlProvider.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAuthenticationStatus(authenticationRepository));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<AuthenticationRepository> authenticationRepository;

  public ProviderBinding06(dagger.internal.Provider<AuthenticationRepository> authenticationRepository) {
    this.authenticationRepository = authenticationRepository;
  }

  @Override
  public FendaDexUrlProvider get() {
    return provide(authenticationRepository.get());
  }
}
