package agreement

/**
 * A unit rate known by its name only, with no time window.
 */
data class NamedRate(
    val name: String,
    val price: UnitRate,
)
