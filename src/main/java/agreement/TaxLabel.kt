/*
 * A serializable tax label; renaming a constant changes its serialized form, since names are
 * encoded as they stand.
 */
package agreement

import kotlinx.serialization.Serializable

@Serializable
enum class TaxLabel {
    VAT, GST, Taxes
}
