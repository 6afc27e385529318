/*
 * Wires the dashboard into the singleton Hilt graph. It provides the dashboard view model into a
 * class-keyed map of ComposeViewModel instances. Each dashboard card is contributed to a shared
 * Set of ScreenContentFactory, and a separate provider builds that card's view-model factory from
 * repositories, feature flags, analytics and logging. The dashboard view model receives the whole
 * set and decides per account which cards appear. Adding a card therefore takes two steps: a
 * factory provider, plus an @IntoSet provider that wraps that factory in a ScreenContentFactory.
 */
package dashboard

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.dashboard.QuickActionMapper
import app.dashboard.staticitem.BalanceCardsDashboardItem
import app.dashboard.staticitem.ContactUsCardDashboardItem
import app.dashboard.staticitem.LatestNewsDashboardItem
import app.dashboard.staticitem.LatestNewsScreenContent
import app.dashboard.staticitem.NoticeBoardDashboardItem
import app.dashboard.staticitem.NoticeBoardScreenContent
import app.dashboard.staticitem.QuickActionsDashboardItem
import app.devices.DeviceLister
import app.latestnews.LatestNewsViewModel
import app.logging.AppLogger
import app.money.MoneyFormatter
import app.mvi.ComposeViewModel
import app.news.LatestNewsRepository
import app.property4.PropertyRepository
import app.referrals.card.ReferralsCardViewModel
import dagger.Module
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dagger.Provides
import dagger.multibindings.IntoSet
import dashboard.balance.BalanceCardsViewModel
import dashboard.noticeboard.NoticeBoardViewModel
import dashboard.usecase.AccountItemsSource
import dashboard.usecase.BalanceCardsUseCase
import dashboard.usecase.BalanceCardsUseCase2
import dashboard.usecase.CardBalanceSource
import dashboard.usecase.EmptyAccountItemsSource
import featureflags.FeatureFlagManager
import repository.LedgerRepository
import user.UserRepository
import contactus.viewmodel.ContactUsCardViewModel
import navigation3.ScreenProvider
import nn.AuthenticationRepository
import app.noticeboard.NoticeBoardRepository
import quickactions.QuickActionResolver
import quickactions.viewmodel.QuickActionsViewModel
import referral.ReferralRepository
import ui.content.ScreenContentFactory
import support.SupportExperience
import java.util.Optional
import kotlin.jvm.optionals.getOrDefault

/**
 * Installed in SingletonComponent, so every binding here resolves from the application-wide graph.
 * None of these providers are scoped, so each injection builds a new object.
 */
@InstallIn(SingletonComponent::class)
@Module
object DashboardModule {

    /**
     * Goes into a map keyed by DashboardViewModel::class, so a lookup by that class key returns
     * this view model typed only as ComposeViewModel<*, *>.
     */
    @Provides
    @IntoMap
    @ClassKey(DashboardViewModel::class)
    fun provideDashboardViewModel(
        accountRepository: AccountRepository,
        propertyRepository: PropertyRepository,
        ledgerRepository: LedgerRepository,
        analyticsProvider: AnalyticsProvider,
        userRepository: UserRepository,
        toolbarItemsUseCase: Optional<@JvmSuppressWildcards AccountItemsSource>,
        dashboardStaticItems: Set<@JvmSuppressWildcards ScreenContentFactory>,
        authenticationRepository: AuthenticationRepository
    ): ComposeViewModel<*, *> {
        // If the Optional is empty, an EmptyAccountItemsSource is passed instead, so the view
        // model always gets a non-null toolbar source. The Set holds every ScreenContentFactory
        // contributed with @IntoSet, including all the card providers below.
        return DashboardViewModel(
            accountRepository = accountRepository,
            propertyRepository = propertyRepository,
            ledgerRepository = ledgerRepository,
            analyticsProvider = analyticsProvider,
            userRepository = userRepository,
            toolbarItemsUseCase = toolbarItemsUseCase.getOrDefault(EmptyAccountItemsSource()),
            dashboardStaticItems = dashboardStaticItems,
            authenticationRepository = authenticationRepository
        )
    }

    /**
     * Provided through the property getter, which builds a new QuickActionMapper on every access.
     * The quickActions provider below injects it as its QuickActionResolver.
     */
    @get:Provides
    val quickActionsNavigation: QuickActionResolver
        get() = QuickActionMapper()

    /**
     * Adds the notice board card to the dashboard's ScreenContentFactory set. It is built from the
     * factory that notesCardFactory provides.
     */
    @Provides
    @IntoSet
    fun notesCard(
        noticeBoardViewModelFactory: NoticeBoardViewModel.ViewModelFactory,
    ): ScreenContentFactory = NoticeBoardScreenContent(noticeBoardViewModelFactory)

