/*
 * Builds the AccountHasSmartMeterUseCase through
 * BillingModule.INSTANCE.createBillingRepository$kraken_android from the ScreenProvider, the
 * PropertyRepository and the PropertyMetersRepository. get() resolves them in that order on each
 * call. create rejects a null result with NullPointerException.
 */
package app.di6;

import account.contextswitch.AccountHasSmartMeterUseCase;
import navigation3.ScreenProvider;
import app.property4.PropertyRepository;
import app.property5.PropertyMetersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class TokenFactory implements Factory<AccountHasSmartMeterUseCase> {
  /**
   * Shares the two property repository types with CredentialsFactory, and the ScreenProvider type
   * with CallbackFactory and HttpClientFactory. A change to how any of those is bound affects all
   * of these use cases.
   */
  public static AccountHasSmartMeterUseCase create(ScreenProvider screenProvider,
      PropertyRepository propertyRepository, PropertyMetersRepository propertyMetersRepository) {
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.createBillingRepository$kraken_android(screenProvider, propertyRepository, propertyMetersRepository));
  }

  private final Provider<ScreenProvider> screenProviderProvider;
  private final Provider<PropertyRepository> propertyRepositoryProvider;
  private final Provider<PropertyMetersRepository> propertyMetersRepositoryProvider;

  public TokenFactory(Provider<ScreenProvider> screenProviderProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<PropertyMetersRepository> propertyMetersRepositoryProvider) {
    this.screenProviderProvider = screenProviderProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.propertyMetersRepositoryProvider = propertyMetersRepositoryProvider;
  }

  @Override
  public AccountHasSmartMeterUseCase get() {
    return create(screenProviderProvider.get(), propertyRepositoryProvider.get(), propertyMetersRepositoryProvider.get());
  }
}
