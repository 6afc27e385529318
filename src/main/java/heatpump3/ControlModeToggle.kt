package heatpump3

import heatpump.ControlMode

/**
 * The smart-control toggle's position for this control mode; null for Manual, whose device has
 * no smart control to switch (the toggle is then left out).
 */
internal fun ControlMode.toSmartControlValue(): Boolean? = when (this) {
    ControlMode.SmartControlEnabled -> true
    ControlMode.SmartControlDisabled -> false
    ControlMode.Manual -> null
}
