/*
 * Builds the FetchAccountMetersUseCase through
 * BillingModule.INSTANCE.createMeterService$kraken_android from the property repository, the
 * PropertyMetersRepository and the logger. get() resolves them in that order, and create rejects a
 * null result with NullPointerException.
 */
package app.di6;

import account.contextswitch.FetchAccountMetersUseCase;
import app.property4.PropertyRepository;
import app.property5.PropertyMetersRepository;
import app.logging.AppLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class CredentialsFactory implements Factory<FetchAccountMetersUseCase> {
  /**
   * PropertyRepository is the type MessageFactory in this package produces. The two repository
   * types come from different packages, so passing them in the wrong order does not compile.
   */
  public static FetchAccountMetersUseCase create(PropertyRepository propertyRepository,
      PropertyMetersRepository propertyMetersRepository, AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.createMeterService$kraken_android(propertyRepository, propertyMetersRepository, appLogger));
  }

  private final Provider<PropertyRepository> propertyRepositoryProvider;
  private final Provider<PropertyMetersRepository> propertyMetersRepositoryProvider;
  private final Provider<AppLogger> appLoggerProvider;

  public CredentialsFactory(Provider<PropertyRepository> propertyRepositoryProvider, Provider<PropertyMetersRepository> propertyMetersRepositoryProvider, Provider<AppLogger> appLoggerProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.propertyMetersRepositoryProvider = propertyMetersRepositoryProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public FetchAccountMetersUseCase get() {
    return create(propertyRepositoryProvider.get(), propertyMetersRepositoryProvider.get(), appLoggerProvider.get());
  }
}
