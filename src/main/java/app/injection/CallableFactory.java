/*
 * Dagger factory that wraps an app.data.AccountRepository, the type AnnotatedFactory yields, into
 * a HeatPumpRepository through provideHeatPumpRepository; SymbolFactory takes the result.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.data.AccountRepository;
import app.fentania.repository.HeatPumpRepository;

public final class CallableFactory implements Factory<HeatPumpRepository> {
  public static HeatPumpRepository create(AccountRepository service) {
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideHeatPumpRepository(service));
  }

  private final Provider<AccountRepository> serviceProvider;

  public CallableFactory(Provider<AccountRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HeatPumpRepository get() {
    return create(serviceProvider.get());
  }
}
