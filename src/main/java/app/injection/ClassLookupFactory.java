package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import bumpcharge.BumpChargeRepository;
import app.logging.AppLogger;
import app.fentania.repository.FentaNiaDeviceSettingsRepository;
import fentania.StartBumpChargeUseCase;

public final class ClassLookupFactory implements Factory<StartBumpChargeUseCase> {
  /**
   * Bump charge repository, settings repository, then logger: the order
   * provideStartBumpChargeUseCase takes them in.
   */
  public static StartBumpChargeUseCase create(BumpChargeRepository bumpChargeRepository,
      FentaNiaDeviceSettingsRepository fentaNiaDeviceStateRepository, AppLogger logger) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStartBumpChargeUseCase(bumpChargeRepository, fentaNiaDeviceStateRepository, logger));
  }
}
