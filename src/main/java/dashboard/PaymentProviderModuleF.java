/*
 * Supplies a QuickActionFactory on demand as a Dagger Factory, delegating to
 * QuickActionsModule.INSTANCE.createRequestRefundQuickAction. Five providers are kept from
 * construction, and each get() reads them once, left to right, before calling provideF. The result
 * is checked for null, so a module that returns null surfaces as a NullPointerException at get().
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import flags.FeatureFlagManager2;
import navigation3.ScreenProvider;
import app.meters.PrepayRepository;
import app.property4.PropertyRepository;
import app.refund.CanRequestRefundUseCase;
import dashboard.usecase.QuickActionFactory;

import java.util.Optional;

public final class PaymentProviderModuleF implements Factory<QuickActionFactory> {
  /**
   * Arguments go to the module in exactly this order: refund use case, flags, property repository,
   * prepay Optional, screen provider.
   */
  public static QuickActionFactory provideF(CanRequestRefundUseCase canRequestRefundUseCase,
      FeatureFlagManager2 featureFlagManager, PropertyRepository propertyRepository,
      Optional<PrepayRepository> prepayRepository, ScreenProvider screenProvider) {
    return Preconditions.checkNotNullFromProvides(QuickActionsModule.INSTANCE.createRequestRefundQuickAction(canRequestRefundUseCase, featureFlagManager, propertyRepository, prepayRepository, screenProvider));
  }

  private final Provider<CanRequestRefundUseCase> canRequestRefundUseCaseProvider;
  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;
  private final Provider<PropertyRepository> propertyRepositoryProvider;
  /**
   * An empty Optional is passed on untouched; this class never opens it.
   */
  private final Provider<Optional<PrepayRepository>> prepayRepositoryProvider;
  private final Provider<ScreenProvider> screenProviderProvider;

  /**
   * Fields are assigned without null checks, so a null provider shows up only at get().
   */
  public PaymentProviderModuleF(Provider<CanRequestRefundUseCase> canRequestRefundUseCaseProvider, Provider<FeatureFlagManager2> featureFlagManagerProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<Optional<PrepayRepository>> prepayRepositoryProvider, Provider<ScreenProvider> screenProviderProvider) {
    this.canRequestRefundUseCaseProvider = canRequestRefundUseCaseProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.prepayRepositoryProvider = prepayRepositoryProvider;
    this.screenProviderProvider = screenProviderProvider;
  }

  @Override
  public QuickActionFactory get() {
    return provideF(canRequestRefundUseCaseProvider.get(), featureFlagManagerProvider.get(), propertyRepositoryProvider.get(), prepayRepositoryProvider.get(), screenProviderProvider.get());
  }
}