    /**
     * Binds the NoticeBoardViewModel.ViewModelFactory interface to its default implementation. The
     * notesCard entry depends on this binding.
     */
    @Provides
    fun notesCardFactory(
        featureFlagManager: FeatureFlagManager,
        noticeBoardRepository: NoticeBoardRepository,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger
    ): NoticeBoardViewModel.ViewModelFactory = NoticeBoardViewModel.DefaultViewModelFactory(
        featureFlagManager = featureFlagManager,
        noticeBoardRepository = noticeBoardRepository,
        analyticsProvider = analyticsProvider,
        logger = logger
    )

    /**
     * Adds the latest-news card to the dashboard set, wrapping the factory provided just below.
     */
    @Provides
    @IntoSet
    fun latestNews(
        latestNewsViewModelFactory: LatestNewsViewModel.Factory
    ): ScreenContentFactory = LatestNewsScreenContent(latestNewsViewModelFactory)

    /**
     * Binds LatestNewsViewModel.Factory to DefaultFactory. It gets the same analytics,
     * feature-flag and logger dependencies as the other cards.
     */
    @Provides
    fun latestNewsCardViewModel(
        analyticsProvider: AnalyticsProvider,
        featureFlagManager: FeatureFlagManager,
        latestNewsRepository: LatestNewsRepository,
        logger: AppLogger
    ): LatestNewsViewModel.Factory = LatestNewsViewModel.DefaultFactory(
        analyticsProvider = analyticsProvider,
        featureFlagManager = featureFlagManager,
        latestNewsRepository = latestNewsRepository,
        logger = logger
    )

    /**
     * Adds the balance cards item to the dashboard set, built from the factory below.
     */
    @Provides
    @IntoSet
    fun balanceCards(
        balanceCardsViewModelFactory: BalanceCardsViewModel.BalanceCardsViewModelFactory
    ): ScreenContentFactory = BalanceCardsDashboardItem(balanceCardsViewModelFactory)

    /**
     * Both BalanceCardsUseCase and BalanceCardsUseCase2 are passed through under the parameter
     * names balanceCards and fetchBalanceCards. The CardBalanceSource is handed over as
     * getCagnotteAuthLink.
     */
    @Provides
    fun balanceCardsViewModelFactory(
        balanceCards: BalanceCardsUseCase,
        fetchBalanceCards: BalanceCardsUseCase2,
        moneyFormatter: MoneyFormatter,
        analyticsProvider: AnalyticsProvider,
        getCagnotteAuthLink: CardBalanceSource
    ): BalanceCardsViewModel.BalanceCardsViewModelFactory = BalanceCardsViewModel.DefaultBalanceCardsViewModelFactory(
        balanceCards = balanceCards,
        fetchBalanceCards = fetchBalanceCards,
        moneyFormatter = moneyFormatter,
        analyticsProvider = analyticsProvider,
        getCagnotteAuthLink = getCagnotteAuthLink
    )

    /**
     * Adds the quick actions item to the dashboard set, even though the function is named
     * experienceEvents.
     */
    @Provides
    @IntoSet
    fun experienceEvents(
        quickActionsViewModelFactory: QuickActionsViewModel.Factory
    ): ScreenContentFactory = QuickActionsDashboardItem(quickActionsViewModelFactory)

    /**
     * The DeviceLister is passed as quickActions, together with the QuickActionMapper from
     * quickActionsNavigation.
     */
    @Provides
    fun quickActions(
        quickActions: DeviceLister,
        quickActionsNavigation: QuickActionResolver,
        analyticsProvider: AnalyticsProvider
    ): QuickActionsViewModel.Factory = QuickActionsViewModel.QuickActionsViewModelFactory(
        quickActions = quickActions,
        quickActionsNavigation = quickActionsNavigation,
        analyticsProvider = analyticsProvider
    )

    @Provides
    fun referralsFactory(
        configuration: ScreenProvider,
        featureFlagManager: FeatureFlagManager,
        referralsRepository: ReferralRepository,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
        moneyFormatter: MoneyFormatter
    ): ReferralsCardViewModel.Factory = ReferralsCardViewModel.FactoryImpl(
        configuration = configuration,
        featureFlagManager = featureFlagManager,
        referralsRepository = referralsRepository,
        analyticsProvider = analyticsProvider,
        logger = logger,
        moneyFormatter = moneyFormatter
    )

    /**
     * Adds the contact-us card to the dashboard set, built from the factory below.
     */
    @Provides
    @IntoSet
    fun contactUsCard(
        contactUsCardViewModelFactory: ContactUsCardViewModel.Factory
    ): ScreenContentFactory = ContactUsCardDashboardItem(contactUsCardViewModelFactory)

    /**
     * Binds ContactUsCardViewModel.Factory to FactoryImpl, passing SupportExperience through as
     * supportExperienceUseCase.
     */
    @Provides
    fun contactUsCardViewModelFactory(
        analyticsProvider: AnalyticsProvider,
        featureFlagManager: FeatureFlagManager,
        supportExperienceUseCase: SupportExperience
    ): ContactUsCardViewModel.Factory = ContactUsCardViewModel.FactoryImpl(
        analyticsProvider = analyticsProvider,
        featureFlagManager = featureFlagManager,
        supportExperienceUseCase = supportExperienceUseCase
    )
}
