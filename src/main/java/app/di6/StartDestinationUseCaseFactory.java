package app.di6;

import nn.AuthenticationRepository;
import mobile.kraken.router.StartDestinationRule;
import mobile.kraken.router.StartDestinationUseCase;

import java.util.Set;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class StartDestinationUseCaseFactory implements Factory<StartDestinationUseCase> {
  public static StartDestinationUseCase create(AuthenticationRepository authenticationRepository,
      Set<StartDestinationRule> set) {
    // The rules arrive as a Set, which holds no duplicates and whose type promises no iteration
    // order.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.createStartDestinationUseCase(authenticationRepository, set));
  }
}
