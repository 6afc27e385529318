/*
 * Renders the loaded state of the devices screen as one vertically scrolling column. From top to
 * bottom it shows a heading, a padded block (optional banner, top dynamic sections, quick actions,
 * the device and wizard lists), then either a connect-devices prompt or the bottom dynamic
 * sections, the footer, and the resumable wizard overlay. Every child callback wraps its own event
 * type in a DevicesScreen.ScreenEvent and sends it through the single onAction lambda, so the
 * caller receives all interaction in one place. Besides the remembered scroll position, nothing
 * here holds state; any sub-state that is not in its Loaded variant is skipped or passed down as
 * null.
 */
package callano

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import banner.Banner
import banner.BannerStyle
import designsystem.AppTheme
import devicescomponents.NorraVelList
import devicescomponents.ResumableWizardsList
import callano.viewmodel.DevicesFooterViewModel as DevicesFooterModel
import callano.viewmodel.NorraVelViewModel as NorraVel
import callano.viewmodel.DevicesScreenViewModel as DevicesScreen
import callano.viewmodel.DevicesEvreLioViewModel as EvreLio
import callano.viewmodel.DevicesResumableWizardViewModel as ResumableWizards
import devicesresources.R
import devicesslot.DevicesSlotUi
import telnonix.DynamicSection
import dynamicsections.Section
import quickactions.FooterQuickActionNavigation
import quickactions.QuickActionsState
import quickactions.QuickActionEvent
import quickactions4.QuickActions
import callano.viewmodel.DevicesScreenViewModel.Navigation

/**
 * Expects only the Loaded view state, and reads every flag and list from it on each recomposition.
 * The devicesSlotUi value is handed through unchanged to the quick actions and the device list.
 */
@Composable
fun DevicesScreenLoadedContent(
    viewState: DevicesScreen.ViewState.Loaded,
    onAction: (DevicesScreen.ScreenEvent) -> Unit,
    devicesSlotUi: DevicesSlotUi,
) {
    // Both flags need sectionsEnabled and a non-empty list. For example, sectionsEnabled true with
    // an empty topSections gives false, so no DynamicSections column is emitted at all.
    // showBottomSections also decides whether the connect-devices prompt can appear.
    val showTopSections = viewState.sectionsEnabled && viewState.topSections.isNotEmpty()
    val showBottomSections = viewState.sectionsEnabled && viewState.bottomSections.isNotEmpty()
    // The navigation bar padding comes before background, so the inset area is not painted with
    // the screen colour. The scroll state is remembered, so the position survives recomposition.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .testTag("devices_screen"),
    ) {
        // Heading semantics let accessibility services jump to this title.
        Text(
            text = stringResource(R.string.devices_screen_title),
            modifier = Modifier
                .semantics { heading() }
                .padding(bottom = 16.dp)
                .padding(horizontal = AppTheme.spacing.screenHorizontal),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.titleLarge,
        )

        // spacedBy adds 24dp only between children that actually emit something. A null banner, or
        // a MyDevicesSection that returns early, leaves no empty gap.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.spacing.screenHorizontal)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            viewState.bannerMessage?.let { message ->
                Banner(
                    style = BannerStyle(true),
                    text = message,
                )
            }
            // Top sections use the inner column's padding; bottom sections further down add their
            // own.
            if (showTopSections) {
                DynamicSections(
                    sections = viewState.topSections,
                    onAction = onAction,
                )
            }
            // Quick actions are shown whether or not any sections or devices are present.
            QuickActionsSection(
                quickActions = viewState.quickActions,
                onAction = onAction,
                devicesSlotUi = devicesSlotUi,
            )
            // The safe casts turn every non-Loaded variant into null, which MyDevicesSection
            // treats as having nothing to list for that part.
            MyDevicesSection(
                norraVelState = viewState.norraVel as? NorraVel.NorraVelViewState.Loaded,
                resumableWizardsState = viewState.resumableWizards as? ResumableWizards.ViewState.Loaded,
                onAction = onAction,
                devicesSlotUi = devicesSlotUi,
            )
        }

        // The prompt appears only without bottom sections, and then only when the device state is
        // Loaded with zero devices or is Hidden. Any other variant shows nothing here.
        if (!showBottomSections) {
            when (val norraVel = viewState.norraVel) {
                is NorraVel.NorraVelViewState.Loaded -> {
                    if (norraVel.devices.isEmpty()) {
                        ConnectDevicesFooter()
                    }
                }

                is NorraVel.NorraVelViewState.Hidden -> {
                    ConnectDevicesFooter()
                }

                else -> {}
            }
        }

        val footerState = viewState.footer
        // Reading the footer into a local val lets the is-check smart-cast it to Loaded for the
        // call below.
        if (footerState is DevicesFooterModel.State.Loaded) {
            DevicesFooterLoadedContent(
                state = footerState,
                modifier = Modifier.padding(horizontal = AppTheme.spacing.screenHorizontal),
                onAction = onAction,
            )
        }

        // Bottom sections come after the footer, so they sit lower on the page than the footer
        // content.
        if (showBottomSections) {
            DynamicSections(
                sections = viewState.bottomSections,
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.screenHorizontal)
                    .padding(bottom = 16.dp),
                onAction = onAction,
            )
        }

        // Always composed. When resumableWizards is not Loaded it receives a null overlay, and its
        // actions are wrapped the same way as those from ResumableWizardsList.
        ResumableWizardOverlay(
            overlay = (viewState.resumableWizards as? ResumableWizards.ViewState.Loaded)?.overlay,
            onAction = { action ->
                onAction(DevicesScreen.ScreenEvent.OnDevicesResumableWizardAction(action))
            },
        )
    }
}

