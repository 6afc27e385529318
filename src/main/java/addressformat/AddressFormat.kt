package addressformat

/**
 * A country's address form: its fields, in the order they are shown.
 */
interface AddressFormSource {
    val fields: List<AddressField>
}

/**
 * One field of an address form, whether it must be filled, and how its value is labelled.
 */
data class AddressField(
    val required: Boolean,
    val kind: AddressFieldKind,
    val options: AddressFieldOptions?,
)

/** What an address field holds. */
enum class AddressFieldKind {
    AddressLine1,
    AddressLine2,
    PostalCode,
    Locality,
    SortingCode,
}

/**
 * How a field is named in the country (category) and whether that name follows the value
 * (valueAfter).
 */
data class AddressFieldOptions(
    val valueAfter: Boolean,
    val category: AddressFieldCategory,
)

/** The name a country gives an address field. */
enum class AddressFieldCategory {
    Postal,
    City,
    Cedex,
}
