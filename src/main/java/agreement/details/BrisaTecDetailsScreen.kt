/*
 * Builds a Compose details screen for one agreement product from a single viewState. A Scaffold
 * top bar holds a close button, a resource pill and a title, and a scrolling body lays out the
 * product's sections in a fixed order. Choices made in the body become BrisaTecDetailsEvent values
 * sent to onAction. Closing calls goBack, and the optional change-tariff button calls
 * onChangeTariffClicked. The screen keeps no state except the remembered scroll position, so every
 * recomposition redraws from viewState. Two private extensions turn tax settings and product type
 * into localized text.
 */
package agreement.details

import agreement.MessageIds
import agreement.RateGroup
import agreement.SortingOption
import agreement.BrisaTecDetailsEvent
import agreement.BrisaTecDetailsViewState
import agreement.BrisaTecTaxes
import agreement.ProductType
import agreement.TaxLabel
import agreement.UtilityResourcePill
import app.energy3.InternalLink
import coral.theme.CoralTheme
import coral.ui.closeButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Public entry point: the caller supplies the state and handles navigation through the three
 * callbacks.
 */
@Composable
public fun BrisaTecDetailsScreen(
	viewState: BrisaTecDetailsViewState,
	goBack: () -> Unit,
	onChangeTariffClicked: (InternalLink, String) -> Unit,
	onAction: (BrisaTecDetailsEvent) -> Unit,
): Unit {
	// navigationBarsPadding here and statusBarsPadding on the top bar keep content clear of the
	// system bars at both ends.
	Scaffold(
		modifier = Modifier.fillMaxSize().navigationBarsPadding(),
		topBar = {
			Surface(
				modifier = Modifier.statusBarsPadding().fillMaxWidth(),
				color = CoralTheme.colors.surface,
				contentColor = CoralTheme.colors.surface,
			) {
				Column(
					modifier = Modifier.padding(
						all = 16.dp,
					),
				) {
					// The -10dp offset draws the button 10dp up and left of the 16dp padded
					// corner, so it sits 6dp from the bar's edges.
					closeButton(
						modifier = Modifier.offset(
							x = -10.dp,
							y = -10.dp,
						),
						onClick = goBack,
					)
					Column {
						// Arrangement.End pushes the pill to the right edge above the title.
						Row(
							modifier = Modifier.fillMaxWidth(),
							horizontalArrangement = Arrangement.End,
						) {
							UtilityResourcePill(
								utilityResource = viewState.utilityResource,
								isImport = viewState.isImport,
							)
						}
						brisaTecTitle(
							shortName = viewState.productShortName,
							icon = viewState.productFullName,
						)
					}
				}
			}
		},
		containerColor = CoralTheme.colors.surface,
		contentColor = CoralTheme.colors.onSurface,
	) { scaffoldPadding: PaddingValues ->
		Box(
			modifier = Modifier
				.padding(scaffoldPadding)
				.background(CoralTheme.colors.background)
			,
			contentAlignment = Alignment.TopStart,
		) {
			// The body gets the scaffold padding, so it starts below the top bar.
			BrisaTec(
				viewState = viewState,
				onChangeTariffClicked = onChangeTariffClicked,
				onAction = onAction,
			)
		}
	}
}

@Composable
private fun BrisaTec(
	viewState: BrisaTecDetailsViewState,
	onChangeTariffClicked: (InternalLink, String) -> Unit,
	onAction: (BrisaTecDetailsEvent) -> Unit,
) {
	Column(
		modifier = Modifier.fillMaxSize(),
	) {
		// weight(1f) gives the scrolling column all the height left in the outer column.
		// rememberScrollState keeps the scroll offset across recompositions.
		Column(
			modifier = Modifier
				.selectableGroup()
				.verticalScroll(
					state = rememberScrollState(),
				)
				.padding(
					horizontal = 16.dp,
					vertical = 24.dp,
				)
				.weight(1f)
			,
			verticalArrangement = Arrangement.spacedBy(space = 24.dp, alignment = Alignment.Top),
		) {
			// The lambdas wrap group selection, sorting selection and reload requests into events,
			// so this composable never changes state itself.
			showWelvaRia(
				utilityResource = viewState.utilityResource,
				rate = viewState.productRateViewState,
				moneyFormatOption = viewState.moneyFormatOption,
				onGroupSelected = { group: RateGroup ->
					onAction(BrisaTecDetailsEvent.GroupSelected(group))
				},
				onSortingOptionSelected = { option: SortingOption ->
					onAction(BrisaTecDetailsEvent.OptionSelected(option))
				},
				onReloadRates = { onAction(BrisaTecDetailsEvent.ReloadRates) },
			)
			termEndDate(
				utilityResource = viewState.utilityResource,
				termEndDate = viewState.termEndDate,
			)
			BrisaTecContractedCapacity(
				utilityResource = viewState.utilityResource,
				contractedCapacity = viewState.amperageCapacity,
			)
			showEarlyTerminationPenalty(
				penalty = viewState.terminationPenalty,
				utilityResource = viewState.utilityResource,
			)
			BrisaTecCountdownTimer(
				countdown = viewState.remainingTimeInContract,
				utilityResource = viewState.utilityResource,
			)
			taxDisclaimer(
				disclaimer = viewState.brisaTecTaxes.toLocalizedTitle(),
			)
			showDisclaimers(
				disclaimers = viewState.disclaimers,
			)
			// The change-tariff section is drawn only when changeTariffLink is non-null.
			viewState.changeTariffLink?.let { internalLink ->
				Spacer(modifier = Modifier.weight(1f))
				// The title is resolved once and reused for both the button label and the callback
				// argument, so the handler receives exactly the text shown. For a Plan product,
				// the lowercased plan label is inserted into the changeTariffTitle format.
				val changeTariffButtonTitle = stringResource(
					id = MessageIds.changeTariffTitle,
					viewState.productLabel.toLocalizedLabel(),
				)
				BrisaTecChangeTariff(
					title = changeTariffButtonTitle,
					onTap = {
						onChangeTariffClicked(
							/* internalLink = */ internalLink.link,
							/* title = */ changeTariffButtonTitle,
						)
					}
				)
			}
		}
	}
}

@Composable
private fun BrisaTecTaxes.toLocalizedTitle(): String = when (label) {
	TaxLabel.VAT -> when (ratesIncludeTax) {
		true -> stringResource(MessageIds.ratesIncludeTax, stringResource(MessageIds.taxLabelVat))
		false -> stringResource(MessageIds.ratesExcludeTax, stringResource(MessageIds.taxLabelVat))
	}
	TaxLabel.GST -> when (ratesIncludeTax) {
		true -> stringResource(MessageIds.ratesIncludeTax, stringResource(MessageIds.taxLabelGst))
		false -> stringResource(MessageIds.ratesExcludeTax, stringResource(MessageIds.taxLabelGst))
	}
	TaxLabel.Taxes -> when (ratesIncludeTax) {
		true -> stringResource(MessageIds.ratesIncludeTax, stringResource(MessageIds.taxLabelTaxes))
		false -> stringResource(MessageIds.ratesExcludeTax, stringResource(MessageIds.taxLabelTaxes))
	}
}

@Composable
private fun ProductType.toLocalizedLabel(): String = when (this) {
	ProductType.Plan -> stringResource(MessageIds.productTypePlan).lowercase()
	ProductType.Tariff -> stringResource(MessageIds.productTypeTariff).lowercase()
}
