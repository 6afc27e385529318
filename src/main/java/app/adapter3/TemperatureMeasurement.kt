/*
 * Holds an optional measured temperature value and the unit it is expressed in.
 */
package app.adapter3

import com.apollographql.apollo.api.Fragment
import app.energy.control.TemperatureUnit

data class TemperatureMeasurement (val value: Double?, val unit: TemperatureUnit) : Fragment.Data
