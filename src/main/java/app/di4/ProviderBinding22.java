package app.di4;

import app.backend.selection.BackendSelectionRepository;
import smartmeter.SmartMeterService;
import smartmeter2.SmartMeterInterestRepository;

public final class ProviderBinding22 implements Uf.e_2<SmartMeterInterestRepository> {
  public static SmartMeterInterestRepository provide(SmartMeterService smartMeterService,
      BackendSelectionRepository backendSelectionRepository) {
    // The usage service from the module is returned as SmartMeterInterestRepository, and both
    // inputs are forwarded in order.
    return Uf.h_2.d(ServiceProvidersModule.instance.createUsageService(smartMeterService, backendSelectionRepository));
  }
}
