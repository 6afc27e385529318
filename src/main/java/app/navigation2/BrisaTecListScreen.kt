/*
 * Shows a screen that lists a customer's agreements, one card per agreement, driven by a view
 * model's page state. BrisaTecListScreen collects the view model state and shows a loading
 * indicator or LoadedContent. LoadedContent wraps the page in a property-picker modal and shows a
 * loading, error or list body for the agreements. Tapping a card only sends SelectBrisaTec to the
 * view model; the navigator is called later by HandleNavigation, once the view model exposes a
 * ViewBrisaTec navigation state. Every title and label switches wording on whether the product
 * label is Tariff or Plan.
 */
package app.navigation2

import agreement.BrisaTec
import agreement.MessageIds
import agreement.DrawableIdsTwo
import agreement.BrisaTecListViewModel
import agreement.resourceHighlightStyle
import app.energy.meter.MeterPoint
import app.mvi.rememberComposeViewModel
import app.navigation13.AccountNavigator
import app.navigation2.PageState.LoadedPage
import app.navigation2.PageState.LoadedPage.AgreementsState
import app.navigation2.PageState.LoadingPage
import app.ui.actionrow.BrisaTecIcons
import app.ui.actionrow.GenericErrorCard
import app.ui.actionrow.LoadingIndicator
import app.ui.config.BrisaTecListUiConfiguration.TitleProductLabel
import app.ui.property.EvreLioModal
import app.ui.property.EvreLioButton
import app.modifiers.highlight
import coral.theme.CoralTheme
import coral.ui.ModalSheetState
import coral.ui.ToolbarBackButton
import coral.ui.ToolbarWithTitle
import kotlinx.datetime.TimeZone
import app.datetime.toLocalDate
import datetimeformat.DateFormatOptions
import datetimeformat.formatLocalDate
import utility.consumption.UtilityResource
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Right-aligns the supply point id and, under it, a physical id line that is left out when
 * physicalId is null or blank.
 */
