package app.di4;

import account.AccountRepository;
import app.selection.AccountSelectionRepository;
import app.logging.AppLogger;
import flags.FeatureFlagManager2;
import dalvoza.offers.DalvozaGroupsRepository;
import nordevio.RewardHistoryViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardHistoryFactoryProvider
        implements Factory<RewardHistoryViewModel.RewardHistoryFactory> {

    /**
     * Returns the reward history factory that DalvozaDashboardViewModelProvider consumes. All
     * five inputs have distinct types, including AccountRepository and AccountSelectionRepository,
     * so an order mistake fails to compile.
     */
    public static RewardHistoryViewModel.RewardHistoryFactory create(
            DalvozaGroupsRepository groupsRepository, FeatureFlagManager2 featureFlagManager2,
            AccountRepository accountRepository, AccountSelectionRepository accountSelectionRepository,
            AppLogger appLogger) {
        return Preconditions.checkNotNull(
                FeatureProviders.INSTANCE.createRewardHistoryFactory(
                        groupsRepository, featureFlagManager2, accountRepository,
                        accountSelectionRepository, appLogger
                )
        );
    }
}
