package dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flags.FeatureFlagManager2;
import navigation3.ScreenProvider;
import app.meters.PrepayRepository;
import app.property4.PropertyRepository;
import app.refund.CanRequestRefundUseCase;
import dashboard.usecase.QuickActionFactory;

import java.util.Optional;

/**
 * Another QuickActionFactory source for provideE's Set; canRequestRefundUseCase is forwarded as
 * the first argument.
 */
public final class PaymentProviderModuleF implements Factory<QuickActionFactory> {
  public static QuickActionFactory provideF(CanRequestRefundUseCase canRequestRefundUseCase,
      FeatureFlagManager2 featureFlagManager, PropertyRepository propertyRepository,
      Optional<PrepayRepository> prepayRepository, ScreenProvider screenProvider) {
    // An absent PrepayRepository is passed on as an empty Optional.
    return Preconditions.checkNotNullFromProvides(QuickActionsModule.INSTANCE.createRequestRefundQuickAction(canRequestRefundUseCase, featureFlagManager, propertyRepository, prepayRepository, screenProvider));
  }
}
