/*
 * Supplies RewardHistoryViewModel.RewardHistoryFactory. get() reads the groups repository, feature
 * flags, the account repository, a KrakenSelectionRepository and a logger from five providers.
 * create forwards them in that order to FeatureProviders.INSTANCE.createRewardHistoryFactory.
 */
package app.di4;

import account.AccountRepository;
import app.kraken.selection.KrakenSelectionRepository;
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
            AccountRepository accountRepository, KrakenSelectionRepository accountSelectionRepository,
            AppLogger appLogger) {
        // The result is a factory, not a view model, and a null from FeatureProviders throws
        // NullPointerException. DalvozaAlwaysOnOffersFactoryProvider takes the same
        // DalvozaGroupsRepository type, so both share one groups repository if that binding is
        // scoped.
        return Preconditions.checkNotNull(
                FeatureProviders.INSTANCE.createRewardHistoryFactory(
                        groupsRepository, featureFlagManager2, accountRepository,
                        accountSelectionRepository, appLogger
                )
        );
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<DalvozaGroupsRepository> groupsRepository;
    private final dagger.internal.Provider<FeatureFlagManager2> featureFlagManager2;
    private final dagger.internal.Provider<AccountRepository> accountRepository;
    /**
     * This field is a KrakenSelectionRepository despite the name accountSelectionRepository,
     * matching the other Dalvoza factories.
     */
    private final dagger.internal.Provider<KrakenSelectionRepository> accountSelectionRepository;
    private final dagger.internal.Provider<AppLogger> appLogger;

    /**
     * Only stores the providers in create's parameter order; nothing is resolved here.
     */
    public RewardHistoryFactoryProvider(dagger.internal.Provider<DalvozaGroupsRepository> groupsRepository, dagger.internal.Provider<FeatureFlagManager2> featureFlagManager2, dagger.internal.Provider<AccountRepository> accountRepository, dagger.internal.Provider<KrakenSelectionRepository> accountSelectionRepository, dagger.internal.Provider<AppLogger> appLogger) {
        this.groupsRepository = groupsRepository;
        this.featureFlagManager2 = featureFlagManager2;
        this.accountRepository = accountRepository;
        this.accountSelectionRepository = accountSelectionRepository;
        this.appLogger = appLogger;
    }

    @Override
    public RewardHistoryViewModel.RewardHistoryFactory get() {
        // All five providers are read on every call, groups repository first, before the module is
        // called once.
        return create(groupsRepository.get(), featureFlagManager2.get(), accountRepository.get(), accountSelectionRepository.get(), appLogger.get());
    }
}
