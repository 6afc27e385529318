package app.di4;

import app.ble.BleSession;
import app.backend.status.SmartHomeRepository;
import app.analytics4.AnalyticsProvider;
import app.mvi.ComposeViewModelFactory;

public final class ProviderBinding76 implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(BleSession bleSession,
      SmartHomeRepository smartHomeRepository, AnalyticsProvider analyticsProvider) {
    // Takes the BleSession type that ProviderBinding50 yields, and session, repository and
    // analytics are forwarded in that order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideSmartHomeFactory(bleSession, smartHomeRepository, analyticsProvider));
  }
}
