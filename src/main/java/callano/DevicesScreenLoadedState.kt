package callano

import callano.viewmodel.DevicesEvreLioViewModel
import callano.viewmodel.DevicesFooterViewModel
import callano.viewmodel.DevicesResumableWizardViewModel
import callano.viewmodel.DevicesScreenViewModel
import callano.viewmodel.NorraVelViewModel
import quickactions.QuickActionsViewState
import telnonix.DynamicSection

/* The loaded devices screen's parts under the names its content reads them by. */

/** The one flag that turns both the top and the bottom backend sections on. */
internal val DevicesScreenViewModel.ViewState.Loaded.sectionsEnabled: Boolean
    get() = telnoNixFeatureFlagEnabled

internal val DevicesScreenViewModel.ViewState.Loaded.topSections: List<DynamicSection>
    get() = telnoNixTopViewState

internal val DevicesScreenViewModel.ViewState.Loaded.bottomSections: List<DynamicSection>
    get() = telnoNixBottomViewState

/** The message of the device alert, if one is raised. */
internal val DevicesScreenViewModel.ViewState.Loaded.bannerMessage: String?
    get() = alertMessage

internal val DevicesScreenViewModel.ViewState.Loaded.quickActions: QuickActionsViewState
    get() = devicesQuickActionsViewState

/** The device picker's state. */
internal val DevicesScreenViewModel.ViewState.Loaded.norraVel: NorraVelViewModel.NorraVelViewState
    get() = norraVelViewState

internal val DevicesScreenViewModel.ViewState.Loaded.resumableWizards: DevicesResumableWizardViewModel.ViewState
    get() = resumableWizardViewState

internal val DevicesScreenViewModel.ViewState.Loaded.footer: DevicesFooterViewModel.State
    get() = footerState

internal val DevicesResumableWizardViewModel.ViewState.Loaded.wizards
    get() = resumableWizards

internal val DevicesFooterViewModel.State.Loaded.propertySelector: DevicesFooterViewModel.PropertySelectorState
    get() = propertySelectorState

internal val DevicesFooterViewModel.State.Loaded.evreLio: DevicesEvreLioViewModel.DevicesEvreLioViewState
    get() = evreLioState

internal val DevicesFooterViewModel.State.Loaded.navigation: DevicesFooterViewModel.NavigationState?
    get() = navigationState
