package agreement

/**
 * Pairs each time-of-use band with its upper-snake-case bucket name.
 */
enum class TimeBand(val value: String) {
    OffPeak("OFF_PEAK"),
    Peak("PEAK"),
    Shoulder("SHOULDER"),
}
