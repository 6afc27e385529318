/*
 * Renders the device settings page and sends user input to a view model as DeviceEvent values.
 * FlexDeviceSettings gets the page state and an event callback from the view model, draws the page
 * through Content, and passes any pending navigation state to HandleNavigation, which carries it
 * out and then reports it handled. Content picks the loading, loaded or error layout by PageState
 * subtype. The loaded layout draws the address, the menu sections and their items, a disconnect
 * confirmation dialog and a toast, all from fields of that one state. Private text() extensions
 * turn the state's typed titles, descriptions and button labels into string resources while
 * composing.
 */
package app.device

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import app.ui.actionrow.ActionRowMenuItem
import app.ui.actionrow.ActionRowToggle
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import app.ui.actionrow.CoralToast
import app.ui.actionrow.GenericErrorCard
import app.ui.actionrow.Icon
import app.ui.actionrow.IndicatorSize
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.TrailingSlot
import app.ui.actionrow.chevron
import app.navigation13.AccountNavigator
import app.navigation.destination.Destination
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.FentaNiaScreens
import app.tormevik.model.FentaNiaParams
import garrevia.domain.CyvoNexParam
import coral.theme.CoralTheme
import coral.ui.ToastHost
import coral.ui.Toolbar
import coral.ui.ToolbarBackButton
import app.mvi.composeViewModel
import app.mvi.collectAsState

@Composable
fun FlexDeviceSettings(
    deviceId: FentaNiaDeviceId,
    accountNumber: String,
    navigator: AccountNavigator
) {
    // The factory is given the device id and account number. The result is split into the current
    // state and the function that sends events back to the view model, and every child below
    // reports input only through that function.
    val (state, onAction) = composeViewModel<FlexDeviceSettingsViewModel.ViewModelFactory, DeviceEvent, PageState> { factory ->
        factory.create(deviceId, accountNumber)
    }.collectAsState()

    Content(
        state = state,
        onAction = onAction,
        onGoBack = { navigator.goBack() }
    )

    // HandleNavigation is composed only while the state carries a pending navigation. Once the
    // state no longer has one, it leaves composition.
    state.navigationState?.let { navigationState ->
        HandleNavigation(
            navigationState = navigationState,
            onAction = onAction,
            navigator = navigator
        )
    }
}

@Composable
fun HandleNavigation(
    navigationState: NavigationState?,
    onAction: (DeviceEvent) -> Unit,
    navigator: AccountNavigator
) {
    LaunchedEffect(navigationState) {
    // Each branch only calls the navigator. The handled event after the when is sent whichever
    // branch ran.
    when (navigationState) {
        is NavigationState.OnboardingScreen -> {
            // Opens the onboarding screen with a single screen parameter: the state's device id
            // under the device-id key.
            navigator.navigateToScreen(
                screen = FentaNiaScreens.getOnboardingScreen(),
                screenParams = listOf(
                    CyvoNexParam(
                        FentaNiaParams.getDeviceIdParam(),
                        navigationState.deviceId
                    )
                ),
                false
            )
        }

        is NavigationState.Link -> {
            // Opens the link string carried inside the Link state.
            navigator.openUrl(navigationState.link.link)
        }

        is NavigationState.Error -> {
            // Hands the error payload from the state to the navigator's email action.
            navigator.sendEmail(navigationState.error)
        }

        is NavigationState.Explained -> {
            navigator.navigateTo(Destination.ChargingExplained)
        }

        // The device is disconnected: its settings page is left.
        NavigationState.Ready -> navigator.goBack()

        // With no navigation there is nothing to do here, but the handled event below is still
        // sent.
        null -> Unit
    }
    // The pending navigation is reported as handled after every branch, the null one included, so
    // the view model can clear it. The effect runs once for each new navigation state.
    onAction(DeviceEvent.NavigationHandled)
    }
}

@Composable
fun Content(
    state: PageState,
    onAction: (DeviceEvent) -> Unit,
    onGoBack: () -> Unit,
) {
    // The scaffold is a traversal group, and the back button has traversal index 1. Under the
    // default index of 0 for other elements, screen readers reach the back button after the rest
    // of the group.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .semantics { isTraversalGroup = true },
        topBar = {
            Toolbar(
                title = state.title.text(),
                navigationIcon = {
                    ToolbarBackButton(
                        modifier = Modifier.semantics { traversalIndex = 1f },
                        onClick = onGoBack
                    )
                }
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Loading and error states replace the whole content area. Retry on the error layout
            // sends Refresh, so reloading goes through the view model.
            when (state) {
                is PageState.LoadingState -> Loading()
                is PageState.LoadedState -> Loaded(
                    state = state,
                    onAction = onAction
                )

                is PageState.ErrorState -> Error(
                    onRetry = { onAction(DeviceEvent.Refresh) }
                )
            }
        }
    }
}

