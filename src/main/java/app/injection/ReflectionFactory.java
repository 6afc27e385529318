/*
 * Dagger factory for FentaNiaControllableUseCase, which CompositeFactory and
 * ContextProviderFactory take. Its inputs are an account.AccountRepository, an
 * app.property4.PropertyRepository and the DevicesRepository that ModuleDescriptorFactory yields.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import account.AccountRepository;
import app.property4.PropertyRepository;
import app.fentania.repository.DevicesRepository;
import fentania.FentaNiaControllableUseCase;

public final class ReflectionFactory implements Factory<FentaNiaControllableUseCase> {
  /**
   * Forwards the account, property and devices repositories to provideFentaNiaControllableUseCase
   * in that fixed order; all three come from different packages.
   */
  public static FentaNiaControllableUseCase create(AccountRepository accountRepository,
      PropertyRepository propertyRepository, DevicesRepository devicesRepository) {
    // checkNotNullFromProvides makes a null result throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFentaNiaControllableUseCase(accountRepository, propertyRepository, devicesRepository));
  }

  /**
   * account.AccountRepository, separate from the app.data.AccountRepository that AnnotatedFactory
   * yields and CallableFactory takes.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;
  private final Provider<PropertyRepository> propertyRepositoryProvider;
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public ReflectionFactory(Provider<AccountRepository> accountRepositoryProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<DevicesRepository> devicesRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public FentaNiaControllableUseCase get() {
    // All three providers are read on each call, left to right, and the module method runs again,
    // so two get() calls can return two instances.
    return create(accountRepositoryProvider.get(), propertyRepositoryProvider.get(), devicesRepositoryProvider.get());
  }
}
