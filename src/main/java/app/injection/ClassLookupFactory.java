package app.injection;

import Uf.e_2;
import Uf.h_2;

import bumpcharge.BumpChargeRepository;
import app.logging.AppLogger;
import app.fentania.repository.FentaNiaDeviceSettingsRepository;
import fentania.StartBumpChargeUseCase;

public final class ClassLookupFactory implements e_2<StartBumpChargeUseCase> {
  /**
   * Bump charge repository, settings repository, then logger: the order
   * provideStartBumpChargeUseCase takes them in.
   */
  public static StartBumpChargeUseCase create(BumpChargeRepository bumpChargeRepository,
      FentaNiaDeviceSettingsRepository fentaNiaDeviceStateRepository, AppLogger logger) {
    return h_2.d(ServiceModule.INSTANCE.provideStartBumpChargeUseCase(bumpChargeRepository, fentaNiaDeviceStateRepository, logger));
  }
}
