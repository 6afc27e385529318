package energy.usage

import app.units.Temperature
import time.CalendarDate

/** One card of a device's live telemetry: a temperature, a percentage, or a list of power readings. */
sealed interface UsageCard {

    /** The heading a card may show. */
    enum class UsageTitle {
        BatteryPercentage,
        InverterLiveTelemetry,
    }

    /** The label beside a card's value. */
    enum class TelemetryLabel {
        Temperature,
        Currently,
    }

    data class TemperatureUsage(
        val title: UsageTitle?,
        val label: TelemetryLabel,
        val temperature: Temperature?,
    ) : UsageCard

    data class PercentageUsage(
        val title: UsageTitle,
        val label: TelemetryLabel,
        val value: Int,
    ) : UsageCard

    data class UsageList(
        val title: UsageTitle,
        val usageItems: List<FlexDeviceUsageItem>,
        val readAt: CalendarDate?,
    ) : UsageCard
}
