/*
 * Maps Apollo response data to app documents. extractEflUrl throws IllegalStateException when
 * agreements is null and NoSuchElementException when no edge has a product code.
 */
package legal.documents

import app.agreements.GetLegalDocumentsQuery
import app.agreements.GetProductCodeForAgreementQuery
import app.document.Document
import app.document.DocumentType
import app.net.Uri

// Returns the first product code found among the agreement edges.
internal fun GetProductCodeForAgreementQuery.Data.extractEflUrl(): String =
    checkNotNull(agreements).edges.firstNotNullOf { it?.node?.product?.code }

internal fun GetLegalDocumentsQuery.LegalDocumentsData.toLegalDocuments(): List<Document> {
    // Terms and conditions use documentUrl while the other four use temporaryUrl; a missing object
    // or URL leaves that entry null.
    val termsAndConditions = fraTermsAndConditionsForProduct?.documentUrl?.let {
        Document(DocumentType.FrenchDocumentType.TermsAndConditions, Uri.parse(it))
    }
    val agreementCertificate = agreementCertificate?.temporaryUrl?.let {
        Document(DocumentType.FrenchDocumentType.AgreementCertificate, Uri.parse(it))
    }
    val paymentSchedule = paymentSchedule?.temporaryUrl?.let {
        Document(DocumentType.FrenchDocumentType.PaymentSchedule, Uri.parse(it))
    }
    val proofOfResidence = proofOfResidence?.temporaryUrl?.let {
        Document(DocumentType.FrenchDocumentType.ProofOfResidence, Uri.parse(it))
    }
    val tariffGrid = tariffGrid?.temporaryUrl?.let {
        Document(DocumentType.FrenchDocumentType.TariffGrid, Uri.parse(it))
    }

    // listOfNotNull drops absent entries and keeps this fixed order; with only a certificate and
    // tariff grid present the result is [AgreementCertificate, TariffGrid], and with none it is
    // empty.
    return listOfNotNull(
        termsAndConditions,
        agreementCertificate,
        paymentSchedule,
        proofOfResidence,
        tariffGrid,
    )
}
