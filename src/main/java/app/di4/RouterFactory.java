package app.di4;

import app.logging.AppLogger;
import app.meters.AccountService;
import app.meters.MeterRepository;
import app.meters.PrepayRepository;

public final class RouterFactory implements dagger.internal.Factory<PrepayRepository> {
  public static PrepayRepository provide(AccountService accountService, MeterRepository meterRepository,
      AppLogger appLogger) {
    // Takes app.meters.MeterRepository, the type LoaderFactory provides, not the
    // agreement.MeterRepository EngineFactory uses.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PrepayModule.INSTANCE.providePrepayMeterService(accountService, meterRepository, appLogger));
  }
}
