package app.di4;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.selection.AccountSelectionRepository;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import telnonix.viewmodel.TelnoNixViewModel;
import flags.FeatureFlagManager2;
import selection.AccountSelectionService;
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

public final class DalvozaDashboardViewModelProvider
        implements Factory<ComposeViewModel<?, ?>> {

    /**
     * Twenty inputs, six of them view model factories rather than view models: balance, history,
     * saving sessions, always-on offers, reward history and dynamic dashboard. The child view
     * models are therefore created later. The result is typed only as ComposeViewModel<?, ?>. The
     * parameter named featureFlagManager is a FeatureFlagManager2.
     */
    public static ComposeViewModel<?, ?> create(
            AccountRepository accountRepository,
            AccountSelectionRepository accountSelectionRepository,
            AuthenticationRepository authenticationRepository,
            FeatureFlagManager2 featureFlagManager,
            DalvozaAccountInfoRepository dalvozaAccountInfoRepository,
            LoyaltyPointsSource loyaltyPointsSource,
            DalvozaOfferRepository offerRepository,
            DalvozaGroupsRepository groupsRepository,
            AccountSelectionService accountSelectionService,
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
        // Arguments pass through in declaration order. No two parameters share a type, so passing
        // them out of order fails to compile instead of wiring the wrong dependency.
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
}
