/*
 * Dagger factory for a ComposeViewModelFactory built by
 * DeviceStateViewModelFactory.INSTANCE.create rather than by a ServiceModule method. It gathers
 * ten inputs: the SelectionStateRepository LookupFactory yields, the SelectionRepository
 * LocaleFactory yields, a PlatformSelectionRepository, the FentaNiaDeviceSettingsRepository
 * ReceiverFactory yields, the SmartControlRepository NameFactory yields, an
 * Optional<DeviceSettingsItems>, the DevicesRepository ModuleDescriptorFactory yields, the
 * DeauthenticateFentaNiaDeviceUseCase DeclarationFactory yields, a PropertyRepository and an
 * AppLogger.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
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
  /**
   * This static create() delegates to the create method of DeviceStateViewModelFactory.INSTANCE, a
   * different class, so the shared name is not recursion; arguments go across in the same order as
   * the parameters.
   */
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
    // checkNotNullFromProvides turns a null from DeviceStateViewModelFactory into
    // NullPointerException; a non-null value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(DeviceStateViewModelFactory.INSTANCE.create(flexTariffSettingsRepository, tariffRepository, platformSelectionRepository, fentaNiaDeviceStateRepository, smartControlRepository, optional, deviceRepository, deleteGroupUseCase, localGroupRepository, logger));
  }

  private final Provider<SelectionStateRepository> flexTariffSettingsRepositoryProvider;
  private final Provider<SelectionRepository> tariffRepositoryProvider;
  private final Provider<PlatformSelectionRepository> platformSelectionRepositoryProvider;
  private final Provider<FentaNiaDeviceSettingsRepository> fentaNiaDeviceStateRepositoryProvider;
  private final Provider<SmartControlRepository> smartControlRepositoryProvider;
  /**
   * Provides the Optional itself; an empty Optional<DeviceSettingsItems> is a valid value and is
   * forwarded as is.
   */
  private final Provider<Optional<DeviceSettingsItems>> optionalProvider;
  private final Provider<DevicesRepository> deviceRepositoryProvider;
  /**
   * The type, not the name, decides the binding: this field takes
   * DeauthenticateFentaNiaDeviceUseCase, the type DeclarationFactory yields.
   */
  private final Provider<DeauthenticateFentaNiaDeviceUseCase> deleteGroupUseCaseProvider;
  /**
   * app.property4.PropertyRepository, the same type CompositeFactory, ReflectionFactory and
   * SymbolFactory take.
   */
  private final Provider<PropertyRepository> localGroupRepositoryProvider;
  private final Provider<AppLogger> loggerProvider;

  public ExpressionFactory(Provider<SelectionStateRepository> flexTariffSettingsRepositoryProvider, Provider<SelectionRepository> tariffRepositoryProvider, Provider<PlatformSelectionRepository> platformSelectionRepositoryProvider, Provider<FentaNiaDeviceSettingsRepository> fentaNiaDeviceStateRepositoryProvider, Provider<SmartControlRepository> smartControlRepositoryProvider, Provider<Optional<DeviceSettingsItems>> optionalProvider, Provider<DevicesRepository> deviceRepositoryProvider, Provider<DeauthenticateFentaNiaDeviceUseCase> deleteGroupUseCaseProvider, Provider<PropertyRepository> localGroupRepositoryProvider, Provider<AppLogger> loggerProvider) {
    this.flexTariffSettingsRepositoryProvider = flexTariffSettingsRepositoryProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.platformSelectionRepositoryProvider = platformSelectionRepositoryProvider;
    this.fentaNiaDeviceStateRepositoryProvider = fentaNiaDeviceStateRepositoryProvider;
    this.smartControlRepositoryProvider = smartControlRepositoryProvider;
    this.optionalProvider = optionalProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deleteGroupUseCaseProvider = deleteGroupUseCaseProvider;
    this.localGroupRepositoryProvider = localGroupRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ComposeViewModelFactory<?, ?> get() {
    // All ten providers are called on every get(), left to right in field order, and a new
    // create() call follows; no result is kept between calls.
    return create(flexTariffSettingsRepositoryProvider.get(), tariffRepositoryProvider.get(), platformSelectionRepositoryProvider.get(), fentaNiaDeviceStateRepositoryProvider.get(), smartControlRepositoryProvider.get(), optionalProvider.get(), deviceRepositoryProvider.get(), deleteGroupUseCaseProvider.get(), localGroupRepositoryProvider.get(), loggerProvider.get());
  }
}
