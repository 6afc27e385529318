/*
 * Event value pairing a meter id with its import flag.
 */
package welrano

import app.energy.meter.MeterPointId

data class Toggle(
    val meterId: MeterPointId,
    val isImport: Boolean,
) : WelraNoToggleEvent
