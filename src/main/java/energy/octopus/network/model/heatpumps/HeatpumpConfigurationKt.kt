@file:JvmName("HeatpumpConfigurationKt")

package energy.octopus.network.model.heatpumps

import java.time.DayOfWeek

val List<ZigbeeSensor>.requiresAttention: Boolean get() =
    any { it.requiresAttention }

/**
 * Returns the array index used by the heatpump for the schedules.
 */
internal fun DayOfWeek.heatpumpSchedulesFirmwareIndex() = when(this) {
    // Sunday-first 0..6, unlike DayOfWeek.value, which runs Monday=1 to Sunday=7.
    DayOfWeek.SUNDAY -> 0
    DayOfWeek.MONDAY -> 1
    DayOfWeek.TUESDAY -> 2
    DayOfWeek.WEDNESDAY -> 3
    DayOfWeek.THURSDAY -> 4
    DayOfWeek.FRIDAY -> 5
    DayOfWeek.SATURDAY -> 6
    else -> throw IllegalArgumentException("Invalid day of week")
}


internal fun List<HeatpumpZone.SlotSetting>.isTheSameAs(other: List<HeatpumpZone.SlotSetting>): Boolean {
    // List equality, so slot order matters.
    return this == other
}

/**
 * Cuts the string form after the first decimal digit, without rounding.
 */
fun Double.toOneDecimalPlace(): String {
    var stringValue = this.toString()
    if (stringValue.indexOf(".") > 0) {
        // Keeps one character after the dot: 21.78 gives "21.7", -0.95 gives "-0.9".
        stringValue = stringValue.substring(0, stringValue.indexOf(".") + 2)
    }

    return stringValue
}
