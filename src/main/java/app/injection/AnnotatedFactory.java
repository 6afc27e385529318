package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.data.AccountRepository;

public final class AnnotatedFactory implements Factory<AccountRepository> {
  /**
   * Result of provideHeatPumpService is returned typed as AccountRepository.
   */
  public static AccountRepository create(b_2 apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideHeatPumpService(apolloClient));
  }
}
