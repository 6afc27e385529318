/*
 * Declares a fixed address form layout as an AddressFormSource, listing five fields in display
 * order; AddressLine1, PostalCode and Locality are required, while AddressLine2 and SortingCode
 * are optional. The fields match AddressFormSpec exactly, with only the code value differing.
 */
package address

import addressformat.AddressField
import addressformat.AddressFieldCategory
import addressformat.AddressFieldKind
import addressformat.AddressFieldOptions
import addressformat.AddressFormSource

internal object AddressFormSpecAlt: AddressFormSource {
    /**
     * Has no override modifier, so it is not part of AddressFormSource and is only visible on this
     * object.
     */
    val code: String = "BL"
    /**
     * Recomputed on each access; the two address lines carry no options, the other three each set
     * valueAfter to false.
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
