/*
 * Supplies DalreVioViewModel.Factory from
 * FeatureProviders.INSTANCE.createSmartMeterDataPreferenceFactory, given an account repository, a
 * SmartMeterDataPreferenceRepository and a ScreenProvider. get() resolves all three stored
 * providers and hands them to the static provide.
 */
package app.di4;

import account.AccountRepository;
import navigation3.ScreenProvider;
import smartmeter.preference.repository.SmartMeterDataPreferenceRepository;
import smartmeter.preference.viewmodel.DalreVioViewModel;

public final class ProviderBinding19 implements dagger.internal.Factory<DalreVioViewModel.Factory> {
  public static DalreVioViewModel.Factory provide(AccountRepository accountRepository,
      SmartMeterDataPreferenceRepository smartMeterDataPreferenceRepository,
      ScreenProvider screenProvider) {
    // A null from the module becomes a NullPointerException here instead of being returned to the
    // caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createSmartMeterDataPreferenceFactory(accountRepository, smartMeterDataPreferenceRepository, screenProvider));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<AccountRepository> accountRepository;
  private final dagger.internal.Provider<SmartMeterDataPreferenceRepository> smartMeterDataPreferenceRepository;
  private final dagger.internal.Provider<ScreenProvider> screenProvider;

  /**
   * Stores the providers without resolving them, so nothing is built until get() is called.
   */
  public ProviderBinding19(dagger.internal.Provider<AccountRepository> accountRepository, dagger.internal.Provider<SmartMeterDataPreferenceRepository> smartMeterDataPreferenceRepository, dagger.internal.Provider<ScreenProvider> screenProvider) {
    this.accountRepository = accountRepository;
    this.smartMeterDataPreferenceRepository = smartMeterDataPreferenceRepository;
    this.screenProvider = screenProvider;
  }

  @Override
  public DalreVioViewModel.Factory get() {
    // Providers are asked left to right: the account repository, then the preference repository,
    // then the screen provider.
    return provide(accountRepository.get(), smartMeterDataPreferenceRepository.get(), screenProvider.get());
  }
}
