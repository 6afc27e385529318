/*
 * Dagger factory for the HeaderImageViewModelFactory that CompositeFactory consumes. It combines a
 * DeviceTelemetryRepository, the type DescriptorFactory yields, with a
 * FentaNiaDeviceSettingsRepository, the type ReceiverFactory yields, through
 * provideHeaderImageFactory on ServiceModule.INSTANCE.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.flex.device.FlexDeviceControlsHeaderImageViewModel.HeaderImageViewModelFactory;
import app.fentania.repository.DeviceTelemetryRepository;
import app.fentania.repository.FentaNiaDeviceSettingsRepository;

public final class ClassBuilderFactory implements Factory<HeaderImageViewModelFactory> {
  public static HeaderImageViewModelFactory create(DeviceTelemetryRepository deviceTelemetryRepository,
      FentaNiaDeviceSettingsRepository deviceStateRepository) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideHeaderImageFactory(deviceTelemetryRepository, deviceStateRepository));
  }

  private final Provider<DeviceTelemetryRepository> deviceTelemetryRepositoryProvider;
  private final Provider<FentaNiaDeviceSettingsRepository> deviceStateRepositoryProvider;

  public ClassBuilderFactory(Provider<DeviceTelemetryRepository> deviceTelemetryRepositoryProvider, Provider<FentaNiaDeviceSettingsRepository> deviceStateRepositoryProvider) {
    this.deviceTelemetryRepositoryProvider = deviceTelemetryRepositoryProvider;
    this.deviceStateRepositoryProvider = deviceStateRepositoryProvider;
  }

  @Override
  public HeaderImageViewModelFactory get() {
    // Telemetry comes before settings in both create() and the module call; both providers are
    // resolved on every get(), so the module method runs each time.
    return create(deviceTelemetryRepositoryProvider.get(), deviceStateRepositoryProvider.get());
  }
}
