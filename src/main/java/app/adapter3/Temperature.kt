/*
 * Holds an optional numeric temperature reading together with its required unit.
 */
package app.adapter3

import com.apollographql.apollo.api.Fragment
import app.energy.control.TemperatureUnit

data class Temperature (val value: Double?, val unit: TemperatureUnit) : Fragment.Data
