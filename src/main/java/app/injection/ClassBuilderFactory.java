package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.flex.device.FlexDeviceControlsHeaderImageViewModel.HeaderImageViewModelFactory;
import app.fentania.repository.DeviceTelemetryRepository;
import app.fentania.repository.FentaNiaDeviceSettingsRepository;

public final class ClassBuilderFactory implements e_2<HeaderImageViewModelFactory> {
  /**
   * Telemetry repository first, then settings repository, matching provideHeaderImageFactory. The
   * settings repository is the type ReceiverFactory builds.
   */
  public static HeaderImageViewModelFactory create(DeviceTelemetryRepository deviceTelemetryRepository,
      FentaNiaDeviceSettingsRepository deviceStateRepository) {
    return h_2.d(ServiceModule.INSTANCE.provideHeaderImageFactory(deviceTelemetryRepository, deviceStateRepository));
  }
}
