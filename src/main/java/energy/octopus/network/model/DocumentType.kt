/*
 * Classifies documents by type, and each type carries a short analytics tag string; the US
 * documents form an enum whose constants each supply a fixed tag.
 */
package energy.octopus.network.model

sealed interface DocumentType {
    val analyticsTag: String

    enum class UnitedStatesDocumentType(override val analyticsTag: String) : DocumentType {
        YourRightsAsACustomer("us_yrac"),
        TermsOfService("us_tos"),
        PrepaidDisclosureStatement("us_pds"),
        TermsOfUse("us_tou"),
        ElectricityFactLabel("us_efl");
    }
}
