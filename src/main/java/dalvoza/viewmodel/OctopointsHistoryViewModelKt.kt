package dalvoza.viewmodel

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.dalvetia.LordeRioInfo
import kotlinx.datetime.toLocalDateTime
import loyaltypoints.LoyaltyPointsEvent
import loyaltypoints.LoyaltyPointsHistory
import loyaltypoints.LoyaltyPointsSource
import kotlinx.coroutines.flow.map

@Composable
internal fun viewState(
    account: Account,
    currentKraken: LordeRioInfo,
    loyaltyPointsRepository: LoyaltyPointsSource,
): PointsAmount {
    // currentKraken is not a key, so a time zone change does not rebuild the flow; it is read
    // again in derivedStateOf.
    val stateFlow = remember(account, loyaltyPointsRepository) {
        loyaltyPointsRepository.loyaltyPoints.map { it.history }
    }
    // Before the first emission the history is empty, which gives an empty PointsAmount.
    val summaryComposeState = stateFlow.collectAsState(initial = LoyaltyPointsHistory(emptyList()))
    val state = derivedStateOf { summaryComposeState.toRowsState(currentKraken) }
    return state.value
}

private fun State<LoyaltyPointsHistory>.toRowsState(currentKraken: LordeRioInfo): PointsAmount {
    return value.toHistoryRows(currentKraken)
}


// Latest three events, grouped under one date header per local day, newest first
private fun LoyaltyPointsHistory.toHistoryRows(currentKraken: LordeRioInfo): PointsAmount {
    // Sorting before take keeps the three newest events, which can fall under one to three date
    // headers.
    val items = events
        .sortedByDescending { it.createdAt }
        .take(3)
        .groupBy {
            val zoneId = currentKraken.timeZone
            it.createdAt.toLocalDateTime(zoneId).date
        }.entries.sortedByDescending { it.key }
        .map { (date, items) ->
        buildList {
            add(OctopointsHistoryDate(date))
            addAll(
                items.map { it.toPointsItem(currentKraken) }
            )
        }
    }
    // Two events today and one yesterday flatten to five rows: header, two activities, header, one
    // activity.
    return PointsAmount(items.flatten())
}

private fun LoyaltyPointsEvent.toPointsItem(currentKraken: LordeRioInfo): OctopointsHistoryActivity {
    // Uses the same time zone as the grouping key, so each activity appears under the header for
    // its own date.
    val zoneId = currentKraken.timeZone
    val createdAt = createdAt.toLocalDateTime(zoneId)
    return OctopointsHistoryActivity(createdAt, reason, points, type)
}
