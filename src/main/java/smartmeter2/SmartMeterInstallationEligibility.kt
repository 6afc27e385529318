/*
 * Decides from the account's meter points whether a smart meter installation is possible.
 */
package smartmeter2

import app.energy.meter.MeterPoint

interface SmartMeterInstallationEligibility {
    fun isEligible(
        meters: List<MeterPoint>,
    ): Boolean
}