@Composable
private fun MeterIdentifier(meterPoint: MeterPoint) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = meterPoint.supplyPointId,
                color = CoralTheme.colors.primary,
                style = CoralTheme.typography.body,
                textAlign = TextAlign.End
            )

            meterPoint.physicalId?.let { physicalId ->
                if (physicalId.isNotBlank()) {
                    Text(
                        text = stringResource(MessageIds.physicalIdLabel, physicalId),
                        color = CoralTheme.colors.secondary,
                        style = CoralTheme.typography.body,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}

/**
 * Flattens the grouped agreements into one card per agreement, each repeating its meter point. For
 * example, two meter points holding two and one agreements give three cards, and the first two
 * show the same meter identifier. The no-agreements card appears only when the outer list is
 * empty; a non-empty outer list whose inner lists are all empty renders nothing.
 */
@Composable
private fun BrisaTecList(
    productLabel: TitleProductLabel,
    agreementsLoaded: AgreementsState.AgreementsLoaded,
    timeZone: TimeZone,
    onNavigation: (NavigationAction) -> Unit
) {
    val agreements = agreementsLoaded.agreements
    if (agreements.isEmpty()) {
        GenericErrorCard(
            title = noAgreementsTitle(productLabel),
            description = noAgreementsSubtitle(productLabel),
            icon = BrisaTecIcons.noAgreement,
        )
    } else {
        for (meterPointAgreements in agreements) {
            for (agreement in meterPointAgreements.agreements) {
                val meterPoint = meterPointAgreements.meterPoint
                BrisaTecListItem(
                    meterPoint = meterPoint,
                    agreement = agreement,
                    productLabel = productLabel,
                    timeZone = timeZone
                ) {
                    // The click does not navigate by itself: the view model must turn this action
                    // into a navigation state that HandleNavigation consumes.
                    onNavigation(NavigationAction.SelectBrisaTec(agreement))
                }
            }
        }
    }
}

/**
 * Builds one clickable card: the meter identifier on top, then the product short name, the
 * highlighted resource line and an optional start date.
 */
@Composable
private fun BrisaTecListItem(
    meterPoint: MeterPoint,
    agreement: BrisaTec,
    productLabel: TitleProductLabel,
    timeZone: TimeZone,
    onClick: () -> Unit
) {
    // Clipping on the Surface's modifier keeps its clickable area and ripple inside the 16dp
    // rounded corners.
    Surface(
        modifier = Modifier.clip(RoundedCornerShape(16.dp)),
        onClick = onClick
    ) {
        Column(
            modifier = Modifier
                .background(CoralTheme.colors.surface)
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            MeterIdentifier(meterPoint = meterPoint)

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                val productName = agreement.productShortName
                Text(
                    text = productName,
                    color = CoralTheme.colors.primary,
                    style = CoralTheme.typography.heading,
                    textAlign = TextAlign.Start
                )

                // The resource name is highlighted within the resource type text
                val resourceText = resourceTextHighlight(meterPoint.meteredResource)
                // The same resourceText is both the format argument and the text to highlight, so
                // the styled span matches exactly what the label string inserted.
                Text(
                    text = highlight(
                        tariffResourceType(productLabel, resourceText),
                        resourceText,
                        resourceHighlightStyle(meterPoint.meteredResource)
                    ),
                    color = CoralTheme.colors.primary,
                )

                // The start date line is shown only when validFromInclusive is non-null. It is
                // converted with the loaded page's time zone, so the day shown depends on
                // timeZone, and it is formatted as a two-digit day, abbreviated month and
                // four-digit year.
                agreement.validFromInclusive?.let { validFrom ->
                    Text(
                        text = stringResource(
                            MessageIds.agreementStartDate,
                            formatLocalDate(
                                date = validFrom.toLocalDate(timeZone),
                                dateFormatOptions = DateFormatOptions.CustomPattern("dd MMM yyyy")
                            )
                        ),
                        color = CoralTheme.colors.secondary,
                        style = CoralTheme.typography.caption,
                    )
                }
            }
        }
    }
}

/**
 * Entry composable. The navigator is used only for going back and for opening agreement details;
 * everything else goes through the view model's onAction.
 */
@Composable
fun BrisaTecListScreen(navigator: AccountNavigator) {
    val viewModel = rememberComposeViewModel<BrisaTecListViewModel, NavigationAction, PageState>()
    // Remembering the flow reference keeps collectAsState bound to one flow across recompositions.
    val viewState = remember { viewModel.viewStateFlow }.collectAsState().value
    val onAction = viewModel::onAction

    // The toolbar title reads productLabel from the state in both the loading and the loaded page,
    // so the title is set before the agreements arrive.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = {
            ToolbarWithTitle(
                backgroundColor = CoralTheme.colors.background,
                title = screenTitle(productLabel = viewState.productLabel),
                navigationIcon = {
                    ToolbarBackButton(onClick = { navigator.navigateBack() })
                },
            )
        },
        containerColor = CoralTheme.colors.background,
        contentColor = CoralTheme.colors.primary,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(CoralTheme.colors.background)
            ) {
                // Exhaustive over the two page states; a new PageState subtype needs a branch
                // here.
                when (viewState) {
                    is LoadingPage -> LoadingIndicator()
                    is LoadedPage -> LoadedContent(
                        viewState.productLabel,
                        viewState,
                        onAction
                    )
                }
            }
        }
    )

    // Runs on every composition of the screen, after the Scaffold, with the current navigation
    // state.
    HandleNavigation(
        navigationState = viewState.navigationState,
        onAgreementSelected = navigator::openBrisaTecDetails,
        onNavigation = onAction
    )
}

/**
 * Picks the empty-list subtitle for Tariff or Plan wording.
 */
@Composable
private fun noAgreementsSubtitle(productLabel: TitleProductLabel) =
    when(productLabel) {
        TitleProductLabel.Tariff -> stringResource(MessageIds.noAgreementsSubtitleTariff)
        TitleProductLabel.Plan -> stringResource(MessageIds.noAgreementsSubtitlePlan)
    }

/**
 * Picks the empty-list title for Tariff or Plan wording.
 */
@Composable
private fun noAgreementsTitle(productLabel: TitleProductLabel) =
    when(productLabel) {
        TitleProductLabel.Tariff -> stringResource(MessageIds.noAgreementsTitleTariff)
        TitleProductLabel.Plan -> stringResource(MessageIds.noAgreementsTitlePlan)
    }

/**
 * Maps each metered resource to its display name. Because the when has no else branch, adding a
 * UtilityResource value requires a branch here.
 */
