/*
 * Supplies the EvreLioViewModel.Factory type by resolving the PropertyRepository and AppLogger
 * providers and passing both through create.
 */
package app.di6;

import app.logging.AppLogger;
import app.property4.PropertyRepository;
import evrelio.EvreLioViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ListenerFactory implements Factory<EvreLioViewModel.Factory> {
  public static EvreLioViewModel.Factory create(PropertyRepository propertyRepository,
      AppLogger appLogger) {
    // Returns a factory for EvreLioViewModel, not the view model itself, built from the
    // property repository and the logger.
    return Preconditions.checkNotNullFromProvides(ScreenModule.INSTANCE.providePropertyListViewModelFactory(propertyRepository, appLogger));
  }

  private final Provider<PropertyRepository> propertyRepositoryProvider;
  private final Provider<AppLogger> appLoggerProvider;

  public ListenerFactory(Provider<PropertyRepository> propertyRepositoryProvider, Provider<AppLogger> appLoggerProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public EvreLioViewModel.Factory get() {
    // Providers are read left to right, property repository first. checkNotNullFromProvides in
    // create turns a null factory into a NullPointerException.
    return create(propertyRepositoryProvider.get(), appLoggerProvider.get());
  }
}
