/*
 * Models charge preferences as a sealed hierarchy, each tagged with a ChargeState title. A time
 * preference snaps a requested time of day into a range on a step grid. Percentage preferences
 * clamp and floor a value with a shared companion helper. All the helpers are pure, so callers can
 * resolve a value before building the data class.
 */
package app.charge

import dm.TimeOfDay
import kotlinx.datetime.DateTimePeriod as TimeStep
import androidx.core.math.MathUtils
import kotlin.ranges.ClosedRange as Range

public sealed class ChargePreference {
    abstract val title: ChargeState

    public data class BoundedTimePreference(
        override val title: ChargePreference.ChargeState,
        val currentTime: TimeOfDay,
        val range: Range<TimeOfDay>,
        val step: TimeStep,
    ) : ChargePreference() {
        public companion object {
            private fun clampToRange(
                time: TimeOfDay,
                range: Range<TimeOfDay>
            ): Int = MathUtils.clamp(
                time.toSecondOfDay(),
                range.start.toSecondOfDay(),
                range.endInclusive.toSecondOfDay()
            )

            /**
             * Counts only the hours, minutes and seconds parts of the period, so a step such as 15
             * minutes becomes 900.
             */
            private fun stepToSeconds(step: TimeStep): Int = step.hours * 3600 + step.minutes * 60 + step.seconds

            // Rounds to the nearest step counted from the range start; a rounded-up value is kept inside the range.
            private fun snapToStep(
                clampedSeconds: Int, range: Range<TimeOfDay>, stepSeconds: Int
            ): Int {
                val rangeStartSeconds = range.start
                    .toSecondOfDay()
                val rangeEndSeconds = range.endInclusive
                    .toSecondOfDay()
                // Integer division floors the offset from the range start to a whole number of
                // steps. With 08:00–10:00, a 900-second step and 08:08 (29280), the offset is 480,
                // so snapped stays 28800.
                val snapped = rangeStartSeconds + ((clampedSeconds - rangeStartSeconds) / stepSeconds) * stepSeconds
                val nextStep = snapped + stepSeconds
                // Ties go down. In the 08:08 case, 480 is more than 420, so the result rounds up
                // to 29700, which is 08:15.
                return if (clampedSeconds - snapped <= nextStep - clampedSeconds) {
                    snapped
                } else {
                    // The next step can pass the range end. With an end of 08:40 (31200), a
                    // clamped 31200 gives snapped 30600 and next 31500, and this clamps back to
                    // 31200.
                    MathUtils.clamp(
                        nextStep,
                        rangeStartSeconds,
                        rangeEndSeconds
                    )
                }
            }

            public fun resolveTime(
                providedTime: TimeOfDay,
                range: Range<TimeOfDay>,
                step: TimeStep
            ): TimeOfDay {
                val stepSeconds = stepToSeconds(step)
                // This guard keeps snapToStep from dividing by zero or stepping backwards; the
                // range start is returned instead.
                if (stepSeconds <= 0) {
                    return range.start
                }
                val clampedSeconds = clampToRange(providedTime, range)
                val snappedSeconds = snapToStep(clampedSeconds, range, stepSeconds)
                return TimeOfDay.fromSecondOfDay(snappedSeconds)
            }
        }
    }

    public sealed class ChargeState {
        public data object AbsoluteCharge : ChargePreference.ChargeState()

        public data object TopUpCharge : ChargePreference.ChargeState()

        public data object ReadyByTime : ChargePreference.ChargeState()
    }

    public sealed class PercentagePreference(
        override val title: ChargePreference.ChargeState,
        open val currentPercentage: Int,
        open val range: Range<Int>,
        open val step: Int
    ) : ChargePreference() {

        public companion object PercentageCompanion {
            /**
             * Clamps the value into the range, then floors it to a multiple of step counted from
             * zero, not from the range start. With 20..100 and step 5, 123 becomes 100 and 47
             * becomes 45. A step of zero makes the division throw ArithmeticException.
             */
            public fun snapValue(
                providedValue: Int,
                range: Range<Int>,
                step: Int
            ): Int = MathUtils.clamp(
                providedValue,
                range.start,
                range.endInclusive
            ) / step * step
        }

        public data class Absolute(
            override val title: ChargePreference.ChargeState,
            override val currentPercentage: Int,
            override val range: Range<Int>,
            override val step: Int
        ) : app.charge.ChargePreference.PercentagePreference(title, currentPercentage, range, step)

        public data class Relative(
            override val title: ChargePreference.ChargeState,
            override val currentPercentage: Int,
            override val range: Range<Int>,
            override val step: Int
        ) : app.charge.ChargePreference.PercentagePreference(title, currentPercentage, range, step)
    }
}
