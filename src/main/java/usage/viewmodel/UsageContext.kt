/*
 * Groups the inputs for a usage view. Both variants carry a property, a smart meter and an
 * account, and each adds a time zone plus its own period data.
 */
package usage.viewmodel

import account.model.Account
import app.calendar.TimeZone
import app.energy.meter.MeterPoint.SmartMeterPoint
import app.property3.Property
import app.timeperiod.CalendarPeriodType
import app.timeperiod.UsagePeriod
import period.Period
import app.calendar.CalendarDate

sealed interface UsageContext {
    val property: Property
    val meter: SmartMeterPoint
    val account: Account

    /**
     * Requires a non-null device id and a live data window, unlike ZallaRiaContext, whose device
     * id may be null.
     */
    data class LiveUsageContext(
        override val property: Property,
        override val meter: SmartMeterPoint,
        override val account: Account,
        val timeZone: TimeZone,
        val deviceId: String,
        val liveDataWindow: UsagePeriod
    ) : UsageContext {
        override fun toString(): String {
            return "Live(property=$property, meter=$meter, account=$account, timeZone=$timeZone, deviceId=$deviceId, liveDataWindow=$liveDataWindow)"
        }
    }

    /**
     * Holds a calendar period and the chosen period type, and its deviceId may be null. Its
     * toString labels it Smart.
     */
    data class ZallaRiaContext(
        override val property: Property,
        override val meter: SmartMeterPoint,
        override val account: Account,
        val timeZone: TimeZone,
        val deviceId: String?,
        val timePeriod: Period<CalendarDate>,
        val timePeriodSelection: CalendarPeriodType
    ) : UsageContext {
        override fun toString(): String {
            return "Smart(property=$property, meter=$meter, account=$account, timeZone=$timeZone, deviceId=$deviceId, timePeriod=$timePeriod, timePeriodSelection=$timePeriodSelection)"
        }
    }
}
