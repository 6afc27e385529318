package dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flags.FeatureFlagManager2;
import repository.LedgerRepository;
import app.logging.AppLogger;
import navigation3.ScreenProvider;
import app.meters.PrepayRepository;
import app.property4.PropertyRepository;
import dashboard.usecase.BalanceCardsUseCase2;

import java.util.Optional;

/**
 * Same inputs as provideA plus AppLogger; its BalanceCardsUseCase2 result is provideN's second
 * argument.
 */
public final class PaymentProviderModuleB implements Factory<BalanceCardsUseCase2> {
  public static BalanceCardsUseCase2 provideB(PropertyRepository propertyRepository,
      FeatureFlagManager2 featureFlagManager, LedgerRepository ledgerRepository,
      Optional<PrepayRepository> prepayRepository, AppLogger appLogger,
      ScreenProvider screenProvider) {
    // Arguments pass through in declaration order, with appLogger before screenProvider.
    return Preconditions.checkNotNullFromProvides(QuickActionsModule.INSTANCE.createLedgerQuickAction(propertyRepository, featureFlagManager, ledgerRepository, prepayRepository, appLogger, screenProvider));
  }
}
