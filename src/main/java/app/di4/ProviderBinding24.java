/*
 * Supplies SmartMeterService from apolloClient via
 * RepositoryModule.INSTANCE.provideSmartMeterService; a null result throws NullPointerException.
 */
package app.di4;

import smartmeter.SmartMeterService;

public final class ProviderBinding24 implements dagger.internal.Factory<SmartMeterService> {
  public static SmartMeterService provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSmartMeterService(apolloClient));
  }
}
