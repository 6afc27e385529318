package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import device.settings.DeviceSettingsItems;
import app.selection.PlatformSelectionRepository;
import app.logging.AppLogger;
import app.mvi.ComposeViewModelFactory;
import app.property4.PropertyRepository;
import app.fentania.repository.DevicesRepository;
import app.fentania.repository.SelectionRepository;
import app.fentania.repository.SelectionStateRepository;
import app.fentania.repository.SmartControlRepository;
import app.fentania.repository.FentaNiaDeviceSettingsRepository;
import garnevik.DeauthenticateFentaNiaDeviceUseCase;

public final class ExpressionFactory implements Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> create(
      SelectionStateRepository flexTariffSettingsRepository,
      SelectionRepository tariffRepository,
      PlatformSelectionRepository platformSelectionRepository,
      FentaNiaDeviceSettingsRepository fentaNiaDeviceStateRepository,
      SmartControlRepository smartControlRepository,
      Optional<DeviceSettingsItems> optional,
      DevicesRepository deviceRepository,
      DeauthenticateFentaNiaDeviceUseCase deleteGroupUseCase,
      PropertyRepository localGroupRepository,
      AppLogger logger) {
    // Unlike the other factories here, this goes through DeviceStateViewModelFactory.INSTANCE
    // rather than ServiceModule. The ten arguments are forwarded in declared order. The
    // DeviceSettingsItems Optional may be empty and is passed on without unwrapping.
    return Preconditions.checkNotNullFromProvides(DeviceStateViewModelFactory.INSTANCE.create(flexTariffSettingsRepository, tariffRepository, platformSelectionRepository, fentaNiaDeviceStateRepository, smartControlRepository, optional, deviceRepository, deleteGroupUseCase, localGroupRepository, logger));
  }
}
