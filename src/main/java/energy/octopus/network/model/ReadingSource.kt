/*
 * Classifies where a reading came from; in UnitedKingdom, only ESTIMATE has isEstimate true, taken
 * from its constructor flag.
 */
package energy.octopus.network.model

sealed interface ReadingSource {
    val isEstimate: Boolean

    enum class UnitedKingdom(private val estimate: Boolean) : ReadingSource {
        ESTIMATE(true),
        CUSTOMER(false),
        SMART_METER(false),
        OTHER(false);

        override val isEstimate: Boolean
            get() {
                return estimate
            }
    }
}
