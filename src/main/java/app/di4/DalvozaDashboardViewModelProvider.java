/*
 * Builds the Dalvoza dashboard ComposeViewModel from twenty dependencies. Several are the output
 * types of other factories in this package: DalvozaAccountInfoRepositoryFactory,
 * DalvozaOfferRepositoryFactory, DalvozaEligibilityFactory, the Octopoints balance and history
 * factory providers, DalvozaAlwaysOnOffersFactoryProvider and RewardHistoryFactoryProvider. get()
 * reads every provider and passes the values to the static create. create forwards them, in the
 * same order, to FeatureProviders.INSTANCE.createDalvozaDashboardFactory and rejects a null
 * result.
 */
package app.di4;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.kraken.selection.KrakenSelectionRepository;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import telnonix.viewmodel.TelnoNixViewModel;
import flags.FeatureFlagManager2;
import kraken.KrakenSelectionService;
import loyaltypoints.LoyaltyPointsSource;
import nn.AuthenticationRepository;
import dalvoza.freeelectricity.GetDalvozaFreeElectricityCardStateUseCase;
import dalvoza.offers.DalvozaGroupsRepository;
import dalvoza.offers.DalvozaOfferRepository;
import dalvoza.viewmodel.OctopointsBalanceViewModel;
import dalvoza.viewmodel.OctopointsHistoryViewModel;
import melsano.ExplainerCarouselRepository;
import melsano.DalvozaAccountInfoRepository;
import nordevio.DalvozaAlwaysOnOffersViewModel;
import nordevio.RewardHistoryViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import renvalix.ZenvoLorViewModel;
import eligibility.OctoplusEligibility;

/**
 * Its Factory type argument is ComposeViewModel<?, ?>, so the concrete view model class is not
 * visible to callers of get().
 */
