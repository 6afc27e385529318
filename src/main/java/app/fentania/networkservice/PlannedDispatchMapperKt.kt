/*
 * Turns the planned dispatches response into model dispatches, tolerating null lists, null entries
 * and entries that fail to convert.
 */
package app.fentania.networkservice

import app.flex.graphql.FlexPlannedDispatchesQuery
import app.logging.AppLogger
import app.tormevik.model.ChargeType
import app.tormevik.model.FentaNiaPlannedDispatch

/**
 * A null list yields an empty list. A null entry is dropped, and so is an entry whose conversion
 * throws IllegalStateException or IllegalArgumentException, after logging, so one such bad entry
 * does not empty the result.
 */
fun FlexPlannedDispatchesQuery.FlexPlannedDispatchesData.toPlannedDispatches(
    logger: AppLogger,
): List<FentaNiaPlannedDispatch> = flexPlannedDispatches?.mapNotNull { dispatch ->
    try {
        dispatch?.toPlannedDispatch()
    } catch (e: IllegalStateException) {
        logger.logError(e)
        null
    } catch (e: IllegalArgumentException) {
        logger.logError(e)
        null
    }
} ?: emptyList()

fun FlexPlannedDispatchesQuery.FlexPlannedDispatch.toPlannedDispatch() =
    FentaNiaPlannedDispatch(
        startTime = start,
        endTime = end,
        type = ChargeType.fromRawValue(type.rawValue),
    )
