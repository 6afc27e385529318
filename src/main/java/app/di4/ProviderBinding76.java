package app.di4;

import app.ble.BleSession;
import app.backend.status.SmartHomeRepository;
import app.analytics4.AnalyticsProvider;
import app.mvi.ComposeViewModelFactory;

public final class ProviderBinding76 implements Uf.e_2<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(BleSession bleSession,
      SmartHomeRepository smartHomeRepository, AnalyticsProvider analyticsProvider) {
    // Takes the BleSession type that ProviderBinding50 yields, and session, repository and
    // analytics are forwarded in that order.
    return Uf.h_2.d(ViewModelFactoryModule.instance.provideSmartHomeFactory(bleSession, smartHomeRepository, analyticsProvider));
  }
}
