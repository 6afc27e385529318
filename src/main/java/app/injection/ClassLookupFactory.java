/*
 * Dagger factory assembling StartBumpChargeUseCase, which ExtensionFactory takes as an input.
 * provideStartBumpChargeUseCase receives a BumpChargeRepository, the type ProviderFactory yields,
 * a FentaNiaDeviceSettingsRepository, the type ReceiverFactory yields, and an AppLogger, in that
 * order.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.fentania.bumpcharge.BumpChargeRepository;
import app.logging.AppLogger;
import app.fentania.repository.FentaNiaDeviceSettingsRepository;
import fentania.StartBumpChargeUseCase;

public final class ClassLookupFactory implements Factory<StartBumpChargeUseCase> {
  public static StartBumpChargeUseCase create(BumpChargeRepository bumpChargeRepository,
      FentaNiaDeviceSettingsRepository fentaNiaDeviceStateRepository, AppLogger logger) {
    // The module's result is null-checked, so a null surfaces here as NullPointerException and is
    // never handed on.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStartBumpChargeUseCase(bumpChargeRepository, fentaNiaDeviceStateRepository, logger));
  }

  private final Provider<BumpChargeRepository> bumpChargeRepositoryProvider;
  private final Provider<FentaNiaDeviceSettingsRepository> fentaNiaDeviceStateRepositoryProvider;
  private final Provider<AppLogger> loggerProvider;

  public ClassLookupFactory(Provider<BumpChargeRepository> bumpChargeRepositoryProvider, Provider<FentaNiaDeviceSettingsRepository> fentaNiaDeviceStateRepositoryProvider, Provider<AppLogger> loggerProvider) {
    this.bumpChargeRepositoryProvider = bumpChargeRepositoryProvider;
    this.fentaNiaDeviceStateRepositoryProvider = fentaNiaDeviceStateRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StartBumpChargeUseCase get() {
    // The three providers are resolved left to right on each call, matching create()'s parameter
    // order, and the module method runs again every time.
    return create(bumpChargeRepositoryProvider.get(), fentaNiaDeviceStateRepositoryProvider.get(), loggerProvider.get());
  }
}
