/*
 * Supplies the SmartMeterDataPreferenceRepository binding by passing an AccountBasedService, a
 * MeterBasedService and a ScreenProvider, in that order, to
 * ServiceProvidersModule.INSTANCE.createMeterBasedBilling. The result is null-checked before it is
 * returned.
 */
package app.di4;

import app.billing.service.AccountBasedService;
import app.billing.service.MeterBasedService;
import navigation3.ScreenProvider;
import smartmeter.preference.repository.SmartMeterDataPreferenceRepository;

public final class ProviderBinding18 implements dagger.internal.Factory<SmartMeterDataPreferenceRepository> {
  public static SmartMeterDataPreferenceRepository provide(AccountBasedService accountBasedService,
      MeterBasedService meterBasedService, ScreenProvider screenProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceProvidersModule.INSTANCE.createMeterBasedBilling(accountBasedService, meterBasedService, screenProvider));
  }
}