/**
 * Shows the sections in list order, 16dp apart. Each section's CTA and link callbacks become
 * DynamicCardClicked and DynamicCardViewed events carrying the tapped value.
 */
@Composable
private fun DynamicSections(
    sections: List<Section>,
    modifier: Modifier = Modifier,
    onAction: (DevicesScreen.ScreenEvent) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        for (section in sections) {
            DynamicSection(
                section = section,
                onCtaClick = { cta ->
                    onAction(DevicesScreen.ScreenEvent.DynamicCardClicked(cta))
                },
                onLinkClick = { link ->
                    onAction(DevicesScreen.ScreenEvent.DynamicCardViewed(link))
                },
            )
        }
    }
}

/**
 * The early return needs both sources empty or null. With no wizard state but one device, the
 * header and only the device list are shown. A Loaded wizard state with an empty list is still
 * passed on when devices exist.
 */
@Composable
private fun MyDevicesSection(
    norraVelState: NorraVel.NorraVelViewState.Loaded?,
    resumableWizardsState: ResumableWizards.ViewState.Loaded?,
    onAction: (DevicesScreen.ScreenEvent) -> Unit,
    devicesSlotUi: DevicesSlotUi,
    modifier: Modifier = Modifier,
) {
    // The section is hidden when there is neither a device nor a resumable wizard to show.
    if (norraVelState?.devices.isNullOrEmpty() && resumableWizardsState?.wizards.isNullOrEmpty()) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A single header covers both lists. Wizards are placed above devices.
        MyDevicesSectionHeader()
        if (resumableWizardsState != null) {
            ResumableWizardsList(
                state = resumableWizardsState,
                onAction = { resumableWizardAction ->
                    onAction(DevicesScreen.ScreenEvent.OnDevicesResumableWizardAction(resumableWizardAction))
                },
                onStartWizard = { wizardId ->
                    onAction(DevicesScreen.ScreenEvent.ResumeOnboardingWizard(wizardId))
                },
            )
        }
        if (norraVelState != null) {
            NorraVelList(
                state = norraVelState,
                onAction = { norraVelAction ->
                    onAction(DevicesScreen.ScreenEvent.OnNorraVelAction(norraVelAction))
                },
                onDeviceClick = { device ->
                    onAction(DevicesScreen.ScreenEvent.SelectDevice(device))
                },
                devicesSlotUi = devicesSlotUi,
            )
        }
    }
}

/**
 * Forwards plain quick-action events unchanged, and splits navigation requests into the footer
 * path or the onboarding path.
 */
@Composable
private fun QuickActionsSection(
    quickActions: QuickActionsState,
    onAction: (DevicesScreen.ScreenEvent) -> Unit,
    devicesSlotUi: DevicesSlotUi,
) {
    QuickActions(
        quickActionsState = quickActions,
        onAction = { quickActionsEvent ->
            onAction(DevicesScreen.ScreenEvent.OnDevicesQuickAction(quickActionsEvent))
        },
        onNavigate = { quickActionNavigationState ->
            // This navigation is served by the footer's primary button.
            if (quickActionNavigationState is FooterQuickActionNavigation) {
                // The footer's AddDevice tap is sent first. Then NavigationFinished is sent as a
                // quick-action event, so both view models see the request in this order.
                onAction(
                    DevicesScreen.ScreenEvent.OnDevicesFooterAction(
                        DevicesFooterModel.Event.OnButtonTapped(DevicesFooterModel.Button.AddDevice),
                    ),
                )
                onAction(DevicesScreen.ScreenEvent.OnDevicesQuickAction(QuickActionEvent.NavigationFinished))
            } else {
                // Any other navigation state is passed as-is into the onboarding event.
                onAction(DevicesScreen.ScreenEvent.OnShowDeviceOnboarding(quickActionNavigationState))
            }
        },
        devicesSlotUi = devicesSlotUi,
    )
}

