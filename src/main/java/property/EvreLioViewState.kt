/*
 * Holds an enabled flag, the property list and the selected property, which may be null.
 */
package property

data class EvreLioViewState(
  val isEnabled: Boolean,
  val selectedProperty: Property?,
  val properties: List<Property>,
) {
  data class Property(
    val id: String,
    val address: String,
    val postcode: String,
  )
}
