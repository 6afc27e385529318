package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.data.BoostRepository;

public final class TypeFactory implements Factory<BoostRepository> {
  /**
   * Result of provideRemoteSourceService is returned typed as BoostRepository.
   */
  public static BoostRepository create(b_2 apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRemoteSourceService(apolloClient));
  }
}
