/*
 * Builds the ReadingsRepository through ReadingsModule.INSTANCE.provideReadingsRepository from the
 * PropertyMetersRepository and the AccountListRepository. get() resolves the meters repository
 * first and then the account list. create rejects a null repository with NullPointerException.
 */
package app.di6;

import accounts.AccountListRepository;
import app.property5.PropertyMetersRepository;
import readings.ReadingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ReadingsRepositoryFactory implements Factory<ReadingsRepository> {
  /**
   * BalanceModule builds the readings view model from a ReadingsLoader and ReadingsMapper, not
   * from this ReadingsRepository type. The two readings factories here share no direct dependency.
   */
  public static ReadingsRepository create(PropertyMetersRepository propertyMetersRepository,
      AccountListRepository accountListRepository) {
    return Preconditions.checkNotNullFromProvides(ReadingsModule.INSTANCE.provideReadingsRepository(propertyMetersRepository, accountListRepository));
  }

  private final Provider<PropertyMetersRepository> propertyMetersRepositoryProvider;
  private final Provider<AccountListRepository> accountListRepositoryProvider;

  public ReadingsRepositoryFactory(Provider<PropertyMetersRepository> propertyMetersRepositoryProvider, Provider<AccountListRepository> accountListRepositoryProvider) {
    this.propertyMetersRepositoryProvider = propertyMetersRepositoryProvider;
    this.accountListRepositoryProvider = accountListRepositoryProvider;
  }

  @Override
  public ReadingsRepository get() {
    return create(propertyMetersRepositoryProvider.get(), accountListRepositoryProvider.get());
  }
}
