package app.di4;

import account.AccountRepository;
import navigation3.ScreenProvider;
import smartmeter.preference.repository.SmartMeterDataPreferenceRepository;
import smartmeter.preference.viewmodel.SmartMeter;

public final class ProviderBinding19 implements dagger.internal.Factory<SmartMeter.DalreVioFactory> {
  public static SmartMeter.DalreVioFactory provide(AccountRepository accountRepository,
      SmartMeterDataPreferenceRepository smartMeterDataPreferenceRepository,
      ScreenProvider screenProvider) {
    // Takes the SmartMeterDataPreferenceRepository type that ProviderBinding18 yields, so that
    // value has to exist before this factory is built.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createSmartMeterDataPreferenceFactory(accountRepository, smartMeterDataPreferenceRepository, screenProvider));
  }
}
