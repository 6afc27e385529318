/*
 * Supplies the SmartMeterInterestRepository binding by passing a SmartMeterService and a
 * BackendSelectionRepository, in that order, to
 * ServiceProvidersModule.INSTANCE.createUsageService. The module's result is null-checked before
 * it is returned.
 */
package app.di4;

import app.backend.selection.BackendSelectionRepository;
import smartmeter.SmartMeterService;
import smartmeter2.SmartMeterInterestRepository;

public final class ProviderBinding22 implements dagger.internal.Factory<SmartMeterInterestRepository> {
  public static SmartMeterInterestRepository provide(SmartMeterService smartMeterService,
      BackendSelectionRepository backendSelectionRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceProvidersModule.INSTANCE.createUsageService(smartMeterService, backendSelectionRepository));
  }
}
