/*
 * Drives the home screen's bottom navigation bar and opens the section the user picks. When the
 * view model is built, the bar gets Dashboard, Energy and Bills tabs. Once attached, a devices
 * flag from ShouldShowDevicesIconUseCase rebuilds the bar with or without a Devices tab and keeps
 * the current selection. Attaching also watches the portfolio: it fetches links for the first
 * account, or emits an error side effect if that fails. Tab clicks go through handleAction, which
 * marks the chosen item in ViewState and emits the matching navigation side effect.
 */
package energy.octopus.prirelin.home

import analytics.AnalyticsProvider
import bottomnav.BottomNavItem
import bottomnav.NavIcon
import devices.ShouldShowDevicesIconUseCase
import dispatchers.DispatcherProvider
import extensions.onFail
import extensions.onSuccess
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import logging.Logger
import repository.NonAuthLinkRepository
import repository.PortfolioRepository
import sideeffect.SideEffect
import sideeffect.SideEffectEmitter
import sideeffect.SideEffectProducer
import strings.StringProvider
import strings.StringResource
import viewmodel.BaseViewModel

class HomeViewModel(
    private val sideEffectEmitter: SideEffectEmitter,
    private val portfolioRepository: PortfolioRepository,
    private val nonAuthLinkRepository: NonAuthLinkRepository,
    private val shouldShowDevicesIconUseCase: ShouldShowDevicesIconUseCase,
    analyticsProvider: AnalyticsProvider,
    dispatcherProvider: DispatcherProvider,
    logger: Logger,
    stringProvider: StringProvider
) : BaseViewModel<HomeViewModel.ViewState, HomeViewModel.Action>(
    analyticsProvider,
    dispatcherProvider,
    logger,
    stringProvider
),
    SideEffectProducer {

    /**
     * Builds the bar without the devices tab, so the state holds items before the devices flag is
     * collected in onAttach.
     */
    init {
        rebuildBottomBarItems(false)
        initialize()
    }

    /**
     * Recreates every item from string resources in the fixed order Dashboard, Energy, optional
     * Devices, Bills, so a change to the flag only adds or drops the Devices tab.
     */
    private fun rebuildBottomBarItems(shouldShowDevicesIcon: Boolean) {
        logger.log("Rebuilding nav bar...")

        // Keep the currently selected tab, falling back to the dashboard
        val currentState = state()
        // If no item is selected, as with the empty initial list, Dashboard is chosen. For
        // example, with Energy selected and the flag turning true, the new four-item list still
        // marks Energy.
        val selectedItem = currentState.bottomNavItems.find { it.selected }?.type
            ?: BottomNavItem.Type.DASHBOARD

        val bottomNavItems = mutableListOf(
            BottomNavItem(
                type = BottomNavItem.Type.DASHBOARD,
                title = stringProvider.getString(StringResource.Dashboard),
                icon = NavIcon.Dashboard,
                iconSelected = NavIcon.DashboardSelected,
                selected = selectedItem == BottomNavItem.Type.DASHBOARD
            ),
            BottomNavItem(
                type = BottomNavItem.Type.ENERGY,
                title = stringProvider.getString(StringResource.Energy),
                icon = NavIcon.Energy,
                iconSelected = NavIcon.EnergySelected,
                selected = selectedItem == BottomNavItem.Type.ENERGY
            )
        )

        if (shouldShowDevicesIcon) {
            bottomNavItems.add(
                BottomNavItem(
                    type = BottomNavItem.Type.DEVICE,
                    title = stringProvider.getString(StringResource.Devices),
                    icon = NavIcon.Devices,
                    iconSelected = NavIcon.DevicesSelected,
                    selected = selectedItem == BottomNavItem.Type.DEVICE
                )
            )
        }

        bottomNavItems.add(
            BottomNavItem(
                type = BottomNavItem.Type.BILLS,
                title = stringProvider.getString(StringResource.Bills),
                icon = NavIcon.Bills,
                iconSelected = NavIcon.BillsSelected,
                selected = selectedItem == BottomNavItem.Type.BILLS
            )
        )

        setState(
            state().copy(
                bottomNavItems = bottomNavItems.toList(),
                selectedItem = selectedItem
            )
        )
    }

    /**
     * Nothing is returned here; the fetch is handed this view model's coroutineScope.
     */
    private fun loadLinks(accountNumber: String) {
        logger.log("Getting links for $accountNumber")
        nonAuthLinkRepository.fetchLinks(accountNumber, coroutineScope)
    }

    /**
     * Marks only the item whose type matches. If that type has no item, such as Devices while it
     * is hidden, no item is marked but selectedItem still records the type.
     */
    private fun selectBottomNavItem(selectedItem: BottomNavItem.Type) {
        val currentState = state()
        setState(
            currentState.copy(
                bottomNavItems = currentState.bottomNavItems.map {
                    it.copy(
                        selected = it.type == selectedItem
                    )
                },
                selectedItem = selectedItem
            )
        )
    }

    /**
     * Starts two collections in coroutineScope: the portfolio stream and the devices flag.
     */
    override fun onAttach() {
        super.onAttach()

        portfolioRepository.observePortfolio()
            .onSuccess {
                // Each successful portfolio emission uses only the first account's number to load
                // links.
                loadLinks(accountNumber = it.accounts.first().number)
            }
            .onFail {
                logger.log("Failed to retrieve profile")
                logger.logError(it)
                sideEffectEmitter.emitError()
            }
            .launchIn(coroutineScope)

        coroutineScope.launch {
            // Rebuilds the bar for each flag value the use case emits.
            shouldShowDevicesIconUseCase()
                .collectLatest(this@HomeViewModel::rebuildBottomBarItems)
        }
    }

    override fun onDetach() {
        // no-op
    }

    /**
     * Starts with no items and Dashboard selected; the init block then fills in the items.
     */
    override fun initialState(): ViewState = ViewState(
        emptyList(),
        selectedItem = BottomNavItem.Type.DASHBOARD
    )

    sealed class Action {
        object DashboardClicked : Action()
        object EnergyClicked : Action()
        object BillsClicked : Action()
        object SupportClicked : Action()
        object DeviceClicked : Action()
    }

    /**
     * Each tab click first updates the selection in state, then emits the navigation side effect.
     */
    fun handleAction(action: Action) {
        when (action) {
            Action.DashboardClicked -> {
                selectBottomNavItem(BottomNavItem.Type.DASHBOARD)
                sideEffectEmitter.emit(SideEffect.OpenDashboard)
            }

            Action.EnergyClicked -> {
                selectBottomNavItem(BottomNavItem.Type.ENERGY)
                sideEffectEmitter.emit(SideEffect.OpenEnergy)
            }

            Action.BillsClicked -> {
                selectBottomNavItem(BottomNavItem.Type.BILLS)
                sideEffectEmitter.emit(SideEffect.OpenBills)
            }

            // Support has no tab, so the selection is left unchanged.
            Action.SupportClicked -> {
                sideEffectEmitter.emit(SideEffect.OpenSupport)
            }

            Action.DeviceClicked -> {
                selectBottomNavItem(BottomNavItem.Type.DEVICE)
                sideEffectEmitter.emit(SideEffect.OpenDevices)
            }
        }
    }

    /**
     * selectedItem mirrors the type marked selected in bottomNavItems, though it can name a type
     * that has no item.
     */
    data class ViewState(
        val bottomNavItems: List<BottomNavItem>,
        val selectedItem: BottomNavItem.Type?
    ) : BaseViewModel.State
}
