/*
 * Maps the GraphQL Time scalar to kotlinx.datetime.LocalTime; type returns the same instance.
 */
package app.energy.control

import com.apollographql.apollo.api.CustomScalarType

class TimeType {
  companion object {
      val type: CustomScalarType get() = time
    val time = CustomScalarType("Time", "kotlinx.datetime.LocalTime")
  }
}
