package app.energy.control

import com.apollographql.apollo.api.CustomScalarType

class IntType {
  companion object {
    /**
     * "Int" is paired with kotlin.Int, the 32-bit Kotlin integer.
     */
    val intType = CustomScalarType("Int", "kotlin.Int")
  }
}
