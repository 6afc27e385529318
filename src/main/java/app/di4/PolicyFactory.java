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
   * TariffRepository arrives wrapped in Optional and is forwarded unchanged, so
   * provideAccountAgreement is where an empty value is handled.
   */
  public static SuspendListSource provide(AccountRepository accountRepository,
      KrakenSelectionRepository krakenSelectionRepository,
      AgreementItemsSource agreementItemsSource, PropertyMetersRepository propertyMetersRepository,
      Optional<TariffRepository> tariffRepository,
      PropertyRepository propertyRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAccountAgreement(accountRepository, krakenSelectionRepository, agreementItemsSource, propertyMetersRepository, tariffRepository, propertyRepository));
  }
}
