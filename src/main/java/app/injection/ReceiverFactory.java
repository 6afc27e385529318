package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.data.DeviceSettingsRepository;
import app.fentania.repository.FentaNiaDeviceSettingsRepository;

public final class ReceiverFactory implements e_2<FentaNiaDeviceSettingsRepository> {
  /**
   * Builds FentaNiaDeviceSettingsRepository from DeviceSettingsRepository via
   * provideDeviceStateRepository.
   */
  public static FentaNiaDeviceSettingsRepository create(DeviceSettingsRepository repository) {
    return h_2.d(ServiceModule.INSTANCE.provideDeviceStateRepository(repository));
  }
}
