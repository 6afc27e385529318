/*
 * Builds the submit-meter-reading card state in Compose. With no property id there is no state.
 * Otherwise a view model is remembered for the account and property, fed the dashboard events
 * narrowed to meter-reading events, and its view state is returned. The public function only
 * delegates.
 */
package dashboard.octopus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dashboard.DashboardEvent
import app.meterreading.viewmodel.SubmitMeterReadingCardViewModel
import app.meterreading2.SubmitMeterReadingCardViewState
import app.meterreading2.SubmitMeterReadingEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Composable
fun dashboardItemState(
    events: Flow<DashboardEvent>,
    accountNumber: String,
    propertyId: String?,
    factory: SubmitMeterReadingCardViewModel.Factory,
): SubmitMeterReadingCardViewState? = buildDashboardItemState(
    events = events,
    accountNumber = accountNumber,
    propertyId = propertyId,
    factory = factory
)

@Composable
private fun buildDashboardItemState(
    events: Flow<DashboardEvent>,
    accountNumber: String,
    propertyId: String?,
    factory: SubmitMeterReadingCardViewModel.Factory,
): SubmitMeterReadingCardViewState? {
    // A null property id returns before any view model is created, so the remember calls in the
    // helper run only while a property exists.
    return if (propertyId == null) null else submitMeterReadingStateForProperty(
        accountNumber = accountNumber,
        propertyId = propertyId,
        events = events,
        factory = factory
    )
}

@Composable
private fun Flow<DashboardEvent>.mapToDashboardItemAction(): Flow<SubmitMeterReadingEvent> {
    // Remembered on the receiver, so the same adapter flow is reused across recompositions while
    // the events flow stays the same.
    return remember(this) {
        object : Flow<SubmitMeterReadingEvent> {
            override suspend fun collect(collector: FlowCollector<SubmitMeterReadingEvent>) {
                // Each collection wraps the downstream collector and reads the upstream events
                // through it. Nothing runs until the view model collects.
                this@mapToDashboardItemAction.collect(SubmitMeterReadingActionCollector(collector))
            }
        }
    }
}

@Composable
private fun submitMeterReadingStateForProperty(
    accountNumber: String,
    propertyId: String,
    events: Flow<DashboardEvent>,
    factory: SubmitMeterReadingCardViewModel.Factory,
): SubmitMeterReadingCardViewState? {
    // A new view model is created only when the account number or property id changes.
    val viewModel = remember(accountNumber, propertyId) {
        factory.create(accountNumber, propertyId)
    }

    // The view model receives the narrowed event flow and returns its current view state, which
    // may be null.
    return viewModel.viewState(events.mapToDashboardItemAction())
}
