package app.adapter3

/**
 * Either bound may be missing; a present bound always carries a Temperature.
 */
data class TemperatureRange (val minimum: Minimum?, val maximum: Maximum?) : M4.I_2.a_2 {
	data class Minimum (val __typename: String, val temperature: Temperature)
	data class Maximum (val __typename: String, val temperature: Temperature)
}
