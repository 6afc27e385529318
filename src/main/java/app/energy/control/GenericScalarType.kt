package app.energy.control

class GenericScalarType {
  companion object {
    /**
     * Paired with kotlin.Any, unlike the other scalars here, which name concrete types.
     */
    val genericScalar = M4.D_2("GenericScalar", "kotlin.Any")
  }
}
