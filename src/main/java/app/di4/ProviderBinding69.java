/*
 * Supplies ShouldShowDalvoza from DomainModule.INSTANCE.provideShouldShowDalvoza, fed by an
 * account repository, a DalvozaAccountInfoRepository, a KrakenSelectionRepository and a
 * FeatureFlagManager2. The constructor keeps four providers. get() resolves them and calls the
 * static provide, which null-checks the result. ProviderBinding66 takes the ShouldShowDalvoza type
 * this yields.
 */
package app.di4;

import account.AccountRepository;
import flags.FeatureFlagManager2;
import melsano.DalvozaAccountInfoRepository;
import dalvoza.freeelectricity.ShouldShowDalvoza;
import app.kraken.selection.KrakenSelectionRepository;

public final class ProviderBinding69 implements dagger.internal.Factory<ShouldShowDalvoza> {
  public static ShouldShowDalvoza provide(AccountRepository accountRepository,
      DalvozaAccountInfoRepository rewardsAccountInfoRepository,
      KrakenSelectionRepository backendSelectionRepository,
      FeatureFlagManager2 flagManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideShouldShowDalvoza(accountRepository, rewardsAccountInfoRepository, backendSelectionRepository, flagManager));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<AccountRepository> accountRepository;
  private final dagger.internal.Provider<DalvozaAccountInfoRepository> rewardsAccountInfoRepository;
  private final dagger.internal.Provider<KrakenSelectionRepository> backendSelectionRepository;
  private final dagger.internal.Provider<FeatureFlagManager2> flagManager;

  /**
   * The fields hold providers, not instances, so creating this factory resolves nothing; a null
   * provider fails only on the first get().
   */
  public ProviderBinding69(dagger.internal.Provider<AccountRepository> accountRepository, dagger.internal.Provider<DalvozaAccountInfoRepository> rewardsAccountInfoRepository, dagger.internal.Provider<KrakenSelectionRepository> backendSelectionRepository, dagger.internal.Provider<FeatureFlagManager2> flagManager) {
    this.accountRepository = accountRepository;
    this.rewardsAccountInfoRepository = rewardsAccountInfoRepository;
    this.backendSelectionRepository = backendSelectionRepository;
    this.flagManager = flagManager;
  }

  @Override
  public ShouldShowDalvoza get() {
    // Providers are asked left to right: account, account info, selection, then flags. If one
    // throws, the ones after it are not asked.
    return provide(accountRepository.get(), rewardsAccountInfoRepository.get(), backendSelectionRepository.get(), flagManager.get());
  }
}