/**
 * Composes the footer, the property-selection overlay and the navigation handler together from the
 * same Loaded state. Each one's output is wrapped as OnDevicesFooterAction or a screen event.
 */
@Composable
private fun DevicesFooterLoadedContent(
    state: DevicesFooterModel.State.Loaded,
    modifier: Modifier = Modifier,
    onAction: (DevicesScreen.ScreenEvent) -> Unit,
) {
    DevicesFooter(
        viewState = state,
        modifier = modifier,
        onFooterButtonTapped = { footerButton ->
            onAction(DevicesScreen.ScreenEvent.OnDevicesFooterAction(DevicesFooterModel.Event.OnButtonTapped(footerButton)))
        },
        onPromoCardCtaTapped = { url ->
            onAction(DevicesScreen.ScreenEvent.OnDevicesFooterAction(DevicesFooterModel.Event.OnPromoCardCtaTapped(url)))
        },
    )
    // This is driven by the state's propertySelector and evreLio fields; taps on the footer itself
    // do not reach it.
    DevicesFooterEvreLioOverlay(
        propertySelector = state.propertySelector,
        evreLio = state.evreLio,
        onFooterAction = { action ->
            onAction(DevicesScreen.ScreenEvent.OnDevicesFooterAction(action))
        },
    )
    // This is a composable despite its lowercase name. It runs on every recomposition with the
    // current navigation value, and onDismiss reports NavigationHandled back to the footer.
    handleFooterNavigation(
        navigationState = state.navigation,
        onAction = onAction,
    )
}

/**
 * Emits two sibling nodes, a text column and an image, directly into the caller's outer Column.
 * Its contentDescription is null, so accessibility services skip the illustration.
 */
@Composable
private fun ConnectDevicesFooter() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppTheme.spacing.screenHorizontal)
            .testTag("devices_value_prop_content"),
    ) {
        Text(
            text = stringResource(R.string.connect_devices_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.titleLarge,
        )
        Text(
            text = stringResource(R.string.connect_devices_description),
            modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyMedium,
        )
    }
    Image(
        painter = painterResource(R.drawable.connect_devices_illustration),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxHeight()
            .fillMaxWidth(),
        alignment = Alignment.BottomCenter,
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * Maps each footer navigation outcome to a screen event. The account number and property are
 * forwarded unchanged, and links are wrapped as Link.Footer.
 */
@Composable
private fun handleFooterNavigation(
    navigationState: DevicesFooterModel.NavigationState?,
    onAction: (DevicesScreen.ScreenEvent) -> Unit,
) {
    FooterNavigationHandler(
        navigationState = navigationState,
        onSelectAccountProperty = { selectedAccountNumber, selectedProperty ->
            onAction(DevicesScreen.ScreenEvent.OnShowAddDevice(selectedAccountNumber, selectedProperty))
        },
        onPickAccountProperty = { selectedAccountNumber, selectedProperty ->
            onAction(DevicesScreen.ScreenEvent.OnShowDevicesEnableNotificationsPrompt(selectedAccountNumber, selectedProperty))
        },
        onSelectAccount = { selectedAccountNumber ->
            onAction(DevicesScreen.ScreenEvent.OnShowIneligibleToAddDevice(selectedAccountNumber))
        },
        onOpenLink = { link ->
            onAction(DevicesScreen.ScreenEvent.OnOpenLink(DevicesScreen.Link.Footer(link)))
        },
        onDismiss = {
            onAction(DevicesScreen.ScreenEvent.OnDevicesFooterAction(DevicesFooterModel.Event.NavigationHandled))
        },
    )
}

/**
 * onConfirm drops a null property, so confirming with nothing selected sends no event. Property
 * taps and confirms send only the property id.
 */
@Composable
private fun DevicesFooterEvreLioOverlay(
    propertySelector: DevicesFooterModel.PropertySelectorState,
    evreLio: EvreLio.DevicesEvreLioViewState,
    onFooterAction: (DevicesFooterModel.Event) -> Unit,
) {
    EvreLioOverlay(
        selectionState = propertySelector,
        evreLioState = evreLio,
        onPropertySelect = { selectedProperty ->
            onFooterAction(DevicesFooterModel.Event.PropertyClicked(selectedProperty.id))
        },
        onConfirm = { property ->
            if (property != null) {
                onFooterAction(DevicesFooterModel.Event.ConfirmPropertyClicked(property.id))
            }
        },
        onDismiss = {
            onFooterAction(DevicesFooterModel.Event.EvreLioDismissed)
        },
    )
}

/**
 * Secondary colour and small title style set it apart from the screen heading, while still marking
 * it as a heading for accessibility.
 */
@Composable
private fun MyDevicesSectionHeader() {
    Text(
        text = stringResource(R.string.my_devices_section_title),
        modifier = Modifier
            .semantics { heading() }
            .padding(bottom = 8.dp),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.titleSmall,
    )
}
