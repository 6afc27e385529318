/*
 * Supplies a BalanceCardsUseCase on demand as a Dagger Factory by delegating to
 * QuickActionsModule.INSTANCE.createLedgerQuickAction. The constructor stores five providers.
 * get() pulls one value from each and passes them to provideA, which forwards them unchanged and
 * rejects a null result. BalanceCardsUseCase is also the first input that PaymentProviderModuleN
 * takes.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import flags.FeatureFlagManager2;
import repository.LedgerRepository;
import navigation3.ScreenProvider;
import app.meters.PrepayRepository;
import app.property4.PropertyRepository;
import dashboard.usecase.BalanceCardsUseCase;

import java.util.Optional;

public final class PaymentProviderModuleA implements Factory<BalanceCardsUseCase> {
  /**
   * Because of Preconditions.checkNotNullFromProvides, a null from the module becomes a
   * NullPointerException here, so callers never receive null.
   */
  public static BalanceCardsUseCase provideA(PropertyRepository propertyRepository,
      FeatureFlagManager2 featureFlagManager, LedgerRepository ledgerRepository,
      Optional<PrepayRepository> prepayRepository, ScreenProvider screenProvider) {
    return Preconditions.checkNotNullFromProvides(QuickActionsModule.INSTANCE.createLedgerQuickAction(propertyRepository, featureFlagManager, ledgerRepository, prepayRepository, screenProvider));
  }

  private final Provider<PropertyRepository> propertyRepositoryProvider;
  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;
  private final Provider<LedgerRepository> ledgerRepositoryProvider;
  /**
   * The Optional is passed through unopened, so an empty one reaches the module method as is.
   */
  private final Provider<Optional<PrepayRepository>> prepayRepositoryProvider;
  private final Provider<ScreenProvider> screenProviderProvider;

  public PaymentProviderModuleA(Provider<PropertyRepository> propertyRepositoryProvider, Provider<FeatureFlagManager2> featureFlagManagerProvider, Provider<LedgerRepository> ledgerRepositoryProvider, Provider<Optional<PrepayRepository>> prepayRepositoryProvider, Provider<ScreenProvider> screenProviderProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.ledgerRepositoryProvider = ledgerRepositoryProvider;
    this.prepayRepositoryProvider = prepayRepositoryProvider;
    this.screenProviderProvider = screenProviderProvider;
  }

  @Override
  public BalanceCardsUseCase get() {
    // Providers are called left to right; one that throws stops the call before provideA runs.
    return provideA(propertyRepositoryProvider.get(), featureFlagManagerProvider.get(), ledgerRepositoryProvider.get(), prepayRepositoryProvider.get(), screenProviderProvider.get());
  }
}
