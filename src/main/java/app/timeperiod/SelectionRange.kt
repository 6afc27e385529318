/*
 * Holds a DurationStepRange either bare or tagged with a semantic name such as Today or Yesterday,
 * so callers can read range through the shared property whichever variant they get. The toString
 * overrides give short labels, while data-class equality still compares every constructor field.
 */
package app.timeperiod

sealed interface SelectionRange {
    val range: DurationStepRange

    data class RangeOnly(override val range: DurationStepRange) : SelectionRange {
        override fun toString(): String {
            return "Range(range=$range)"
        }
    }

    data class SemanticRange(
        val name: SemanticRangeName, override val range: DurationStepRange
    ) : SelectionRange {
        override fun toString(): String {
            return "Semantic(name=$name, range=$range)"
        }

        /**
         * Sealed, so a when over the name can cover Today and Yesterday exhaustively within this
         * module.
         */
        sealed class SemanticRangeName {
            data object TodayName : SemanticRangeName() {
                override fun toString(): String {
                    return "Today"
                }
            }

            data object YesterdayName : SemanticRangeName() {
                override fun toString(): String {
                    return "Yesterday"
                }
            }
        }
    }
}
