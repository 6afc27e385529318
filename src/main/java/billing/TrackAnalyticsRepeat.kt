package billing

import app.mvi.PlatformLifecycle
import app.mvi.repeat

/**
 * Runs the screen tracking each time the lifecycle starts again, as the plain block form of
 * [repeat] does.
 */
internal suspend fun PlatformLifecycle.repeat(action: TrackAnalyticsAction) {
    repeat { action() }
}
