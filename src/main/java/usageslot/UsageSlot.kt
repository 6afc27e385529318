package usageslot

import androidx.compose.runtime.Composable
import app.ui.actionrow.ActionMenuScope
import androidx.compose.foundation.layout.ColumnScope
import usagescreen.UsageScreenParams

/**
 * Content the app adds to the usage screen: a footer under the usage and a footer under its chart.
 */
interface UsageSlot {
    @Composable
    fun Footer(columnScope: ColumnScope, usageScreenParams: UsageScreenParams, enabled: Boolean)

    @Composable
    fun ChartFooter(actionMenuScope: ActionMenuScope, usageScreenParams: UsageScreenParams, enabled: Boolean)
}
