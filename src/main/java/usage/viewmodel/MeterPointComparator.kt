/*
 * Orders smart meter points by comparing their reportingDelay values with compareDateTime.
 */
package usage.viewmodel

import app.datetime.compareDateTime
import app.energy.meter.MeterPoint.SmartMeterPoint

internal object MeterPointComparator: Comparator<SmartMeterPoint> {
    override fun compare(a: SmartMeterPoint, b: SmartMeterPoint): Int {
        return a.reportingDelay.compareDateTime(b.reportingDelay)
    }
}