@Composable
private fun resourceTextHighlight(resource: UtilityResource): String =
    when (resource) {
        UtilityResource.Electricity -> stringResource(MessageIds.resourceElectricity)
        UtilityResource.ElectricityExport -> stringResource(MessageIds.resourceElectricityExport)
        UtilityResource.Gas -> stringResource(MessageIds.resourceGas)
        UtilityResource.Water -> stringResource(MessageIds.resourceWater)
    }

/**
 * Picks the toolbar title for Tariff or Plan wording.
 */
@Composable
private fun screenTitle(productLabel: TitleProductLabel) =
    when (productLabel) {
        TitleProductLabel.Tariff -> stringResource(MessageIds.screenTitleTariff)
        TitleProductLabel.Plan -> stringResource(MessageIds.screenTitlePlan)
    }

/**
 * Inserts the resource name into a Tariff or Plan format string; the result is the text that
 * highlight searches for that name.
 */
@Composable
private fun tariffResourceType(productLabel: TitleProductLabel, resourceName: String) =
    when(productLabel) {
        TitleProductLabel.Tariff -> stringResource(MessageIds.tariffResourceTypeFormat, resourceName)
        TitleProductLabel.Plan -> stringResource(MessageIds.planResourceTypeFormat, resourceName)
    }


/**
 * Turns a one-shot navigation state into a navigator call. A null state means there is nothing to
 * do.
 */
@Composable
private fun HandleNavigation(
    navigationState: NavigationState?,
    onAgreementSelected: (BrisaTec) -> Unit,
    onNavigation: (NavigationAction) -> Unit
) {
    when (navigationState) {
        is NavigationState.ViewBrisaTec -> {
            // Navigation is performed before reporting it as handled.
            onAgreementSelected(navigationState.agreement)
            // Reports the navigation as handled so the view model can clear the state. While
            // navigationState stays ViewBrisaTec, every recomposition calls
            // onAgreementSelected again.
            onNavigation(NavigationAction.NavigationHandled)
        }

        null -> {}
    }
}

/**
 * Body for a loaded page: a property modal around a scrolling column that holds the optional
 * property button and the agreements section.
 */
@Composable
private fun LoadedContent(
    productLabel: TitleProductLabel,
    loaded: LoadedPage,
    onNavigation: (NavigationAction) -> Unit
) {

    // Remembered so that show() on the sheet keeps its effect across recompositions of
    // LoadedContent.
    val visibleState = remember { ModalSheetState(false, false) }

    // Clicking a property and confirming both send PropertySelected, so the view model receives
    // the same action from either path.
    EvreLioModal(
        state = loaded.evreLioState,
        sheetState = visibleState,
        onPropertyClicked = {
            onNavigation(NavigationAction.PropertySelected(property = it))
        },
        onConfirmClicked = {
            if (it != null) {
                // A confirm with no property sends nothing, leaving the current selection as it
                // is.
                onNavigation(NavigationAction.PropertySelected(property = it))
            }
        }
    ) {
        // clipToBounds comes before verticalScroll so scrolled content is not drawn outside the
        // box. Padding comes after the scroll, so it sits inside the scrolled content and moves
        // with it.
        Column(
            modifier = Modifier
                .clipToBounds()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The property button animates in and out as the property selector's enabled flag
            // changes.
            AnimatedVisibility(visible = loaded.evreLioState.isEnabled) {
                // Shows the currently selected property, and a click opens the modal sheet.
                EvreLioButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = visibleState.isVisible(),
                    property = loaded.evreLioState.selectedProperty,
                    onClick = {
                        visibleState.show()
                    }
                )
            }

            // The agreements section has its own loading, error and loaded states inside an
            // already loaded page. So the property button can show while the agreements are still
            // loading or after they have failed.
            when (val agreementsState = loaded.agreementsState) {
                AgreementsState.AgreementsLoading -> LoadingIndicator()
                is AgreementsState.AgreementsError -> GenericErrorCard(
                    title = stringResource(MessageIds.agreementsErrorTitle),
                    description = stringResource(MessageIds.agreementsErrorMessage)
                )

                is AgreementsState.AgreementsLoaded -> BrisaTecList(
                    productLabel = productLabel,
                    agreementsLoaded = agreementsState,
                    timeZone = loaded.timeZone,
                    onNavigation = onNavigation
                )
            }
        }
    }
}
