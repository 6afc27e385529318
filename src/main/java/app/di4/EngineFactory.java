package app.di4;

import account.AccountRepository;
import agreement.AccountMeterRepository;
import agreement.AgreementRepository;
import agreement.ErcotRepository;
import agreement.MeterReadingRepository;
import agreement.MeterRepository;
import agreement.MeterUsageRepository;
import agreement.PropertyAgreementRepository;
import agreement.PropertyRateRepository;
import agreement.TariffRepository;
import app.kraken.selection.KrakenSelectionRepository;
import kotlin.time.Clock;

/**
 * Provides TariffRepository, the type PolicyFactory receives wrapped in Optional.
 */
public final class EngineFactory implements dagger.internal.Factory<TariffRepository> {
  public static TariffRepository provide(PropertyAgreementRepository propertyAgreementRepository,
      AgreementRepository agreementRepository, MeterRepository meterRepository,
      ErcotRepository ercotRepository,
      MeterUsageRepository meterUsageRepository, AccountMeterRepository accountMeterRepository,
      MeterReadingRepository meterReadingRepository, PropertyRateRepository propertyRateRepository,
      AccountRepository accountRepository, KrakenSelectionRepository krakenSelectionRepository,
      Clock clock) {
    // Ten repositories plus Clock go to createCustomerContext in declared order; the
    // MeterRepository here is agreement.MeterRepository, not app.meters.MeterRepository.
    return dagger.internal.Preconditions.checkNotNullFromProvides(CustomerContextFactory.INSTANCE.createCustomerContext(propertyAgreementRepository, agreementRepository, meterRepository, ercotRepository, meterUsageRepository, accountMeterRepository, meterReadingRepository, propertyRateRepository, accountRepository, krakenSelectionRepository, clock));
  }
}
