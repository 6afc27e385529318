/*
 * Composable functions that build the meter reading card's view state in two steps. First the card
 * type is derived from the use case's flow. Then navigation state is gathered from card events for
 * that type. viewState returns null until the use case has emitted, so event collection only
 * starts once a card type exists.
 */
package app.meterreading.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.meterreading.SubmitMeterReadingExperience
import meterreading2.SubmitMeterReadingExperienceUseCase
import app.meterreading2.NavigationState
import app.meterreading2.SubmitMeterReadingCardType
import app.meterreading2.SubmitMeterReadingCardViewState
import app.meterreading2.SubmitMeterReadingEvent
import kotlinx.coroutines.flow.Flow

@Composable
internal fun cardViewState(
    events: Flow<SubmitMeterReadingEvent>,
    accountNumber: String,
    propertyId: String,
    useCase: SubmitMeterReadingExperienceUseCase,
): SubmitMeterReadingCardViewState? {
    return viewState(
        events = events,
        accountNumber = accountNumber,
        propertyId = propertyId,
        useCase = useCase,
    )
}

@Composable
private fun produceCardType(
    accountNumber: String,
    propertyId: String,
    useCase: SubmitMeterReadingExperienceUseCase,
): SubmitMeterReadingCardType? {
    // The flow is kept across recompositions and rebuilt only when the account, property or use
    // case changes. It reads as null until its first emission.
    val cardType = remember(accountNumber, propertyId, useCase) {
        useCase.invoke(
            accountNumber = accountNumber,
            propertyId = propertyId,
        )
    }.collectAsState(initial = null)

    // Maps the use case result into the card type, with the title chosen by cardTypeOf.
    return cardType.value?.let {
        SubmitMeterReadingCardType(
            entryTitle = it.cardTypeOf(),
            propertyId = it.propertyId,
            meterId = it.meterId,
        )
    }
}

@Composable
private fun produceNavigationState(
    events: Flow<SubmitMeterReadingEvent>,
    cardType: SubmitMeterReadingCardType,
): NavigationState? {
    // Kept across recompositions and written only by the collector started below. Reading value
    // here makes this composable recompose when navigation changes.
    val navigationState: MutableState<NavigationState?> = remember { mutableStateOf(null) }
    // The collection restarts, cancelling the previous one, when the events flow, meterId or
    // propertyId changes. Each restart gets a collector holding the current cardType.
    LaunchedEffect(
        key1 = events,
        key2 = cardType.meterId,
        key3 = cardType.propertyId,
    ) {
        events.collect(NavigationStateCollector(navigationState = navigationState, cardType = cardType))
    }
    return navigationState.value
}

private fun SubmitMeterReadingExperience.cardTypeOf() =
    when (hasDumbMeter) {
        true -> SubmitMeterReadingCardType.EntryTitle.DumbMeter
        false -> SubmitMeterReadingCardType.EntryTitle.SmartMeter
    }

@Composable
private fun viewState(
    events: Flow<SubmitMeterReadingEvent>,
    accountNumber: String,
    propertyId: String,
    useCase: SubmitMeterReadingExperienceUseCase,
): SubmitMeterReadingCardViewState? {
    // Returns null while no card type is available, skipping navigation setup entirely.
    val cardType = produceCardType(accountNumber = accountNumber, propertyId = propertyId, useCase = useCase) ?: return null
    val navigationState: NavigationState? = produceNavigationState(events = events, cardType = cardType)
    return SubmitMeterReadingCardViewState(cardType = cardType, navigationState = navigationState)
}
