package app.usage.ui

import androidx.compose.runtime.Composable
import app.consumption.UsageDataPoint
import app.datetime.CalendarDate
import app.format.formatMeasurementUnit
import app.money2.Currency2
import app.money2.ImpreciseFractionalMoney
import app.units.MeasureUnit2
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import usage.Cost
import usage.RateSeverity

// The names the usage charts and their headers read the usage points, costs and currencies by.

/** The rate (severity and label) this usage was recorded at. */
internal val UsageDataPoint.ResourceUsageDataPoint.rate: RateSeverity?
    get() = severity

/** The amount used, in [UsageDataPoint.ResourceUsageDataPoint.unit]. */
internal val UsageDataPoint.ResourceUsageDataPoint.value: Double
    get() = usage

/** The rate (severity and label) this cost was charged at. */
internal val UsageDataPoint.CostUsageDataPoint.rate: RateSeverity?
    get() = severity

/** The standing (supply) charge of the bucket. */
internal val UsageDataPoint.StandingChargeDataPoint.charge: Cost
    get() = cost

/** The money of a cost, in minor units of its currency. */
internal val Cost.money: ImpreciseFractionalMoney
    get() = value

/** The money of a cost, in minor units of its currency. */
internal val Cost.amount: ImpreciseFractionalMoney
    get() = value

/**
 * Whether the cost is an estimate: the flag the usage view models fill from the first cost item
 * ("The estimate flag of the total comes from the first cost item only").
 */
internal val Cost.isEstimated: Boolean
    get() = includesTax

/** Minor units in one major unit: 100 pence to the pound, 1 for the yen. */
internal val Currency2.minorUnitFactor: Int
    get() = subdivision

/** Minor units in one major unit, as [minorUnitFactor]. */
internal val Currency2.minorUnitScale: Int
    get() = subdivision

/** The ISO 4217 code, as java.util.Currency takes it. */
internal val Currency2.currencyCode: String
    get() = isoCode

/** The wall-clock time of day. */
internal val CalendarDate.localTime: LocalTime
    get() = time

/** The calendar day. */
internal val CalendarDate.localDate: LocalDate
    get() = date

/** This amount in [unit] with at most [maximumFractionDigits] decimals, e.g. "12.1 kWh". */
@Composable
internal fun Double.formatMeasurementUnit(unit: MeasureUnit2, maximumFractionDigits: Int): String =
    formatMeasurementUnit(
        value = this,
        measureUnit = unit,
        maximumFractionDigits = maximumFractionDigits,
    )
