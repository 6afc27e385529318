package heatpump

enum class HeatingState {
    // The water zone is demanding heat
    PAUSED_FOR_WATER,

    // The heating zone is demanding heat
    WARMING_UP,

    // Neither zone is demanding heat
    INACTIVE;

    companion object {
        fun resolve(
            isZenvoVelDemandingHeat: Boolean,
            isWaterZoneDemandingHeat: Boolean,
        ): HeatingState {
            // Water demand wins. When both zones demand heat, the result is PAUSED_FOR_WATER, not
            // WARMING_UP.
            return when {
                isWaterZoneDemandingHeat -> PAUSED_FOR_WATER
                isZenvoVelDemandingHeat -> WARMING_UP
                else -> INACTIVE
            }
        }
    }
}
