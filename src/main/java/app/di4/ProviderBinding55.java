/*
 * Supplies a ComposeViewModelFactory from ViewModelFactoryModule.INSTANCE.provideRewardsFactory,
 * fed by backend selection, account, rewards offer and rewards groups repositories, a logger and
 * analytics. The rewards groups parameter has the RewardsGroupsRepository type that
 * ProviderBinding01 yields. Only the module's result is null-checked.
 */
package app.di4;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.backend.selection.BackendSelectionRepository;
import app.logging.AppLogger;
import app.mvi.ComposeViewModelFactory;
import rewards2.RewardsGroupsRepository;
import rewards2.RewardsOfferRepository;

public final class ProviderBinding55 implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(BackendSelectionRepository backendSelectionRepository,
      AccountRepository accountRepository, RewardsOfferRepository rewardsOfferRepository,
      RewardsGroupsRepository rewardsGroupsRepository, AppLogger appLogger,
      AnalyticsProvider analyticsProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideRewardsFactory(backendSelectionRepository, accountRepository, rewardsOfferRepository, rewardsGroupsRepository, appLogger, analyticsProvider));
  }
}
