package dashboard;

import Uf.e_2;
import Uf.h_2;

import flags.FeatureFlagManager2;
import app.property5.PropertyMetersRepository;
import navigation3.ScreenProvider;
import app.meters.PrepayRepository;
import app.property4.PropertyRepository;
import dashboard.usecase.QuickActionFactory;

import java.util.Optional;

/**
 * Returns QuickActionFactory, so its result is one candidate for the Set given to provideE.
 */
public final class PaymentProviderModuleD implements e_2<QuickActionFactory> {
  /**
   * screenProvider comes first here, unlike in provideC, and is forwarded in that position.
   */
  public static QuickActionFactory provideD(ScreenProvider screenProvider,
      PropertyRepository propertyRepository, PropertyMetersRepository propertyMetersRepository,
      FeatureFlagManager2 featureFlagManager, Optional<PrepayRepository> prepayRepository) {
    return h_2.d(QuickActionsModule.INSTANCE.createMakePaymentQuickAction(screenProvider, propertyRepository, propertyMetersRepository, featureFlagManager, prepayRepository));
  }
}
