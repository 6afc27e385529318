/*
 * Maps each supported device quick action to its drawable and string resource ids, and provides a
 * themed plus-in-circle trailing icon. Both lookups accept ViewDetails, AddCharge, Pause and
 * Resume actions and throw IllegalArgumentException for any other.
 */
package quickactions4

import devices.slot.DrawableIds
import devices.slot.StringIds
import mobile.kraken.devicesdashboard.uimodel.DeviceQuickAction
import app.heatpump2.AddChargeAction
import app.heatpump2.PauseAction
import app.heatpump2.ResumeAction
import mobile.kraken.devicesdashboard.uimodel.ViewDetailsAction
import androidx.compose.runtime.Composable
import coral.theme.CoralTheme
import app.ui.actionrow.TrailingSlot
import icons.IconIds

private val quickActionIndices = mapOf(
    ViewDetailsAction to DrawableIds.drawable01,
    AddChargeAction to DrawableIds.drawable02,
    PauseAction to DrawableIds.drawable03,
    ResumeAction to DrawableIds.drawable05,
)

/**
 * Looks the receiver up in quickActionIndices; an action missing from the map fails instead of
 * getting a default id.
 */
val DeviceQuickAction.quickActionIndex: Int
    get() = quickActionIndices[this]
        ?: throw IllegalArgumentException("Unknown Device Quick Action: $this")

@Composable
internal fun TrailingSlot.Companion.plusInCircle(): TrailingSlot =
    TrailingSlot.LocalIcon(
        IconIds.plusInCircle,
        CoralTheme.colors.iconPrimary
    )

/**
 * split picks the alternate label used when buttons are stacked; ViewDetailsAction has one label
 * either way, while AddChargeAction, for example, gives text02 when split and text01 otherwise.
 */
fun DeviceQuickAction.quickActionLabel(split: Boolean): Int {
    return when (this) {
        ViewDetailsAction -> StringIds.text05
        AddChargeAction -> if (split) StringIds.text02 else StringIds.text01
        PauseAction -> if (split) StringIds.text04 else StringIds.text03
        ResumeAction -> if (split) StringIds.text08 else StringIds.text07
        else -> throw IllegalArgumentException("Unknown Device Quick Action: $this")
    }
}