@Composable
fun Loaded(
    modifier: Modifier = Modifier,
    state: PageState.LoadedState,
    onAction: (DeviceEvent) -> Unit,
) {
    // The column scrolls vertically, has 16dp horizontal and bottom padding, and spaces its
    // children 16dp apart.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(space = 16.dp)
    ) {
        // The address is drawn only when the state has one. Its own 16dp bottom padding adds to
        // the column spacing, so it sits 32dp above the first section.
        state.devicePropertyAddress?.let {
            RegisteredAddress(
                address = it,
                modifier = Modifier.padding(bottom = 16.dp)
            )
        }
        // Sections are drawn in the order the state lists them.
        state.sections.forEach { section ->
            MenuSection(
                section = section,
                modifier = Modifier,
                onAction = onAction
            )
        }
    }

    // The dialog is always composed. Its visibility follows whether state.confirmation is set.
    DisconnectDeviceDialog(
        confirmation = state.confirmation,
        onAction = onAction
    )

    // The toast is read once into a local, so the null check and the dismiss callback both use the
    // same value.
    val toast = state.toast
    // The toast state is always built, but only shown while there is a toast to show
    val toastState = CoralToast.rememberState(
        message = stringResource(R.string.flex_settings_toast_message),
        data = toast,
    ).takeIf { toast != null }
    // Dismissing sends the toast that was shown back as TransientErrorShown. With no toast,
    // dismissing sends nothing.
    ToastHost(
        toast = toastState,
        onDismiss = { toast?.let { onAction(DeviceEvent.TransientErrorShown(it)) } },
    )
}

@Composable
fun SettingsItem(
    item: SettingsItem,
    modifier: Modifier = Modifier,
    onAction: (DeviceEvent) -> Unit,
) {
    // The card's own click does nothing. Clicks are handled by the rows inside it.
    StandardCard(
        modifier = modifier.fillMaxWidth(),
        onClick = {},
    ) {
        // Action and link items become tappable rows, and SmartControlDescription becomes a
        // toggle. Any other subtype leaves the card empty.
        when (item) {
            is SettingsItem.ActionItem,
            is SettingsItem.LinkItem -> {
                // This call goes to the private two-argument overload. Its click callback maps the
                // item back to an event: an action item sends DeviceAction with its action, and a
                // link item wraps its link in DeviceLink.LinkItem and sends OpenLink.
                SettingsItem(item = item, onClick = {
                    when (it) {
                        is SettingsItem.ActionItem -> onAction(DeviceEvent.DeviceAction(it.action))
                        is SettingsItem.LinkItem -> onAction(DeviceEvent.OpenLink(DeviceLink.LinkItem(it.link)))
                        else -> Unit
                    }
                })
            }

            is SettingsItem.SmartControlDescription -> {
                // A toggle sends the item's action together with the requested new value. The
                // loading flag comes from the item itself.
                ToggleSettingsItem(
                    item = item,
                    isLoading = item.isLoading,
                    onToggle = { isChecked ->
                        onAction(DeviceEvent.ToggleAction(item.action, isChecked))
                    }
                )
            }

            else -> {
                //no-op
            }
        }
    }
}

@Composable
fun DisconnectDeviceDialog(
    confirmation: ItemConfirmationPopup?,
    onAction: (DeviceEvent) -> Unit
) {
    // A missing confirmation hides the dialog. Title and button texts then fall back to empty
    // strings so the dialog can still be composed.
    val isVisible = confirmation != null
    val title = confirmation?.title?.text() ?: ""
    // Description parts are joined with a blank line, so two parts "A" and "B" give "A\n\nB". An
    // empty list joins to "", which takeIf turns into null, so the dialog has no body.
    val bodyText = confirmation
        ?.descriptionParts
        ?.map { it.text() }
        ?.joinToString("\n\n")
        ?.takeIf { it.isNotEmpty() }
    val positiveText = confirmation
        ?.affirmativeButtonText
        ?.text()
        ?: ""
    val negativeText = confirmation
        ?.negativeButtonText
        ?.text()
        ?: ""
    // Confirm sends ConfirmDisconnect. The cancel button and dismissing the dialog both send
    // CancelDisconnect, so the view model cannot tell them apart.
    CoralDialog(
        visible = isVisible,
        title = title,
        body = bodyText,
        positive = CoralButton(
            text = positiveText,
            onClick = { onAction(DeviceEvent.ConfirmDisconnect) }
        ),
        negative = CoralButton(
            text = negativeText,
            onClick = { onAction(DeviceEvent.CancelDisconnect) }
        ),
        onDismiss = { onAction(DeviceEvent.CancelDisconnect) }
    )
}

