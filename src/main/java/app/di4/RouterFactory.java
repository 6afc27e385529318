package app.di4;

import app.logging.AppLogger;
import app.meters.AccountService;
import app.meters.MeterRepository;
import app.meters.PrepayRepository;

public final class RouterFactory implements Uf.e_2<PrepayRepository> {
  public static PrepayRepository provide(AccountService accountService, MeterRepository meterRepository,
      AppLogger appLogger) {
    // Takes app.meters.MeterRepository, the type LoaderFactory provides, not the
    // agreement.MeterRepository EngineFactory uses.
    return Uf.h_2.d(PrepayModule.INSTANCE.providePrepayMeterService(accountService, meterRepository, appLogger));
  }
}