public final class DalvozaDashboardViewModelProvider
        implements Factory<ComposeViewModel<?, ?>> {

    /**
     * Each of the twenty parameters has its own declared type, so swapping two fails to compile
     * unless one type is assignable to the other. Watch the similar pairs: AccountRepository and
     * KrakenSelectionRepository, KrakenSelectionRepository and KrakenSelectionService,
     * DalvozaOfferRepository and DalvozaGroupsRepository. LoyaltyPointsSource is taken directly
     * here, and the Octopoints balance and history factories are built from the same type, so all
     * three see one source if that binding is scoped.
     */
    public static ComposeViewModel<?, ?> create(
            AccountRepository accountRepository,
            KrakenSelectionRepository accountSelectionRepository,
            AuthenticationRepository authenticationRepository,
            FeatureFlagManager2 featureFlagManager,
            DalvozaAccountInfoRepository dalvozaAccountInfoRepository,
            LoyaltyPointsSource loyaltyPointsSource,
            DalvozaOfferRepository offerRepository,
            DalvozaGroupsRepository groupsRepository,
            KrakenSelectionService accountSelectionService,
            OctoplusEligibility dalvozaEligibility,
            GetDalvozaFreeElectricityCardStateUseCase getDalvozaFreeElectricityCardStateUseCase,
            OctopointsBalanceViewModel.OctopointsBalanceViewModelFactory octopointsBalanceViewModelFactory,
            OctopointsHistoryViewModel.ViewModelFactory octopointsHistoryViewModelFactory,
            ZenvoLorViewModel.ViewModelFactory zenvoLorViewModelFactory,
            DalvozaAlwaysOnOffersViewModel.ViewModelFactory dalvozaAlwaysOnOffersViewModelFactory,
            ExplainerCarouselRepository explainerCarouselRepository,
            RewardHistoryViewModel.RewardHistoryFactory rewardHistoryFactory,
            TelnoNixViewModel.ViewModelFactory telnoNixViewModelFactory,
            AnalyticsProvider analyticsProvider,
            AppLogger appLogger
    ) {
        // Arguments go through in exactly the parameter order, with no defaults or reordering.
        // Adding a dependency means changing the parameter list, this call, the fields, the
        // constructor and get() together. A null from createDalvozaDashboardFactory throws
        // NullPointerException rather than being returned.
        return Preconditions.checkNotNull(
                FeatureProviders.INSTANCE.createDalvozaDashboardFactory(
                        accountRepository, accountSelectionRepository,
                        authenticationRepository, featureFlagManager,
                        dalvozaAccountInfoRepository, loyaltyPointsSource,
                        offerRepository, groupsRepository, accountSelectionService,
                        dalvozaEligibility, getDalvozaFreeElectricityCardStateUseCase,
                        octopointsBalanceViewModelFactory, octopointsHistoryViewModelFactory,
                        zenvoLorViewModelFactory, dalvozaAlwaysOnOffersViewModelFactory,
                        explainerCarouselRepository, rewardHistoryFactory,
                        telnoNixViewModelFactory, analyticsProvider, appLogger
                )
        );
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<AccountRepository> accountRepository;
    /**
     * Six inputs are factory types: the Octopoints balance and history factories, the ZenvoLor,
     * always-on offers and TelnoNix ViewModelFactory types, and the reward history factory. The
     * dashboard receives these factories, not view models built from them.
     */
    private final dagger.internal.Provider<KrakenSelectionRepository> accountSelectionRepository;
    private final dagger.internal.Provider<AuthenticationRepository> authenticationRepository;
    private final dagger.internal.Provider<FeatureFlagManager2> featureFlagManager;
    private final dagger.internal.Provider<DalvozaAccountInfoRepository> dalvozaAccountInfoRepository;
    private final dagger.internal.Provider<LoyaltyPointsSource> loyaltyPointsSource;
    private final dagger.internal.Provider<DalvozaOfferRepository> offerRepository;
    private final dagger.internal.Provider<DalvozaGroupsRepository> groupsRepository;
    /**
     * accountSelectionService is a KrakenSelectionService, a different declared type from the
     * KrakenSelectionRepository field above despite the similar name.
     */
    private final dagger.internal.Provider<KrakenSelectionService> accountSelectionService;
    private final dagger.internal.Provider<OctoplusEligibility> dalvozaEligibility;
    private final dagger.internal.Provider<GetDalvozaFreeElectricityCardStateUseCase> getDalvozaFreeElectricityCardStateUseCase;
    private final dagger.internal.Provider<OctopointsBalanceViewModel.OctopointsBalanceViewModelFactory> octopointsBalanceViewModelFactory;
    private final dagger.internal.Provider<OctopointsHistoryViewModel.ViewModelFactory> octopointsHistoryViewModelFactory;
    private final dagger.internal.Provider<ZenvoLorViewModel.ViewModelFactory> zenvoLorViewModelFactory;
    private final dagger.internal.Provider<DalvozaAlwaysOnOffersViewModel.ViewModelFactory> dalvozaAlwaysOnOffersViewModelFactory;
    private final dagger.internal.Provider<ExplainerCarouselRepository> explainerCarouselRepository;
    private final dagger.internal.Provider<RewardHistoryViewModel.RewardHistoryFactory> rewardHistoryFactory;
    private final dagger.internal.Provider<TelnoNixViewModel.ViewModelFactory> telnoNixViewModelFactory;
    private final dagger.internal.Provider<AnalyticsProvider> analyticsProvider;
    private final dagger.internal.Provider<AppLogger> appLogger;

    /**
     * Only stores the twenty providers. No dependency is resolved and nothing is checked, so a
     * null provider surfaces only when get() calls it.
     */
    public DalvozaDashboardViewModelProvider(dagger.internal.Provider<AccountRepository> accountRepository, dagger.internal.Provider<KrakenSelectionRepository> accountSelectionRepository, dagger.internal.Provider<AuthenticationRepository> authenticationRepository, dagger.internal.Provider<FeatureFlagManager2> featureFlagManager, dagger.internal.Provider<DalvozaAccountInfoRepository> dalvozaAccountInfoRepository, dagger.internal.Provider<LoyaltyPointsSource> loyaltyPointsSource, dagger.internal.Provider<DalvozaOfferRepository> offerRepository, dagger.internal.Provider<DalvozaGroupsRepository> groupsRepository, dagger.internal.Provider<KrakenSelectionService> accountSelectionService, dagger.internal.Provider<OctoplusEligibility> dalvozaEligibility, dagger.internal.Provider<GetDalvozaFreeElectricityCardStateUseCase> getDalvozaFreeElectricityCardStateUseCase, dagger.internal.Provider<OctopointsBalanceViewModel.OctopointsBalanceViewModelFactory> octopointsBalanceViewModelFactory, dagger.internal.Provider<OctopointsHistoryViewModel.ViewModelFactory> octopointsHistoryViewModelFactory, dagger.internal.Provider<ZenvoLorViewModel.ViewModelFactory> zenvoLorViewModelFactory, dagger.internal.Provider<DalvozaAlwaysOnOffersViewModel.ViewModelFactory> dalvozaAlwaysOnOffersViewModelFactory, dagger.internal.Provider<ExplainerCarouselRepository> explainerCarouselRepository, dagger.internal.Provider<RewardHistoryViewModel.RewardHistoryFactory> rewardHistoryFactory, dagger.internal.Provider<TelnoNixViewModel.ViewModelFactory> telnoNixViewModelFactory, dagger.internal.Provider<AnalyticsProvider> analyticsProvider, dagger.internal.Provider<AppLogger> appLogger) {
        this.accountRepository = accountRepository;
        this.accountSelectionRepository = accountSelectionRepository;
        this.authenticationRepository = authenticationRepository;
        this.featureFlagManager = featureFlagManager;
        this.dalvozaAccountInfoRepository = dalvozaAccountInfoRepository;
        this.loyaltyPointsSource = loyaltyPointsSource;
        this.offerRepository = offerRepository;
        this.groupsRepository = groupsRepository;
        this.accountSelectionService = accountSelectionService;
        this.dalvozaEligibility = dalvozaEligibility;
        this.getDalvozaFreeElectricityCardStateUseCase = getDalvozaFreeElectricityCardStateUseCase;
        this.octopointsBalanceViewModelFactory = octopointsBalanceViewModelFactory;
        this.octopointsHistoryViewModelFactory = octopointsHistoryViewModelFactory;
        this.zenvoLorViewModelFactory = zenvoLorViewModelFactory;
        this.dalvozaAlwaysOnOffersViewModelFactory = dalvozaAlwaysOnOffersViewModelFactory;
        this.explainerCarouselRepository = explainerCarouselRepository;
        this.rewardHistoryFactory = rewardHistoryFactory;
        this.telnoNixViewModelFactory = telnoNixViewModelFactory;
        this.analyticsProvider = analyticsProvider;
        this.appLogger = appLogger;
    }

    @Override
    public ComposeViewModel<?, ?> get() {
        // Reads all twenty providers on every call, left to right from accountRepository to
        // appLogger, before the module runs. If any provider throws, the later ones are not read
        // and no view model is built. With unscoped bindings each call receives new dependency
        // instances, so two dashboards built this way share only what the graph scopes.
        return create(accountRepository.get(), accountSelectionRepository.get(), authenticationRepository.get(), featureFlagManager.get(), dalvozaAccountInfoRepository.get(), loyaltyPointsSource.get(), offerRepository.get(), groupsRepository.get(), accountSelectionService.get(), dalvozaEligibility.get(), getDalvozaFreeElectricityCardStateUseCase.get(), octopointsBalanceViewModelFactory.get(), octopointsHistoryViewModelFactory.get(), zenvoLorViewModelFactory.get(), dalvozaAlwaysOnOffersViewModelFactory.get(), explainerCarouselRepository.get(), rewardHistoryFactory.get(), telnoNixViewModelFactory.get(), analyticsProvider.get(), appLogger.get());
    }
}
