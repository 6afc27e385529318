/*
 * Dagger factory that supplies TelnoNixViewModel.ViewModelFactory by drawing an AnalyticsProvider,
 * a TelnoNixRepository and an AppLogger from their providers and handing them to
 * TelnoNixModule.INSTANCE.createFactory.
 */
package telnonix;

import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import telnonix.viewmodel.TelnoNixViewModel;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class DashboardViewModelFactoryFactory implements Factory<TelnoNixViewModel.ViewModelFactory> {
   /**
    * Usable directly without providers; Preconditions.checkNotNull turns a null result from the
    * module into a NullPointerException, so callers never receive null.
    */
   public static TelnoNixViewModel.ViewModelFactory createFactory(AnalyticsProvider analyticsProvider, TelnoNixRepository telnoNixRepository, AppLogger appLogger) {
      return Preconditions.checkNotNull(TelnoNixModule.INSTANCE.createFactory(analyticsProvider, telnoNixRepository, appLogger));
   }

   private final Provider<AnalyticsProvider> analyticsProviderProvider;
   private final Provider<TelnoNixRepository> telnoNixRepositoryProvider;
   private final Provider<AppLogger> appLoggerProvider;

   public DashboardViewModelFactoryFactory(Provider<AnalyticsProvider> analyticsProviderProvider, Provider<TelnoNixRepository> telnoNixRepositoryProvider, Provider<AppLogger> appLoggerProvider) {
      this.analyticsProviderProvider = analyticsProviderProvider;
      this.telnoNixRepositoryProvider = telnoNixRepositoryProvider;
      this.appLoggerProvider = appLoggerProvider;
   }

   @Override
   public TelnoNixViewModel.ViewModelFactory get() {
      // Every get resolves all three providers anew, left to right in argument order, and makes a
      // new module call; nothing is memoized here.
      return createFactory(analyticsProviderProvider.get(), telnoNixRepositoryProvider.get(), appLoggerProvider.get());
   }
}
