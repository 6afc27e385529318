package telnonix;

import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import telnonix.viewmodel.TelnoNixViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardViewModelFactoryFactory implements Factory<TelnoNixViewModel.ViewModelFactory> {
   public static TelnoNixViewModel.ViewModelFactory createFactory(AnalyticsProvider analyticsProvider, TelnoNixRepository telnoNixRepository, AppLogger appLogger) {
      // This is a static creator taking analytics, repository and logger. The module's result goes
      // through Preconditions.checkNotNull before it is returned.
      return Preconditions.checkNotNull(TelnoNixModule.INSTANCE.createFactory(analyticsProvider, telnoNixRepository, appLogger));
   }
}
