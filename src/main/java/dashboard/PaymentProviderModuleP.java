/*
 * Supplies a ContactUsCardViewModel.Factory on demand by forwarding analytics, a feature flag
 * manager and a SupportExperience to DashboardModule.INSTANCE.contactUsCardViewModelFactory. Its
 * output is the single input PaymentProviderModuleO takes. get() reads the three stored providers
 * left to right and calls provideP.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.analytics4.AnalyticsProvider;
import contactus.viewmodel.ContactUsCardViewModel;
import flags.FeatureFlagManager2;
import support.SupportExperience;

public final class PaymentProviderModuleP implements Factory<ContactUsCardViewModel.Factory> {
  /**
   * The SupportExperience arrives under the name supportExperienceUseCase and goes to the module
   * third, after analytics and flags; the result is null-checked.
   */
  public static ContactUsCardViewModel.Factory provideP(AnalyticsProvider analyticsProvider,
      FeatureFlagManager2 featureFlagManager,
      SupportExperience supportExperienceUseCase) {
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.contactUsCardViewModelFactory(analyticsProvider, featureFlagManager, supportExperienceUseCase));
  }

  private final Provider<AnalyticsProvider> analyticsProviderProvider;
  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;
  private final Provider<SupportExperience> supportExperienceUseCaseProvider;

  /**
   * Stores the providers only; a null one would fail at get(), not here.
   */
  public PaymentProviderModuleP(Provider<AnalyticsProvider> analyticsProviderProvider, Provider<FeatureFlagManager2> featureFlagManagerProvider, Provider<SupportExperience> supportExperienceUseCaseProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.supportExperienceUseCaseProvider = supportExperienceUseCaseProvider;
  }

  @Override
  public ContactUsCardViewModel.Factory get() {
    return provideP(analyticsProviderProvider.get(), featureFlagManagerProvider.get(), supportExperienceUseCaseProvider.get());
  }
}
