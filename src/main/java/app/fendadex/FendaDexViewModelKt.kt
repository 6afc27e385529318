/*
 * Builds the screen state for one utility resource from a status fetched once and a stream of UI
 * events. The status starts as a default FendaDexStatus and is replaced when the fetch succeeds.
 * Its details then supply either the electricity or the gas link. Events are collected into a
 * navigation state that shares the navigationFinished flag with the collector. The result is
 * Unavailable while no link exists for the resource or after navigation finishes. Otherwise it is
 * Loaded with the current navigation state, which may be null.
 */
package app.fendadex

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.energy3.InternalLink
import app.error.DomainException
import app.dalvetia.LordeRioInfo
import app.selection.SelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import app.fendadex.status.FendaDexStatus
import app.fendadex.status.FendaDexStatusDetails
import kotlinx.coroutines.flow.Flow
import utility.consumption.UtilityResource
import fendadex.FendaDexStatusUseCase

@Composable
fun viewState(
    events: Flow<FendaDexEvent>,
    account: Account,
    utilityResource: UtilityResource,
    selectionRepository: SelectionRepository,
    logger: AppLogger,
    useCase: FendaDexStatusUseCase
): FendaDexState {
    val energyInfo = remember(selectionRepository) { selectionRepository.selectedKraken }
    val fendaDexStatus = buildFendaDexStatus(account, useCase, energyInfo, logger)
    // Keyed on the status, so the link is recomputed once the fetch replaces the default status.
    val utilityResourceLink = remember(fendaDexStatus) {
        fendaDexStatus.details?.selectUtilityResource(utilityResource)
    }
    // Shared with NavigationStateCollector; once it becomes true, viewState returns Unavailable
    // from then on.
    val navigationFinished = remember { mutableStateOf(false) }
    val navigationState = buildNavigationState(events, utilityResourceLink, navigationFinished)

    // The default status gives Unavailable until a fetched status has a non-null link for this
    // resource.
    return if (fendaDexStatus.hasUtilityResource(utilityResource).not() || navigationFinished.value) {
        FendaDexState.Unavailable
    } else FendaDexState.Loaded(navigationState = navigationState)
}

fun FendaDexStatus.hasUtilityResource(
    utilityResource: UtilityResource
) = this.details?.selectUtilityResource(utilityResource) != null

/**
 * Any resource whose isElectricity is false gets gasLink.
 */
fun FendaDexStatusDetails.selectUtilityResource(utilityResource: UtilityResource) =
    if (utilityResource.isElectricity) electricityLink else gasLink

@Composable
private fun buildNavigationState(
    events: Flow<FendaDexEvent>,
    utilityResourceLink: InternalLink?,
    navigationFinished: MutableState<Boolean>
): FendaDexNavigationState? {
    val navigationState = remember { mutableStateOf<FendaDexNavigationState?>(null) }
    // A new link or events flow cancels the running collection and starts a new collector with the
    // current link.
    LaunchedEffect(events, utilityResourceLink) {
        events.collect(
            NavigationStateCollector(utilityResourceLink, navigationState, navigationFinished)
        )
    }
    return navigationState.value
}

@Composable
private fun buildFendaDexStatus(
    account: Account,
    useCase: FendaDexStatusUseCase,
    energyInfo: LordeRioInfo,
    logger: AppLogger
): FendaDexStatus {
    val statusState = remember { mutableStateOf(FendaDexStatus()) }
    // Keyed only on useCase, so a change of account or energyInfo alone does not fetch again.
    LaunchedEffect(useCase) {
        try {
            statusState.value = useCase.fetchStatus(account.number, energyInfo)
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }
    return statusState.value
}
