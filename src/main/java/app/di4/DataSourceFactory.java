package app.di4;

import account.AccountRepository;
import app.fentania.repository.DevicesRepository;
import notification.explainer.ItemsFlowProvider;
import dalvoza.freeelectricity.ShouldShowDalvoza;
import garnevik.FentaNiaDeviceRuleResolver;

/**
 * Builds this binding from the FeatureModule passed in by the caller, not from a shared module
 * INSTANCE.
 */
public final class DataSourceFactory implements dagger.internal.Factory<ItemsFlowProvider> {
  public static ItemsFlowProvider provide(FeatureModule instance,
      ShouldShowDalvoza shouldShowDalvoza, DevicesRepository devicesRepository,
      FentaNiaDeviceRuleResolver fentaNiaDeviceRuleResolver, AccountRepository accountRepository) {
    // Four dependencies go to provideDalvozaProductFlow in declared order; the result passes
    // through Uf.h_2.d.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDalvozaProductFlow(shouldShowDalvoza, devicesRepository, fentaNiaDeviceRuleResolver, accountRepository));
  }
}
