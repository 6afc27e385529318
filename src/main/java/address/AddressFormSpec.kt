/*
 * Declares one fixed address form layout as an AddressFormSource: five fields in display order,
 * three required and two optional, with postal code, locality and sorting code tagged by category.
 * Its field list is identical to AddressFormSpecAlt's; only the code constant differs.
 */
package address

import addressformat.AddressField
import addressformat.AddressFieldCategory
import addressformat.AddressFieldKind
import addressformat.AddressFieldOptions
import addressformat.AddressFormSource

internal object AddressFormSpec: AddressFormSource {
    /**
     * Not an override, so AddressFormSource does not declare it; callers must reach it through
     * this object directly.
     */
    val code: String = "YT"
    /**
     * A getter, not a stored list, so every read builds a new list; required fields are
     * AddressLine1, PostalCode and Locality.
     */
    override val fields: List<AddressField>
        get() = listOf(
            AddressField(required = true, kind = AddressFieldKind.AddressLine1, options = null),
            AddressField(required = false, kind = AddressFieldKind.AddressLine2, options = null),
            AddressField(required = true, kind = AddressFieldKind.PostalCode, options = AddressFieldOptions(valueAfter = false, category = AddressFieldCategory.Postal)),
            AddressField(required = true, kind = AddressFieldKind.Locality, options = AddressFieldOptions(valueAfter = false, category = AddressFieldCategory.City)),
            AddressField(required = false, kind = AddressFieldKind.SortingCode, options = AddressFieldOptions(valueAfter = false, category = AddressFieldCategory.Cedex)),
        )
}
