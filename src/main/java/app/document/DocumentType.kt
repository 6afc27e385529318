/*
 * Groups document kinds under one sealed interface split into a US enum and a French enum, so a
 * when over DocumentType can be exhaustive; each constant passes a fixed analyticsTag string to
 * its enum constructor.
 */
package app.document

sealed interface DocumentType {
    val analyticsTag: String

    enum class UsDocumentType(override val analyticsTag: String) : DocumentType {
        ElectricityFactLabel("us_efl"),
        PrepaidDisclosureStatement("us_pds"),
        TermsOfService("us_tos"),
        TermsOfUse("us_tou"),
        YourRightsAsACustomer("us_yrac");
    }

    enum class FrenchDocumentType(override val analyticsTag: String) : DocumentType {
        AgreementCertificate("fr_agreement_certificate"),
        PaymentSchedule("fr_payment_schedule"),
        ProofOfResidence("fr_proof_of_residence"),
        TariffGrid("fr_tariff_grid"),
        TermsAndConditions("fr_terms_and_conditions");
    }
}
