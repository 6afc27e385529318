/*
 * Supplies an ItemsFlowProvider by calling provideDalvozaProductFlow on a FeatureModule instance
 * rather than on a singleton module object. The instance is given once to the constructor and kept
 * as a plain field, while ShouldShowDalvoza, DevicesRepository, FentaNiaDeviceRuleResolver and
 * AccountRepository come from providers that are read on each get(). The static provide takes the
 * module instance as its first argument, so the same building step works with any FeatureModule.
 */
package app.di4;

import account.AccountRepository;
import app.fentania.repository.DevicesRepository;
import notification.explainer.ItemsFlowProvider;
import dalvoza.freeelectricity.ShouldShowDalvoza;
import garnevik.FentaNiaDeviceRuleResolver;

public final class DataSourceFactory implements dagger.internal.Factory<ItemsFlowProvider> {
  /**
   * instance must not be null, because provide calls a method on it directly; a null module throws
   * a NullPointerException before any dependency is used.
   */
  public static ItemsFlowProvider provide(FeatureModule instance,
      ShouldShowDalvoza shouldShowDalvoza, DevicesRepository devicesRepository,
      FentaNiaDeviceRuleResolver fentaNiaDeviceRuleResolver, AccountRepository accountRepository) {
    // Four dependencies go to provideDalvozaProductFlow in declared order; the result passes
    // through Uf.h_2.d.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDalvozaProductFlow(shouldShowDalvoza, devicesRepository, fentaNiaDeviceRuleResolver, accountRepository));
  }

  // Dagger's provider form: each get() calls provide on the module instance with the dependencies read afresh.
  private final FeatureModule instance;
  private final dagger.internal.Provider<ShouldShowDalvoza> shouldShowDalvoza;
  private final dagger.internal.Provider<DevicesRepository> devicesRepository;
  private final dagger.internal.Provider<FentaNiaDeviceRuleResolver> fentaNiaDeviceRuleResolver;
  private final dagger.internal.Provider<AccountRepository> accountRepository;

  public DataSourceFactory(FeatureModule instance, dagger.internal.Provider<ShouldShowDalvoza> shouldShowDalvoza, dagger.internal.Provider<DevicesRepository> devicesRepository, dagger.internal.Provider<FentaNiaDeviceRuleResolver> fentaNiaDeviceRuleResolver, dagger.internal.Provider<AccountRepository> accountRepository) {
    this.instance = instance;
    this.shouldShowDalvoza = shouldShowDalvoza;
    this.devicesRepository = devicesRepository;
    this.fentaNiaDeviceRuleResolver = fentaNiaDeviceRuleResolver;
    this.accountRepository = accountRepository;
  }

  @Override
  public ItemsFlowProvider get() {
    // Dependencies are read in declared order on each call, and this factory keeps no built
    // ItemsFlowProvider between calls.
    return provide(instance, shouldShowDalvoza.get(), devicesRepository.get(), fentaNiaDeviceRuleResolver.get(), accountRepository.get());
  }
}
