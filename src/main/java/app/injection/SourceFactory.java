package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.logging.AppLogger;
import app.fentania.repository.DevicesRepository;
import garnevik.FentaNiaDeviceTypesUseCase;

public final class SourceFactory implements Factory<FentaNiaDeviceTypesUseCase> {
  /**
   * Devices repository first, then logger; the result is typed as FentaNiaDeviceTypesUseCase.
   */
  public static FentaNiaDeviceTypesUseCase create(DevicesRepository repository, AppLogger logger) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDeviceManagementUseCase(repository, logger));
  }
}
