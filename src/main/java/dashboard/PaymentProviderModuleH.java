/*
 * Supplies a QuickActionFactory on demand as a Dagger Factory, delegating to
 * QuickActionsModule.INSTANCE.createTariffQuickAction with four values read from stored providers.
 * Of the QuickActionFactory producers here, it needs the fewest inputs, with no meter, refund or
 * document use case.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import flags.FeatureFlagManager2;
import navigation3.ScreenProvider;
import app.meters.PrepayRepository;
import app.property4.PropertyRepository;
import dashboard.usecase.QuickActionFactory;

import java.util.Optional;

public final class PaymentProviderModuleH implements Factory<QuickActionFactory> {
  /**
   * Passes screen provider, flags, property repository and prepay Optional in that order; a null
   * module result throws NullPointerException.
   */
  public static QuickActionFactory provideH(ScreenProvider screenProvider,
      FeatureFlagManager2 featureFlagManager, PropertyRepository propertyRepository,
      Optional<PrepayRepository> prepayRepository) {
    return Preconditions.checkNotNullFromProvides(QuickActionsModule.INSTANCE.createTariffQuickAction(screenProvider, featureFlagManager, propertyRepository, prepayRepository));
  }

  private final Provider<ScreenProvider> screenProviderProvider;
  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;
  private final Provider<PropertyRepository> propertyRepositoryProvider;
  private final Provider<Optional<PrepayRepository>> prepayRepositoryProvider;

  /**
   * Stores the four providers only; none is called here.
   */
  public PaymentProviderModuleH(Provider<ScreenProvider> screenProviderProvider, Provider<FeatureFlagManager2> featureFlagManagerProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<Optional<PrepayRepository>> prepayRepositoryProvider) {
    this.screenProviderProvider = screenProviderProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.prepayRepositoryProvider = prepayRepositoryProvider;
  }

  @Override
  public QuickActionFactory get() {
    // Providers are read left to right on every call, and a fresh provideH call follows each time.
    return provideH(screenProviderProvider.get(), featureFlagManagerProvider.get(), propertyRepositoryProvider.get(), prepayRepositoryProvider.get());
  }
}
