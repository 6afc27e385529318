package app.usage.slot

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.actionrow.ActionMenuScope
import app.usage.slot.model.UsageSlotData

/** The usage screen's slot for client content, as the screen names it. */
typealias UsageSlotUi = app.usage.UsageSlotUi

/** The slot's content at the end of the screen; see [app.usage.UsageSlotUi.Footer]. */
@Composable
fun UsageSlotUi.Content(columnScope: ColumnScope, data: UsageSlotData, enabled: Boolean) =
    Footer(columnScope, data, enabled)

/** The slot's rows in a chart's action menu; see [app.usage.UsageSlotUi.ChartFooter]. */
@Composable
fun UsageSlotUi.ActionMenuContent(actionMenuScope: ActionMenuScope, data: UsageSlotData, enabled: Boolean) =
    ChartFooter(actionMenuScope, data, enabled)
