package dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flags.FeatureFlagManager2;
import repository.LedgerRepository;
import navigation3.ScreenProvider;
import app.meters.PrepayRepository;
import app.property4.PropertyRepository;
import dashboard.usecase.BalanceCardsUseCase;

import java.util.Optional;

/**
 * Supplies BalanceCardsUseCase, which provideN in this package takes as its first argument.
 */
public final class PaymentProviderModuleA implements Factory<BalanceCardsUseCase> {
  public static BalanceCardsUseCase provideA(PropertyRepository propertyRepository,
      FeatureFlagManager2 featureFlagManager, LedgerRepository ledgerRepository,
      Optional<PrepayRepository> prepayRepository, ScreenProvider screenProvider) {
    // An absent PrepayRepository arrives as an empty Optional, not null.
    return Preconditions.checkNotNullFromProvides(QuickActionsModule.INSTANCE.createBalanceQuickAction(propertyRepository, featureFlagManager, ledgerRepository, prepayRepository, screenProvider));
  }
}
