package energy.octopus.prirelin.dashboard

import fa0.h_2

/**
 * Passes an empty list rather than null, so consumers need no null check.
 */
internal suspend fun emitEmptyCardList(collector: h_2<List<LegacyDashboardViewModel.QuickAction>>) {
    collector.a(emptyList())
}
