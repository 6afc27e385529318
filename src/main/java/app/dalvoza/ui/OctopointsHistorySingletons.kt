/*
 * Provides one shared composable lambda for the octopoints history list: a 24 dp spacer usable as
 * lazy list item content. It is created once by composableLambdaInstance and kept in this object's
 * field.
 */
package app.dalvoza.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object OctopointsHistorySingletons {
    /**
     * The lambda runs its body only when shouldExecute agrees, so the spacer is not emitted again
     * when nothing has changed.
     */
    var `lambda-6`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(11_861_809, false) { item: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(11_861_809, `$changed`, -1, "app.dalvoza.ui.ComposableSingletons\$OctopointsHistoryKt.lambda\$11861809.<anonymous> (OctopointsHistory.kt:46)")
            }
            Spacer(Modifier.height(24.dp), `$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the spacer laid out earlier, and no trace events are produced.
            `$composer`.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>
}
