package app.meter

import app.electricity.query.GetMetersForPropertyQuery
import app.energy.meter.FlowDirection
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import kotlinx.datetime.DateTimePeriod
import utility.consumption.UtilityResource

/**
 * A null property gives an empty list. Every meter point gets both Import and Export directions
 * even though all three has-meter flags are false.
 */
fun GetMetersForPropertyQuery.GetMetersForPropertyData.toBillItems(): List<MeterPoint.SmartMeterPoint> =
    property?.copyMeterPoints()?.map { meterPoint ->
        MeterPoint.SmartMeterPoint(
            id = MeterPointId(meterPoint.id),
            meterSerialNumber = meterPoint.esiId,
            deviceId = null,
            utilityResource = UtilityResource.Electricity,
            hasImportMeter = false,
            hasExportMeter = false,
            hasGenerationMeter = false,
            flowDirections = setOf(FlowDirection.Import, FlowDirection.Export),
            isIntelligentGoEnabled = false,
            shortTimeBetweenConsumptionReports = DateTimePeriod(minutes = 15),
            longTimeBetweenConsumptionReports = DateTimePeriod(days = 2),
        )
    } ?: emptyList()
