package dashboard;

import Uf.e_2;
import Uf.h_2;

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
public final class PaymentProviderModuleA implements e_2<BalanceCardsUseCase> {
  public static BalanceCardsUseCase provideA(PropertyRepository propertyRepository,
      FeatureFlagManager2 featureFlagManager, LedgerRepository ledgerRepository,
      Optional<PrepayRepository> prepayRepository, ScreenProvider screenProvider) {
    // An absent PrepayRepository arrives as an empty Optional, not null.
    return h_2.d(QuickActionsModule.INSTANCE.createBalanceQuickAction(propertyRepository, featureFlagManager, ledgerRepository, prepayRepository, screenProvider));
  }
}
