package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.logging.AppLogger;
import app.fentania.repository.DevicesRepository;
import garnevik.FentaNiaDeviceTypesUseCase;

public final class SourceFactory implements e_2<FentaNiaDeviceTypesUseCase> {
  /**
   * Devices repository first, then logger; the result is typed as FentaNiaDeviceTypesUseCase.
   */
  public static FentaNiaDeviceTypesUseCase create(DevicesRepository repository, AppLogger logger) {
    return h_2.d(ServiceModule.INSTANCE.provideDeviceManagementUseCase(repository, logger));
  }
}
