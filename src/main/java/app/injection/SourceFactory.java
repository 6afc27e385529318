/*
 * Dagger factory that feeds the DevicesRepository ModuleDescriptorFactory yields, plus an
 * AppLogger, to provideDeviceManagementUseCase on ServiceModule.INSTANCE.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.logging.AppLogger;
import app.fentania.repository.DevicesRepository;
import garnevik.FentaNiaDeviceTypesUseCase;

public final class SourceFactory implements Factory<FentaNiaDeviceTypesUseCase> {
  /**
   * Devices repository first, then logger; the result is typed as FentaNiaDeviceTypesUseCase.
   */
  public static FentaNiaDeviceTypesUseCase create(DevicesRepository repository, AppLogger logger) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null,
    // and otherwise passes the result through.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDeviceManagementUseCase(repository, logger));
  }

  private final Provider<DevicesRepository> repositoryProvider;
  private final Provider<AppLogger> loggerProvider;

  public SourceFactory(Provider<DevicesRepository> repositoryProvider, Provider<AppLogger> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FentaNiaDeviceTypesUseCase get() {
    // Both providers are resolved on each call and create() runs again, so this class shares
    // nothing between calls.
    return create(repositoryProvider.get(), loggerProvider.get());
  }
}
