/*
 * Supplies a QuickActionFactory on demand as a Dagger Factory by forwarding six injected values to
 * QuickActionsModule.INSTANCE.createSubmitMeterReadingQuickAction. The constructor stores the six
 * providers, and get() reads each once, in field order, and passes the values to provideG. Nothing
 * is cached, so every get() call goes to the module again.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import flags.FeatureFlagManager2;
import meterreading2.SubmitMeterReadingExperienceUseCase;
import app.property5.PropertyMetersRepository;
import navigation3.ScreenProvider;
import app.meters.PrepayRepository;
import app.property4.PropertyRepository;
import dashboard.usecase.QuickActionFactory;

import java.util.Optional;

public final class PaymentProviderModuleG implements Factory<QuickActionFactory> {
  /**
   * Takes the same inputs as PaymentProviderModuleD plus a SubmitMeterReadingExperienceUseCase,
   * with the feature flag manager last instead of fourth; the module call follows this same order.
   */
  public static QuickActionFactory provideG(ScreenProvider screenProvider,
      PropertyRepository propertyRepository, PropertyMetersRepository propertyMetersRepository,
      Optional<PrepayRepository> prepayRepository,
      SubmitMeterReadingExperienceUseCase submitMeterReadingExperienceUseCase,
      FeatureFlagManager2 featureFlagManager) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and otherwise
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(QuickActionsModule.INSTANCE.createSubmitMeterReadingQuickAction(screenProvider, propertyRepository, propertyMetersRepository, prepayRepository, submitMeterReadingExperienceUseCase, featureFlagManager));
  }

  private final Provider<ScreenProvider> screenProviderProvider;
  private final Provider<PropertyRepository> propertyRepositoryProvider;
  private final Provider<PropertyMetersRepository> propertyMetersRepositoryProvider;
  /**
   * May hold an empty Optional; it is passed on without unwrapping.
   */
  private final Provider<Optional<PrepayRepository>> prepayRepositoryProvider;
  private final Provider<SubmitMeterReadingExperienceUseCase> submitMeterReadingExperienceUseCaseProvider;
  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;

  public PaymentProviderModuleG(Provider<ScreenProvider> screenProviderProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<PropertyMetersRepository> propertyMetersRepositoryProvider, Provider<Optional<PrepayRepository>> prepayRepositoryProvider, Provider<SubmitMeterReadingExperienceUseCase> submitMeterReadingExperienceUseCaseProvider, Provider<FeatureFlagManager2> featureFlagManagerProvider) {
    this.screenProviderProvider = screenProviderProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.propertyMetersRepositoryProvider = propertyMetersRepositoryProvider;
    this.prepayRepositoryProvider = prepayRepositoryProvider;
    this.submitMeterReadingExperienceUseCaseProvider = submitMeterReadingExperienceUseCaseProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public QuickActionFactory get() {
    // If a provider throws, the ones after it in this call are not reached and provideG never
    // runs.
    return provideG(screenProviderProvider.get(), propertyRepositoryProvider.get(), propertyMetersRepositoryProvider.get(), prepayRepositoryProvider.get(), submitMeterReadingExperienceUseCaseProvider.get(), featureFlagManagerProvider.get());
  }
}
