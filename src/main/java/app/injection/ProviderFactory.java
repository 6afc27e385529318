/*
 * Dagger factory wrapping the BoostRepository TypeFactory yields into a BumpChargeRepository via
 * provideBumpChargeRepository; ClassLookupFactory takes the result first.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.data.BoostRepository;
import app.fentania.bumpcharge.BumpChargeRepository;

public final class ProviderFactory implements Factory<BumpChargeRepository> {
  public static BumpChargeRepository create(BoostRepository boostRepository) {
    // checkNotNullFromProvides throws NullPointerException on null and returns the value
    // otherwise.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBumpChargeRepository(boostRepository));
  }

  private final Provider<BoostRepository> boostRepositoryProvider;

  public ProviderFactory(Provider<BoostRepository> boostRepositoryProvider) {
    this.boostRepositoryProvider = boostRepositoryProvider;
  }

  @Override
  public BumpChargeRepository get() {
    // The module method runs again on each get().
    return create(boostRepositoryProvider.get());
  }
}
