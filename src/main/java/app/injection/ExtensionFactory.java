/*
 * Dagger factory for FlexDevicePreferencesViewModel.ViewModelFactory, which CompositeFactory takes
 * as its preferences input. providePreferencesFactory on ServiceModule.INSTANCE receives seven
 * values in order, each listed factory yielding that type: the FentaNiaDeviceSettingsRepository
 * from ReceiverFactory, the FentaNiaDevicePreferencesRepository from ConstructorFactory, the
 * PreferenceScheduleMapper from InterpreterFactory, the StartBumpChargeUseCase from
 * ClassLookupFactory, the SmartControlRepository from NameFactory, then a FeatureFlagManager2 and
 * an AppLogger.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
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
  public static ViewModelFactory create(FentaNiaDeviceSettingsRepository fentaNiaDeviceStateRepository,
      FentaNiaDevicePreferencesRepository settingsRepository,
      PreferenceScheduleMapper savedStateHandle, StartBumpChargeUseCase startBumpChargeUseCase,
      SmartControlRepository smartControlRepository, FeatureFlagManager2 flashbakFFManager,
      AppLogger logger) {
    // Null from the module method becomes NullPointerException; otherwise the factory is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePreferencesFactory(fentaNiaDeviceStateRepository, settingsRepository, savedStateHandle, startBumpChargeUseCase, smartControlRepository, flashbakFFManager, logger));
  }

  private final Provider<FentaNiaDeviceSettingsRepository> fentaNiaDeviceStateRepositoryProvider;
  private final Provider<FentaNiaDevicePreferencesRepository> settingsRepositoryProvider;
  /**
   * Typed app.devicesettings.PreferenceScheduleMapper, not schedule.PreferencesScheduleMapper;
   * InterpreterFactory turns the second into the first, and only the first is accepted here.
   */
  private final Provider<PreferenceScheduleMapper> savedStateHandleProvider;
  private final Provider<StartBumpChargeUseCase> startBumpChargeUseCaseProvider;
  private final Provider<SmartControlRepository> smartControlRepositoryProvider;
  /**
   * A FeatureFlagManager2; ResolutionFactory and ScopeBuilderFactory take the same type.
   */
  private final Provider<FeatureFlagManager2> flashbakFFManagerProvider;
  private final Provider<AppLogger> loggerProvider;

  public ExtensionFactory(Provider<FentaNiaDeviceSettingsRepository> fentaNiaDeviceStateRepositoryProvider, Provider<FentaNiaDevicePreferencesRepository> settingsRepositoryProvider, Provider<PreferenceScheduleMapper> savedStateHandleProvider, Provider<StartBumpChargeUseCase> startBumpChargeUseCaseProvider, Provider<SmartControlRepository> smartControlRepositoryProvider, Provider<FeatureFlagManager2> flashbakFFManagerProvider, Provider<AppLogger> loggerProvider) {
    this.fentaNiaDeviceStateRepositoryProvider = fentaNiaDeviceStateRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.startBumpChargeUseCaseProvider = startBumpChargeUseCaseProvider;
    this.smartControlRepositoryProvider = smartControlRepositoryProvider;
    this.flashbakFFManagerProvider = flashbakFFManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Resolves all seven providers in field order on every call, then calls create(); nothing is
    // cached, so each get() returns whatever the module method yields anew.
    return create(fentaNiaDeviceStateRepositoryProvider.get(), settingsRepositoryProvider.get(), savedStateHandleProvider.get(), startBumpChargeUseCaseProvider.get(), smartControlRepositoryProvider.get(), flashbakFFManagerProvider.get(), loggerProvider.get());
  }
}
