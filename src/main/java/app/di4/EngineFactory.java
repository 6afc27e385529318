/*
 * Supplies the TariffRepository binding by handing eleven dependencies to
 * CustomerContextFactory.INSTANCE.createCustomerContext: eight repositories from the agreement
 * package, an AccountRepository, a KrakenSelectionRepository and a kotlin.time Clock. The
 * constructor stores one provider per dependency. get() reads all eleven in declared order and
 * passes them to the static provide, which forwards them unchanged to the creator and null-checks
 * the result.
 */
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

public final class EngineFactory implements dagger.internal.Factory<TariffRepository> {
  public static TariffRepository provide(PropertyAgreementRepository propertyAgreementRepository,
      AgreementRepository agreementRepository, MeterRepository meterRepository,
      ErcotRepository ercotRepository,
      MeterUsageRepository meterUsageRepository, AccountMeterRepository accountMeterRepository,
      MeterReadingRepository meterReadingRepository, PropertyRateRepository propertyRateRepository,
      AccountRepository accountRepository, KrakenSelectionRepository krakenSelectionRepository,
      Clock clock) {
    // To add a dependency, change provide, the field list, the constructor and get() together, and
    // keep the same parameter order in all four.
    return dagger.internal.Preconditions.checkNotNullFromProvides(CustomerContextFactory.INSTANCE.createCustomerContext(propertyAgreementRepository, agreementRepository, meterRepository, ercotRepository, meterUsageRepository, accountMeterRepository, meterReadingRepository, propertyRateRepository, accountRepository, krakenSelectionRepository, clock));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<PropertyAgreementRepository> propertyAgreementRepository;
  private final dagger.internal.Provider<AgreementRepository> agreementRepository;
  private final dagger.internal.Provider<MeterRepository> meterRepository;
  private final dagger.internal.Provider<ErcotRepository> ercotRepository;
  private final dagger.internal.Provider<MeterUsageRepository> meterUsageRepository;
  private final dagger.internal.Provider<AccountMeterRepository> accountMeterRepository;
  private final dagger.internal.Provider<MeterReadingRepository> meterReadingRepository;
  private final dagger.internal.Provider<PropertyRateRepository> propertyRateRepository;
  private final dagger.internal.Provider<AccountRepository> accountRepository;
  private final dagger.internal.Provider<KrakenSelectionRepository> krakenSelectionRepository;
  /**
   * The Clock comes from the graph rather than being created here, so createCustomerContext
   * receives whatever Clock is bound there.
   */
  private final dagger.internal.Provider<Clock> clock;

  /**
   * The constructor only stores the providers and calls get() on none of them, so building this
   * factory creates no dependency.
   */
  public EngineFactory(dagger.internal.Provider<PropertyAgreementRepository> propertyAgreementRepository, dagger.internal.Provider<AgreementRepository> agreementRepository, dagger.internal.Provider<MeterRepository> meterRepository, dagger.internal.Provider<ErcotRepository> ercotRepository, dagger.internal.Provider<MeterUsageRepository> meterUsageRepository, dagger.internal.Provider<AccountMeterRepository> accountMeterRepository, dagger.internal.Provider<MeterReadingRepository> meterReadingRepository, dagger.internal.Provider<PropertyRateRepository> propertyRateRepository, dagger.internal.Provider<AccountRepository> accountRepository, dagger.internal.Provider<KrakenSelectionRepository> krakenSelectionRepository, dagger.internal.Provider<Clock> clock) {
    this.propertyAgreementRepository = propertyAgreementRepository;
    this.agreementRepository = agreementRepository;
    this.meterRepository = meterRepository;
    this.ercotRepository = ercotRepository;
    this.meterUsageRepository = meterUsageRepository;
    this.accountMeterRepository = accountMeterRepository;
    this.meterReadingRepository = meterReadingRepository;
    this.propertyRateRepository = propertyRateRepository;
    this.accountRepository = accountRepository;
    this.krakenSelectionRepository = krakenSelectionRepository;
    this.clock = clock;
  }

  @Override
  public TariffRepository get() {
    // Each argument has a distinct type, so passing them to provide in the wrong order fails to
    // compile. Every call reads all eleven providers afresh and builds a new result through
    // createCustomerContext.
    return provide(propertyAgreementRepository.get(), agreementRepository.get(), meterRepository.get(), ercotRepository.get(), meterUsageRepository.get(), accountMeterRepository.get(), meterReadingRepository.get(), propertyRateRepository.get(), accountRepository.get(), krakenSelectionRepository.get(), clock.get());
  }
}
