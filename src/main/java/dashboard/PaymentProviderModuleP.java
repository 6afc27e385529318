package dashboard;

import Uf.e_2;
import Uf.h_2;

import app.analytics4.AnalyticsProvider;
import contactus.viewmodel.ContactUsCardViewModel;
import flags.FeatureFlagManager2;
import support.SupportExperience;

/**
 * Its result is provideO's only input; all three arguments pass straight to
 * provideContactUsCardViewModelFactory.
 */
public final class PaymentProviderModuleP implements e_2<ContactUsCardViewModel.Factory> {
  public static ContactUsCardViewModel.Factory provideP(AnalyticsProvider analyticsProvider,
      FeatureFlagManager2 featureFlagManager,
      SupportExperience supportExperienceUseCase) {
    return h_2.d(DashboardModule.INSTANCE.provideContactUsCardViewModelFactory(analyticsProvider, featureFlagManager, supportExperienceUseCase));
  }
}
