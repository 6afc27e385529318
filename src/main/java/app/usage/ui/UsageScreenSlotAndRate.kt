package app.usage.ui

import agreement.formatted
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.money.DecimalPolicy
import app.tariff.UnitRate
import app.ui.actionrow.ActionMenuScope
import app.usage.slot.UsageSlotUi
import app.usage.slot.model.UsageSlotData

/** The slot's content at the end of the usage screen; see [app.usage.UsageSlotUi.Footer]. */
@Composable
fun UsageSlotUi.Content(columnScope: ColumnScope, data: UsageSlotData, enabled: Boolean) =
    Footer(columnScope, data, enabled)

/** The slot's rows in a chart's action menu; see [app.usage.UsageSlotUi.ChartFooter]. */
@Composable
fun UsageSlotUi.ActionMenuContent(actionMenuScope: ActionMenuScope, data: UsageSlotData, enabled: Boolean) =
    ChartFooter(actionMenuScope, data, enabled)

/**
 * The rate as plain text, cost per unit. [detailed] keeps up to four decimals of the cost instead of
 * two.
 */
@Composable
fun UnitRate.formattedRate(detailed: Boolean = false): String =
    formatted(DecimalPolicy.Denominational(2, if (detailed) 4 else 2)).text
