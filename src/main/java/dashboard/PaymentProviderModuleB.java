/*
 * Supplies a BalanceCardsUseCase2 on demand as a Dagger Factory, delegating to
 * QuickActionsModule.INSTANCE.createFetchBalanceCardsUseCase. It takes the same inputs as
 * PaymentProviderModuleA plus an AppLogger. These are stored as six providers, which get() reads
 * and hands to provideB. BalanceCardsUseCase2 is the second input of PaymentProviderModuleN.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import flags.FeatureFlagManager2;
import repository.LedgerRepository;
import app.logging.AppLogger;
import navigation3.ScreenProvider;
import app.meters.PrepayRepository;
import app.property4.PropertyRepository;
import dashboard.usecase.BalanceCardsUseCase2;

import java.util.Optional;

public final class PaymentProviderModuleB implements Factory<BalanceCardsUseCase2> {
  /**
   * Forwards all six arguments in the order received and throws NullPointerException if the module
   * returns null.
   */
  public static BalanceCardsUseCase2 provideB(PropertyRepository propertyRepository,
      FeatureFlagManager2 featureFlagManager, LedgerRepository ledgerRepository,
      Optional<PrepayRepository> prepayRepository, AppLogger appLogger,
      ScreenProvider screenProvider) {
    return Preconditions.checkNotNullFromProvides(QuickActionsModule.INSTANCE.createFetchBalanceCardsUseCase(propertyRepository, featureFlagManager, ledgerRepository, prepayRepository, appLogger, screenProvider));
  }

  private final Provider<PropertyRepository> propertyRepositoryProvider;
  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;
  private final Provider<LedgerRepository> ledgerRepositoryProvider;
  private final Provider<Optional<PrepayRepository>> prepayRepositoryProvider;
  private final Provider<AppLogger> appLoggerProvider;
  private final Provider<ScreenProvider> screenProviderProvider;

  /**
   * Stores the providers without calling them; a null provider is not rejected here and would fail
   * only when get() uses it.
   */
  public PaymentProviderModuleB(Provider<PropertyRepository> propertyRepositoryProvider, Provider<FeatureFlagManager2> featureFlagManagerProvider, Provider<LedgerRepository> ledgerRepositoryProvider, Provider<Optional<PrepayRepository>> prepayRepositoryProvider, Provider<AppLogger> appLoggerProvider, Provider<ScreenProvider> screenProviderProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.ledgerRepositoryProvider = ledgerRepositoryProvider;
    this.prepayRepositoryProvider = prepayRepositoryProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.screenProviderProvider = screenProviderProvider;
  }

  @Override
  public BalanceCardsUseCase2 get() {
    // Each call runs provideB again; this class keeps no built instance.
    return provideB(propertyRepositoryProvider.get(), featureFlagManagerProvider.get(), ledgerRepositoryProvider.get(), prepayRepositoryProvider.get(), appLoggerProvider.get(), screenProviderProvider.get());
  }
}
