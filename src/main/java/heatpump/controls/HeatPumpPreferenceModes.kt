package heatpump.controls

import app.fentania.FentaNiaMode
import heatpump.model.HeatPumpMode

/**
 * The preference mode that asks a flex heat pump to run in this mode; the reverse of the mapping
 * from a preference mode to the device mode.
 */
internal fun HeatPumpMode.On.toPreferenceMode(): FentaNiaMode = when (this) {
    HeatPumpMode.Heating -> FentaNiaMode.HEAT
    HeatPumpMode.Cooling -> FentaNiaMode.COOL
}
