package app.di4;

import app.meterreading.service.MeterReadingPagingService;

public final class ProviderBinding12 implements dagger.internal.Factory<MeterReadingPagingService> {
  public static MeterReadingPagingService provide(L4.b_2 apolloClient) {
    // Building the paging service is left entirely to RepositoryModule.INSTANCE, and this class
    // keeps no state.
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMeterReadingPagingService(apolloClient));
  }
}
