/*
 * Declares a suspending lookup of usage entries by device, time range and grouping.
 */
package app.usage2

import app.usage.model.UsageEntry
import app.usage.model.UsageGrouping
import kotlin.time.Instant

public interface UsageRepository {
    public suspend fun fetchUsage(
        deviceId: String,
        from: Instant,
        to: Instant,
        grouping: UsageGrouping,
    ): List<UsageEntry>
}
