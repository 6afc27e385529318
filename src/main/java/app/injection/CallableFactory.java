package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.data.AccountRepository;
import app.fentania.repository.HeatPumpRepository;

public final class CallableFactory implements e_2<HeatPumpRepository> {
  /**
   * Builds HeatPumpRepository from the data-layer AccountRepository via provideHeatPumpRepository.
   */
  public static HeatPumpRepository create(AccountRepository service) {
    return h_2.d(ServiceModule.INSTANCE.provideHeatPumpRepository(service));
  }
}
