package app.di6;

import nn.AuthenticationRepository;
import mobile.kraken.router.StartDestinationRule;
import mobile.kraken.router.StartDestinationUseCase;

import java.util.Set;

import Uf.e_2;

import Uf.h_2;

public final class StartDestinationUseCaseFactory implements e_2<StartDestinationUseCase> {
  public static StartDestinationUseCase create(AuthenticationRepository authenticationRepository,
      Set<StartDestinationRule> set) {
    // The rules arrive as a Set, which holds no duplicates and whose type promises no iteration
    // order.
    return h_2.d(UseCaseModule.INSTANCE.createStartDestinationUseCase(authenticationRepository, set));
  }
}
