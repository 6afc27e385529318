package app.usage.ui

import app.help.HelpDestination
import app.help.toHelpDestination
import app.navigation13.AccountNavigator
import app.timeperiod.PeriodType
import app.timeperiod.SelectionState
import usage.viewmodel.UsageScreenViewModel
import usage.viewmodel.UsageScreenViewModel.UiState.Loaded.UsageSubmitMeterReadingCard
import usage.viewmodel.ZallaRiaCardViewModel
import utility.consumption.isElectricity

/**
 * The meter reading card with the fuel of its meter, which picks the card's title.
 */
data class SubmitMeterReadingDetails(
    val card: UsageSubmitMeterReadingCard,
    val type: Type,
) {
    enum class Type { Electricity, Gas }
}

/**
 * The meter reading card of the loaded screen, if any. The fuel is that of the card's meter among
 * the screen's charts; a meter without a chart (a meter that is not smart) counts as electricity
 * unless a chart shows it as another fuel.
 */
val UsageScreenViewModel.UiState.Loaded.submitMeterReadingDetails: SubmitMeterReadingDetails?
    get() = submitMeterReadingCardDetails?.let { card ->
        val meter = cardViewStates.map { it.configuration.meter }.firstOrNull { it.id == card.meterId }
        val electricity = meter?.meteredResource?.isElectricity() ?: true
        SubmitMeterReadingDetails(
            card,
            if (electricity) SubmitMeterReadingDetails.Type.Electricity else SubmitMeterReadingDetails.Type.Gas,
        )
    }

/** Whether the meter reading history entry is shown. */
val UsageScreenViewModel.UiState.Loaded.showFendaZa: Boolean
    get() = meterReadingHistoryEntrypointVisible

/** The product agreements of the meters that have no chart of their own. */
val UsageScreenViewModel.UiState.Loaded.productAgreements
    get() = yourProductAgreementsViewState

/** What the card draws: the smart chart or the live usage chart. */
val ZallaRiaCardViewModel.ViewState.action: ZallaRiaCardViewModel.ZallaRiaCardState
    get() = chartState

/** The period type chosen in the selector. */
val SelectionState.period: PeriodType
    get() = selectedPeriodType

/** Where the support request leads, as the screen's help navigation names it. */
val UsageScreenViewModel.NavigationState.Support.destination: HelpDestination
    get() = experience.toHelpDestination()

/** Opens the meter reading history of the property [propertyId]. */
fun AccountNavigator.goToMeterReadingHistory(propertyId: String) = openMeterReadingHistory(propertyId)
