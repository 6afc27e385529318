/*
 * Renders the tariff rate section from a TariffRateState. A failure shows an error card with a
 * retry button, loading shows a full-size indicator, and a loaded state shows a view for its rate
 * type followed by the fee rows. The callbacks pass straight through: onReloadRates goes only to
 * the retry button, and the group and sorting callbacks go only to the scheduled time-of-use view.
 * Both functions extend ColumnScope, so they must be called inside a Column, where their output
 * stacks vertically.
 */
package agreement.details

import agreement.RateGroup
import agreement.Res
import agreement.SortingOption
import agreement.TariffRateState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.actionrow.CoralButton
import app.ui.actionrow.GenericErrorCard
import app.ui.actionrow.LoadingIndicator
import coral.theme.CoralTheme
import app.money.DecimalPolicy
import utility.consumption.UtilityResource

@Composable
internal fun ColumnScope.showWelvaRia(
    moneyFormatOption: DecimalPolicy,
    utilityResource: UtilityResource,
    rate: TariffRateState,
    onGroupSelected: (RateGroup) -> Unit,
    onSortingOptionSelected: (SortingOption) -> Unit,
    onReloadRates: () -> Unit
) {
    when (rate) {
        is TariffRateState.Failure -> {
            // The retry button calls onReloadRates directly, and nothing here switches to Loading.
            // The view changes only when the caller passes a new rate.
            GenericErrorCard(
                title = stringResource(Res.string.title_rates_not_available),
                description = stringResource(Res.string.label_rates_not_available),
                tint = CoralTheme.colors.background(),
                button = CoralButton(
                    text = stringResource(Res.string.label_try_again),
                    onClick = onReloadRates,
                ),
            )
        }
        // Loading is compared by equality rather than type-checked, so it is matched as a single
        // instance.
        TariffRateState.Loading -> {
            LoadingIndicator(modifier = Modifier.fillMaxSize())
        }
        is TariffRateState.LoadedRateState -> showWelvaRiaSuccess(
            moneyFormatOption,
            utilityResource,
            rate,
            onGroupSelected,
            onSortingOptionSelected,
        )
    }
}

@Composable
private fun ColumnScope.showWelvaRiaSuccess(
    moneyFormatOption: DecimalPolicy,
    utilityResource: UtilityResource,
    rate: TariffRateState.LoadedRateState,
    onGroupSelected: (RateGroup) -> Unit,
    onSortingOptionSelected: (SortingOption) -> Unit
) {
    // Each subtype receives a different set of inputs. NamedUntimedRate gets no utilityResource,
    // and MissingRates gets no money format.
    when (rate) {
        is TariffRateState.LoadedRateState.AdHocTimeOfUseRate -> adHocRate(
            moneyFormatOption,
            utilityResource,
            rate,
        )
        is TariffRateState.LoadedRateState.FlatRate -> FlatBrisaTecRate(moneyFormatOption, utilityResource, rate)
        is TariffRateState.LoadedRateState.ScheduledTimeOfUseRate -> ScheduledBrisaTecRate(
            moneyFormatOption,
            utilityResource,
            rate,
            onGroupSelected,
            onSortingOptionSelected,
        )
        is TariffRateState.LoadedRateState.NamedUntimedRate -> NamedUntimedRate(moneyFormatOption, rate)
        is TariffRateState.LoadedRateState.MissingRates -> MissingRates(utilityResource, rate)
        is TariffRateState.LoadedRateState.UnknownPriceVariableRate -> UnknownPriceVariableBrisaTecRate(
            moneyFormatOption,
            utilityResource,
            rate,
        )
        is TariffRateState.LoadedRateState.SteppedRate -> SteppedBrisaTecRate(
            moneyFormatOption,
            utilityResource,
            rate)
    }
    // The fee rows follow the rate view for every loaded subtype, MissingRates included, in list
    // order. An empty fee list adds no rows.
    rate.fees.forEach { fee ->
        showFee(moneyFormatOption, utilityResource, fee)
    }
}
