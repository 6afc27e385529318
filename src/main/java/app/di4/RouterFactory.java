/*
 * Supplies PrepayRepository through PrepayModule.INSTANCE.providePrepayMeterService, which takes
 * an AccountService, a MeterRepository and an AppLogger in that order. get() reads the three
 * constructor providers on each call and hands the values to the static provide.
 */
package app.di4;

import app.logging.AppLogger;
import app.meters.AccountService;
import app.meters.MeterRepository;
import app.meters.PrepayRepository;

public final class RouterFactory implements dagger.internal.Factory<PrepayRepository> {
  public static PrepayRepository provide(AccountService accountService, MeterRepository meterRepository,
      AppLogger appLogger) {
    // The MeterRepository here is app.meters.MeterRepository, the type LoaderFactory builds, not
    // the agreement.MeterRepository that EngineFactory uses.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PrepayModule.INSTANCE.providePrepayMeterService(accountService, meterRepository, appLogger));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<AccountService> accountService;
  private final dagger.internal.Provider<MeterRepository> meterRepository;
  private final dagger.internal.Provider<AppLogger> appLogger;

  public RouterFactory(dagger.internal.Provider<AccountService> accountService, dagger.internal.Provider<MeterRepository> meterRepository, dagger.internal.Provider<AppLogger> appLogger) {
    this.accountService = accountService;
    this.meterRepository = meterRepository;
    this.appLogger = appLogger;
  }

  @Override
  public PrepayRepository get() {
    return provide(accountService.get(), meterRepository.get(), appLogger.get());
  }
}
