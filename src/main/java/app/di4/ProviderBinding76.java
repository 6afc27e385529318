/*
 * Supplies a ComposeViewModelFactory from ViewModelFactoryModule.INSTANCE.provideSmartHomeFactory,
 * given a BleSession, a SmartHomeRepository and an AnalyticsProvider. The constructor keeps a
 * provider for each. get() resolves them and passes them to the static provide, which null-checks
 * the result. The BleSession has the type that ProviderBinding50 yields.
 */
package app.di4;

import app.ble.BleSession;
import app.backend.status.SmartHomeRepository;
import app.analytics4.AnalyticsProvider;
import app.mvi.ComposeViewModelFactory;

public final class ProviderBinding76 implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(BleSession bleSession,
      SmartHomeRepository smartHomeRepository, AnalyticsProvider analyticsProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideSmartHomeFactory(bleSession, smartHomeRepository, analyticsProvider));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<BleSession> bleSession;
  private final dagger.internal.Provider<SmartHomeRepository> smartHomeRepository;
  private final dagger.internal.Provider<AnalyticsProvider> analyticsProvider;

  public ProviderBinding76(dagger.internal.Provider<BleSession> bleSession,
      dagger.internal.Provider<SmartHomeRepository> smartHomeRepository,
      dagger.internal.Provider<AnalyticsProvider> analyticsProvider) {
    this.bleSession = bleSession;
    this.smartHomeRepository = smartHomeRepository;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ComposeViewModelFactory<?, ?> get() {
    // Resolved left to right: the BLE session, then the smart home repository, then analytics. If
    // the session provider throws, the other two are not asked.
    return provide(bleSession.get(), smartHomeRepository.get(), analyticsProvider.get());
  }
}
