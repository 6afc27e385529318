package energy.octopus.prirelin.dashboard

import energy.octopus.prirelin.dashboard.AccountSummary
import fa0.h_2

/**
 * Passes null as the account summary, so consumers must accept a missing value.
 */
internal suspend fun emitNullAccountSummary(collector: h_2<AccountSummary?>) {
    collector.a(null)
}
