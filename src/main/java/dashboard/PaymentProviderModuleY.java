/*
 * Supplies a QuickActionsViewModel.Factory on demand by passing a DeviceLister, a
 * QuickActionResolver and analytics to DashboardModule.INSTANCE.quickActions. The first two are
 * the types that PaymentProviderModuleE and Q produce, and the output is the input
 * PaymentProviderModuleX takes.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.analytics4.AnalyticsProvider;
import app.devices.DeviceLister;
import quickactions.QuickActionResolver;
import quickactions.viewmodel.QuickActionsViewModel;

public final class PaymentProviderModuleY implements Factory<QuickActionsViewModel.Factory> {
  /**
   * The DeviceLister arrives under the name quickActions and the resolver under navigation; both
   * are forwarded in that order, and a null result throws NullPointerException.
   */
  public static QuickActionsViewModel.Factory provideY(DeviceLister quickActions,
      QuickActionResolver navigation, AnalyticsProvider analyticsProvider) {
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.quickActions(quickActions, navigation, analyticsProvider));
  }

  private final Provider<DeviceLister> quickActionsProvider;
  private final Provider<QuickActionResolver> navigationProvider;
  private final Provider<AnalyticsProvider> analyticsProviderProvider;

  public PaymentProviderModuleY(Provider<DeviceLister> quickActionsProvider, Provider<QuickActionResolver> navigationProvider, Provider<AnalyticsProvider> analyticsProviderProvider) {
    this.quickActionsProvider = quickActionsProvider;
    this.navigationProvider = navigationProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  @Override
  public QuickActionsViewModel.Factory get() {
    return provideY(quickActionsProvider.get(), navigationProvider.get(), analyticsProviderProvider.get());
  }
}
