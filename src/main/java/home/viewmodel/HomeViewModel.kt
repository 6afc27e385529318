/*
 * Declares the home screen's view model contract: the events the UI sends in, the states it
 * renders, and the navigation requests a loaded state can carry. The view model keeps only its
 * injected dependencies and an optional starting tab. Its composable viewState passes all of them,
 * plus the incoming event flow, to a separate viewState function that produces the state. A
 * factory interface and its implementation hold the shared dependencies, so each new instance
 * needs only its starting tab.
 */
package home.viewmodel

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.accountpicker.AccountCurrencyBalanceUseCase
import app.accountpicker.AccountPickerButtonUseCase
import app.accountpicker.TabBarItemsProvider
import app.accountpicker.TabBarItemsUseCase
import app.analytics4.AnalyticsProvider
import app.energy3.LinkResult
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.navigation3.Overlay
import app.navigation3.Screen
import app.navigation3.Selection
import app.navigation3.TabBarItem
import app.permission2.PermissionLevel
import app.selection.SelectionRepository
import app.session.SessionManager
import config.AppConfigFetcher
import featureflag.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import login.LoginSettings
import solbenia.ShowSolbeNiaDialogUseCase
import user.UserRepository

/**
 * Holds no mutable state of its own; every constructor value is forwarded unchanged to the state
 * function in viewState. notificationsClient is nullable, and that nullability is kept through
 * both the factory and this constructor.
 */
internal class HomeViewModel(
    private val initialTabBarItem: TabBarItem?,
    private val userRepository: UserRepository,
    private val accountRepository: AccountRepository,
    private val krakenSelectionRepository: SelectionRepository,
    private val refreshHomeDataUseCase: AccountCurrencyBalanceUseCase,
    private val tabBarItemsUseCase: TabBarItemsUseCase,
    private val showSolbeNiaUseCase: ShowSolbeNiaDialogUseCase,
    private val toolbarItemActionHandlers: TabBarItemsProvider,
    private val accountPickerButtonStateUseCase: AccountPickerButtonUseCase,
    private val featureFlagManager: FeatureFlagManager2,
    private val analyticsProvider: AnalyticsProvider,
    private val notificationsClient: SessionManager?,
    private val logger: AppLogger,
    private val appConfig: AppConfigFetcher,
    private val loginSettings: LoginSettings,
) : ComposeViewModel<HomeViewModel.Event, HomeViewModel.ViewState>() {

    /**
     * Loading and Error carry no data; only Loaded carries screen content. Every Loaded field has
     * a default, so Loaded() alone means no tabs, no selected tab, no overlay, no account
     * selection, no navigation, no toolbar action, no disclaimer dialog and upgrade NOT_NEEDED.
     */
    sealed class ViewState {
        data object Loading : ViewState()
        data object Error : ViewState()
        data class Loaded(
            val tabBarItems: List<TabBarItem> = emptyList(),
            val selectedTabBarItem: TabBarItem? = null,
            val overlay: Overlay? = null,
            val accountPickerButton: Selection = Selection.NoSelection,
            val navigationState: NavigationState? = null,
            val toolbarItemActionHandled: ToolbarItemAction? = null,
            val showMasqueradeDisclaimerDialog: Boolean = false,
            val upgradeState: PermissionLevel = PermissionLevel.NOT_NEEDED,
        ) : ViewState()
    }

    /**
     * Wraps a toolbar item's Screen so it can be stored in Loaded.toolbarItemActionHandled.
     */
    internal data class ToolbarItemAction(
        val toolbarItem: Screen,
    )

    /**
     * UI inputs, delivered to viewState as a Flow; the object events carry no data, while the two
     * click events carry the tapped item.
     */
    sealed class Event {
        data object Refresh : Event()
        data object RefreshAccounts : Event()
        data object HandledNavigation : Event()
        /**
         * tabBarItem is nullable, like initialTabBarItem and Loaded.selectedTabBarItem.
         */
        data class TabBarItemClicked(
            val tabBarItem: TabBarItem?,
        ) : Event()
        data class ToolbarItemClicked(
            val item: Screen,
        ) : Event()
        data object ToolbarItemActionHandled : Event()
        data object DismissMasqueradeDisclaimerDialog : Event()
        data object UpgradeRefused : Event()
        data object UpgradeConfirmed : Event()
    }

    /**
     * The destinations a loaded state can request: an upgrade link carrying a LinkResult, or the
     * profile screen.
     */
    internal sealed class NavigationState {
        data class GoToUpgradeLink(
            val link: LinkResult,
        ) : NavigationState()
        data object ShowProfile : NavigationState()
    }

    /**
     * Runs during composition and only forwards the constructor values in declaration order, with
     * events last. Adding a dependency therefore means updating the constructor, this call, the
     * factory's fields and create together.
     */
    @Composable
    override fun viewState(events: Flow<Event>): ViewState =
        viewState(
            initialTabBarItem,
            userRepository,
            accountRepository,
            krakenSelectionRepository,
            refreshHomeDataUseCase,
            tabBarItemsUseCase,
            showSolbeNiaUseCase,
            toolbarItemActionHandlers,
            accountPickerButtonStateUseCase,
            featureFlagManager,
            analyticsProvider,
            notificationsClient,
            logger,
            appConfig,
            loginSettings,
            events,
        )

    /**
     * Extends the generic factory with a create that takes the only per-instance value, the
     * starting tab.
     */
    interface HomeViewModelFactory : ComposeViewModelFactory<Event, ViewState> {
        fun create(initialTabBarItem: TabBarItem?): HomeViewModel
    }

    /**
     * Holds every dependency except initialTabBarItem. Some names differ from the view model's
     * (refreshHomeData, tabBarItems, accountPickerButtonState), but create passes them by
     * position, so the names do not need to match.
     */
    class HomeViewModelFactoryImpl(
        private val userRepository: UserRepository,
        private val accountRepository: AccountRepository,
        private val krakenSelectionRepository: SelectionRepository,
        private val refreshHomeData: AccountCurrencyBalanceUseCase,
        private val tabBarItems: TabBarItemsUseCase,
        private val showSolbeNiaUseCase: ShowSolbeNiaDialogUseCase,
        private val toolbarItemActionHandlers: TabBarItemsProvider,
        private val accountPickerButtonState: AccountPickerButtonUseCase,
        private val featureFlagManager: FeatureFlagManager2,
        private val analyticsProvider: AnalyticsProvider,
        private val notificationsClient: SessionManager?,
        private val logger: AppLogger,
        private val appConfig: AppConfigFetcher,
        private val loginSettings: LoginSettings,
    ) : HomeViewModelFactory {
        /**
         * Builds a new HomeViewModel on each call and reuses the same held dependencies. The
         * arguments are positional, so their order must match the constructor's parameter order.
         */
        override fun create(initialTabBarItem: TabBarItem?): HomeViewModel =
            HomeViewModel(
                initialTabBarItem,
                userRepository,
                accountRepository,
                krakenSelectionRepository,
                refreshHomeData,
                tabBarItems,
                showSolbeNiaUseCase,
                toolbarItemActionHandlers,
                accountPickerButtonState,
                featureFlagManager,
                analyticsProvider,
                notificationsClient,
                logger,
                appConfig,
                loginSettings,
            )
    }
}
