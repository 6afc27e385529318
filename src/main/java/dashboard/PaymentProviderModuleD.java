/*
 * Supplies a QuickActionFactory on demand as a Dagger Factory by forwarding five injected values
 * to QuickActionsModule.INSTANCE.createMakePaymentQuickAction. The constructor stores the
 * providers, and they are only read inside get(), which calls provideD. Its inputs match
 * PaymentProviderModuleG's, except that G also takes a SubmitMeterReadingExperienceUseCase and
 * orders the arguments differently.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import flags.FeatureFlagManager2;
import app.property5.PropertyMetersRepository;
import navigation3.ScreenProvider;
import app.meters.PrepayRepository;
import app.property4.PropertyRepository;
import dashboard.usecase.QuickActionFactory;

import java.util.Optional;

public final class PaymentProviderModuleD implements Factory<QuickActionFactory> {
  /**
   * Argument order here is screen, property, meters, flags, prepay, matching the module method's
   * order; checkNotNullFromProvides checks the result for null.
   */
  public static QuickActionFactory provideD(ScreenProvider screenProvider,
      PropertyRepository propertyRepository, PropertyMetersRepository propertyMetersRepository,
      FeatureFlagManager2 featureFlagManager, Optional<PrepayRepository> prepayRepository) {
    return Preconditions.checkNotNullFromProvides(QuickActionsModule.INSTANCE.createMakePaymentQuickAction(screenProvider, propertyRepository, propertyMetersRepository, featureFlagManager, prepayRepository));
  }

  private final Provider<ScreenProvider> screenProviderProvider;
  private final Provider<PropertyRepository> propertyRepositoryProvider;
  private final Provider<PropertyMetersRepository> propertyMetersRepositoryProvider;
  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;
  /**
   * Passed through as a possibly empty Optional, never unwrapped here.
   */
  private final Provider<Optional<PrepayRepository>> prepayRepositoryProvider;

  /**
   * Only assigns fields; nothing is fetched until get().
   */
  public PaymentProviderModuleD(Provider<ScreenProvider> screenProviderProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<PropertyMetersRepository> propertyMetersRepositoryProvider, Provider<FeatureFlagManager2> featureFlagManagerProvider, Provider<Optional<PrepayRepository>> prepayRepositoryProvider) {
    this.screenProviderProvider = screenProviderProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.propertyMetersRepositoryProvider = propertyMetersRepositoryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.prepayRepositoryProvider = prepayRepositoryProvider;
  }

  @Override
  public QuickActionFactory get() {
    // Builds through provideD on every call, with no caching in this class.
    return provideD(screenProviderProvider.get(), propertyRepositoryProvider.get(), propertyMetersRepositoryProvider.get(), featureFlagManagerProvider.get(), prepayRepositoryProvider.get());
  }
}