@Composable
fun RegisteredAddress(
    address: String,
    modifier: Modifier = Modifier,
) {
    // The bold label sits 8dp above the address text.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.flex_settings_registered_address),
            style = CoralTheme.typography.bold500BodySmall,
        )
        Text(
            text = address,
            style = CoralTheme.typography.regularBodySmall,
        )
    }
}

@Composable
fun Error(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Equal-weight spacers above and below the card centre it vertically in the column.
        Spacer(Modifier.weight(1f))
        GenericErrorCard(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.flex_settings_error_title),
            body = stringResource(R.string.flex_settings_error_body),
            button = CoralButton(
                text = stringResource(R.string.flex_settings_error_retry),
                onClick = { onRetry() }
            ),
            icon = R.drawable.ic_error
        )
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun MenuSection(
    section: SettingsMenuSection,
    modifier: Modifier,
    onAction: (DeviceEvent) -> Unit,
) {
    // The section title is followed by its items, with 8dp between each child.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = 8.dp),
    ) {
        Text(
            text = section.title.text(),
            style = CoralTheme.typography.bold500BodySmall,
        )

        // Each item card fills the width and passes its events on unchanged.
        section.items.forEach { item ->
            SettingsItem(
                item = item,
                onAction = { action -> onAction(action) }
            )
        }
    }
}

/**
 * This overload is chosen over the public SettingsItem by its onClick parameter type. It draws
 * only the row, with no card.
 */
@Composable
private fun SettingsItem(
    item: SettingsItem,
    onClick: (SettingsItem) -> Unit,
) {
    ActionRowMenuItem(
        title = item.title.text(),
        description = item.description?.text(),
        icon = item.icon?.getIconResId()?.let { Icon.LocalIcon(it, CoralTheme.colors.neutral700) },
        trailingSlot = when {
            // The order of these checks matters. A link item always shows the external-link icon.
            // An action item shows a spinner only while loading. Everything else, including an
            // action item that is not loading, shows a chevron.
            item is SettingsItem.LinkItem -> TrailingSlot.Icon(R.drawable.ic_external_link, CoralTheme.colors.neutral700)
            item is SettingsItem.ActionItem && item.isLoading -> TrailingSlot.Loading
            else -> TrailingSlot.chevron()
        },
        onClick = { onClick(item) }
    )
}

@Composable
private fun ToggleSettingsItem(
    item: SettingsItem.SmartControlDescription,
    isLoading: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    // Only On counts as checked. Off and Unknown both draw the switch off.
    val checked = item.toggleState == SettingsItem.SmartControlDescription.ToggleState.On
    // Full opacity needs both no loading and a known state. An Unknown toggle that is not loading
    // is drawn at 0.5 alpha but stays enabled.
    ActionRowToggle(
        modifier = Modifier.alpha(
            if (!isLoading && item.toggleState != SettingsItem.SmartControlDescription.ToggleState.Unknown) 1f else 0.5f
        ),
        title = item.title.text(),
        checked = checked,
        enabled = !isLoading,
        description = item.description?.text(),
        icon = item.icon?.getIconResId()?.let { Icon.LocalIcon(it, CoralTheme.colors.neutral700) },
        onToggle = { onToggle(!checked) }
    )
}

