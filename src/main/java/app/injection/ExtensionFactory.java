package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.flex.device.FlexDevicePreferencesViewModel.ViewModelFactory;
import app.devicesettings.PreferenceScheduleMapper;
import app.logging.AppLogger;
import app.fentania.repository.SmartControlRepository;
import app.fentania.repository.FentaNiaDeviceSettingsRepository;
import app.fentania.repository.FentaNiaDevicePreferencesRepository;
import flags.FeatureFlagManager2;
import fentania.StartBumpChargeUseCase;

public final class ExtensionFactory implements Factory<ViewModelFactory> {
  /**
   * Seven dependencies go to providePreferencesFactory in declared order. The parameter named
   * savedStateHandle is a PreferenceScheduleMapper, as InterpreterFactory produces; the name does
   * not match its type.
   */
  public static ViewModelFactory create(FentaNiaDeviceSettingsRepository fentaNiaDeviceStateRepository,
      FentaNiaDevicePreferencesRepository settingsRepository,
      PreferenceScheduleMapper savedStateHandle, StartBumpChargeUseCase startBumpChargeUseCase,
      SmartControlRepository smartControlRepository, FeatureFlagManager2 flashbakFFManager,
      AppLogger logger) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePreferencesFactory(fentaNiaDeviceStateRepository, settingsRepository, savedStateHandle, startBumpChargeUseCase, smartControlRepository, flashbakFFManager, logger));
  }
}
