/*
 * Supplies SuspendListSource by passing six dependencies to
 * DomainModule.INSTANCE.provideAccountAgreement: the account, Kraken-selection, agreement-items,
 * property-meters and property sources, plus an Optional TariffRepository. The constructor stores
 * one provider per dependency. get() reads all six in declared order on each call and forwards
 * them to the static provide, which null-checks the module's result.
 */
package app.di4;

import account.AccountRepository;
import app.agreement2.AgreementItemsSource;
import app.data.loader.SuspendListSource;
import app.kraken.selection.KrakenSelectionRepository;
import app.property4.PropertyRepository;
import app.property5.PropertyMetersRepository;
import agreement.TariffRepository;
import java.util.Optional;

public final class PolicyFactory implements dagger.internal.Factory<SuspendListSource> {
  /**
   * tariffRepository is passed as an Optional and not unwrapped, so the module method decides how
   * to handle an empty one; the other five are plain references.
   */
  public static SuspendListSource provide(AccountRepository accountRepository,
      KrakenSelectionRepository krakenSelectionRepository,
      AgreementItemsSource agreementItemsSource, PropertyMetersRepository propertyMetersRepository,
      Optional<TariffRepository> tariffRepository,
      PropertyRepository propertyRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAccountAgreement(accountRepository, krakenSelectionRepository, agreementItemsSource, propertyMetersRepository, tariffRepository, propertyRepository));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<AccountRepository> accountRepository;
  private final dagger.internal.Provider<KrakenSelectionRepository> krakenSelectionRepository;
  private final dagger.internal.Provider<AgreementItemsSource> agreementItemsSource;
  private final dagger.internal.Provider<PropertyMetersRepository> propertyMetersRepository;
  /**
   * This provider yields Optional<TariffRepository>, not TariffRepository, and changing that
   * wrapper breaks the types in both get() and provide.
   */
  private final dagger.internal.Provider<Optional<TariffRepository>> tariffRepository;
  private final dagger.internal.Provider<PropertyRepository> propertyRepository;

  public PolicyFactory(dagger.internal.Provider<AccountRepository> accountRepository, dagger.internal.Provider<KrakenSelectionRepository> krakenSelectionRepository, dagger.internal.Provider<AgreementItemsSource> agreementItemsSource, dagger.internal.Provider<PropertyMetersRepository> propertyMetersRepository, dagger.internal.Provider<Optional<TariffRepository>> tariffRepository, dagger.internal.Provider<PropertyRepository> propertyRepository) {
    this.accountRepository = accountRepository;
    this.krakenSelectionRepository = krakenSelectionRepository;
    this.agreementItemsSource = agreementItemsSource;
    this.propertyMetersRepository = propertyMetersRepository;
    this.tariffRepository = tariffRepository;
    this.propertyRepository = propertyRepository;
  }

  @Override
  public SuspendListSource get() {
    // All six argument types differ, so a swap between any two of them fails to compile.
    return provide(accountRepository.get(), krakenSelectionRepository.get(), agreementItemsSource.get(), propertyMetersRepository.get(), tariffRepository.get(), propertyRepository.get());
  }
}
