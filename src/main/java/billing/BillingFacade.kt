/*
 * Chooses between two composable billing content lambdas by a feature flag read as Compose state,
 * and hands each a typed view of one shared action flow; items that are neither ActionHolder nor
 * ActionWrapper are dropped.
 */
package billing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import featureflag.NewBillingExperienceEnabledFlag
import featureflagcompose.collectAsState
import featureflagmanager.FeatureFlagManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Keyed on actions, so the same filtered flow survives recomposition and is rebuilt only when a
 * different flow instance arrives.
 */
@Composable
private fun mapLegacyActions(actions: Flow<Any>) = remember(actions) {
    actions
        .filterIsInstance<ActionHolder>()
        .map { it.action }
}

@Composable
private fun mapNewAction(actions: Flow<Any>) = remember(actions) {
    actions
        .filterIsInstance<ActionWrapper>()
        .map { it.action }
}

/**
 * Shows the new or the legacy billing content, depending on the new billing experience flag.
 */
@Composable
internal fun viewState(
    actions: Flow<Any>,
    featureFlagManager: FeatureFlagManager,
    legacyContent: @Composable (Flow<BillsAction>) -> BillingState,
    newContent: @Composable (Flow<NavigationState>) -> BillingViewState
): ViewStateEvent = when (featureFlagManager.collectAsState(NewBillingExperienceEnabledFlag).value) {
    true -> ViewStateEvent.ViewStateError(newContent(mapNewAction(actions)))
    false -> ViewStateEvent.ViewStateLoaded(legacyContent(mapLegacyActions(actions)))
}