@Composable
fun Loading() {
    Column(
        verticalArrangement = Arrangement.Center
    ) {
        // The indicator takes all remaining height in the column through its weight.
        LoadingIndicator(
            size = IndicatorSize.Regular,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
private fun PageState.PageTitle.text(): String =
    when (this) {
        PageState.PageTitle.SettingsTitle -> stringResource(R.string.flex_settings_title)
        is PageState.PageTitle.DeviceSettingsTitle -> {
            // Without a device name the plain title is used. With a name such as "Car", the result
            // is "Car" followed by a space and the settings title.
            if (deviceName == null) {
                stringResource(R.string.flex_settings_title)
            } else {
                "$deviceName ${stringResource(R.string.flex_settings_title)}"
            }
        }
    }

@Composable
private fun SettingsMenuSection.SectionTitle.text(): String =
    when (this) {
        // Each section title enum maps to one string. The help section reuses the help title
        // string.
        SettingsMenuSection.SectionTitle.DevicePreferencesTitle -> stringResource(R.string.flex_settings_device_preferences_section)
        SettingsMenuSection.SectionTitle.FeedbackSectionTitle -> stringResource(R.string.flex_settings_feedback_section)
        SettingsMenuSection.SectionTitle.LegalSectionTitle -> stringResource(R.string.flex_settings_legal_section)
        SettingsMenuSection.SectionTitle.SupportSectionTitle -> stringResource(R.string.flex_settings_support_section)
        SettingsMenuSection.SectionTitle.HelpSectionTitle -> stringResource(R.string.flex_settings_help_title)
    }

@Composable
private fun SettingsItem.Description.text(): String =
    when (this) {
        // The link item and disconnect entries have their own description strings, separate from
        // their titles.
        SettingsItem.Description.SmartControlDescription -> stringResource(R.string.flex_settings_smart_control_description)
        SettingsItem.Description.TormeVikNewZealandDescription -> stringResource(R.string.flex_settings_smart_charging_nz_description)
        SettingsItem.Description.TormeVikDescription -> stringResource(R.string.flex_settings_smart_charging_description)
        SettingsItem.Description.LinkItem -> stringResource(R.string.flex_settings_link_item_description)
        SettingsItem.Description.DisconnectDeviceTitle -> stringResource(R.string.flex_settings_disconnect_device_description)
        // The German and British charging descriptions read as the general one.
        SettingsItem.Description.TormeVikGermanyDescription,
        SettingsItem.Description.TormeVikGreatBritainDescription -> stringResource(R.string.flex_settings_smart_charging_description)
    }

@Composable
private fun SettingsItem.Title.text(): String =
    when (this) {
        // Every Title case maps to exactly one string resource. Adding a case means adding a
        // branch here.
        SettingsItem.Title.FaqTitle -> stringResource(R.string.flex_settings_faq_title)
        SettingsItem.Title.HelpTitle -> stringResource(R.string.flex_settings_help_title)
        SettingsItem.Title.PrivacyPolicyTitle -> stringResource(R.string.flex_settings_privacy_policy_title)
        SettingsItem.Title.TermsAndConditionsTitle -> stringResource(R.string.flex_settings_terms_title)
        SettingsItem.Title.RightOfWithdrawalTitle -> stringResource(R.string.flex_settings_withdrawal_title)
        SettingsItem.Title.DisconnectDeviceTitle -> stringResource(R.string.flex_settings_disconnect_device_title)
        SettingsItem.Title.SmartControlTitle -> stringResource(R.string.flex_settings_smart_control_title)
        SettingsItem.Title.DisconnectThermostatsTitle -> stringResource(R.string.flex_settings_disconnect_thermostats_title)
        SettingsItem.Title.ChargingExplainedTitle -> stringResource(R.string.flex_settings_charging_explained_title)
        SettingsItem.Title.TormeVikTitle -> stringResource(R.string.flex_settings_smart_charging_title)
        SettingsItem.Title.FeedbackTitle -> stringResource(R.string.flex_settings_feedback_title)
    }

/**
 * This mapping is not composable, so it only picks a drawable id. The withdrawal entry shares the
 * external-link drawable used for link rows.
 */
private fun NavDestination.getIconResId(): Int =
    when (this) {
        NavDestination.SMART_CONTROL -> R.drawable.ic_smart_control
        NavDestination.HELP -> R.drawable.ic_help
        NavDestination.FAQ -> R.drawable.ic_faq
        NavDestination.TERMS -> R.drawable.ic_terms
        NavDestination.PRIVACY_POLICY -> R.drawable.ic_privacy_policy
        NavDestination.WITHDRAW -> R.drawable.ic_external_link
        NavDestination.DISCONNECT -> R.drawable.ic_disconnect
        NavDestination.CHARGING_EXPLAINED -> R.drawable.ic_charging_explained
        NavDestination.FEEDBACK -> R.drawable.ic_feedback
    }

@Composable
private fun ItemConfirmationPopup.AffirmativeButton.text(): String =
    when (this) {
        // The confirm button has a single label, used for deauthorisation.
        ItemConfirmationPopup.AffirmativeButton.DeAuthConfirmButton -> stringResource(R.string.flex_settings_disconnect_confirm)
    }

@Composable
private fun ItemConfirmationPopup.NegativeButton.text(): String =
    when (this) {
        // The negative button always reads as cancel.
        ItemConfirmationPopup.NegativeButton.Cancel -> stringResource(R.string.flex_settings_disconnect_cancel)
    }

@Composable
private fun ItemConfirmationPopup.DescriptionPart.text(): String =
    when (this) {
        // Each description part is one paragraph of the disconnect dialog body, joined in
        // DisconnectDeviceDialog.
        ItemConfirmationPopup.DescriptionPart.DeAuthSuspendSmartControlDescription -> stringResource(
            R.string.flex_settings_deauth_suspend_smart_control_description
        )
        ItemConfirmationPopup.DescriptionPart.DeAuthDescription -> stringResource(
            R.string.flex_settings_deauth_description
        )
        ItemConfirmationPopup.DescriptionPart.TeslaInverterDeAuthDescription -> stringResource(
            R.string.flex_settings_tesla_inverter_deauth_description
        )
    }

@Composable
private fun ItemConfirmationPopup.PopupTitle.text(): String =
    when (this) {
        // The dialog has one title, used for deauthorisation.
        ItemConfirmationPopup.PopupTitle.DeAuthTitle -> stringResource(R.string.flex_settings_disconnect_dialog_title)
    }
