/*
 * Builds the StartDestinationUseCase through UseCaseModule.INSTANCE.createStartDestinationUseCase
 * from the authentication repository and a Set of StartDestinationRule. ResultHandlerFactory takes
 * this use case type.
 */
package app.di6;

import nn.AuthenticationRepository;
import mobile.kraken.router.StartDestinationRule;
import mobile.kraken.router.StartDestinationUseCase;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class StartDestinationUseCaseFactory implements Factory<StartDestinationUseCase> {
  public static StartDestinationUseCase create(AuthenticationRepository authenticationRepository,
      Set<StartDestinationRule> set) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.createStartDestinationUseCase(authenticationRepository, set));
  }

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<Set<StartDestinationRule>> setProvider;

  public StartDestinationUseCaseFactory(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<Set<StartDestinationRule>> setProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.setProvider = setProvider;
  }

  @Override
  public StartDestinationUseCase get() {
    return create(authenticationRepositoryProvider.get(), setProvider.get());
  }
}
