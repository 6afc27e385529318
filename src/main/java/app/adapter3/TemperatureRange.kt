/*
 * Holds optional lower and upper bounds, each pairing a type name with a Temperature.
 */
package app.adapter3

import com.apollographql.apollo.api.Fragment

data class TemperatureRange (val minimum: Minimum?, val maximum: Maximum?) : Fragment.Data {
	data class Minimum (val __typename: String, val temperature: Temperature)
	data class Maximum (val __typename: String, val temperature: Temperature)
}
