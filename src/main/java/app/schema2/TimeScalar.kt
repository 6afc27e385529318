/*
 * Maps the GraphQL Time scalar onto the class name kotlinx.datetime.LocalTime.
 */
package app.schema2

import com.apollographql.apollo.api.CustomScalarType


class TimeScalar {
  companion object {
    val definition = CustomScalarType("Time", "kotlinx.datetime.LocalTime")
  }
}
