package legal.documents

import app.document.Document
import app.document.DocumentType
import app.electricity.query.GetElectricityFactLabelsQuery
import app.electricity.query.GetLegalDocumentsQuery
import app.energy.EFLLanguage
import app.energy.LegalDocumentLanguageOption
import app.net.Uri
import energy.octopus.network.model.ServiceProvider

/**
 * The legal documents' language for a language code: Spanish for "es", English otherwise.
 */
internal fun String.toLanguageCode(): LegalDocumentLanguageOption =
    if (equals("es", ignoreCase = true)) LegalDocumentLanguageOption.SPANISH else LegalDocumentLanguageOption.ENGLISH

/**
 * The electricity fact labels' language for a language code: Spanish for "es", English otherwise.
 */
internal fun String.toLanguage(): EFLLanguage =
    if (equals("es", ignoreCase = true)) EFLLanguage.ES else EFLLanguage.EN

/**
 * Each document is kept only if its link is present, in a fixed order: prepaid disclosure
 * statement, terms of service, terms of use, your rights as a customer.
 */
internal fun GetLegalDocumentsQuery.Data.toLegalDocumentUrls(): List<Document> = listOfNotNull(
    legalDocuments?.prepaidDisclosureStatement?.url?.let {
        Document(DocumentType.UsDocumentType.PrepaidDisclosureStatement, Uri.parse(it))
    },
    legalDocuments?.termsOfService?.url?.let {
        Document(DocumentType.UsDocumentType.TermsOfService, Uri.parse(it))
    },
    legalDocuments?.termsOfUse?.url?.let {
        Document(DocumentType.UsDocumentType.TermsOfUse, Uri.parse(it))
    },
    legalDocuments?.yourRightsAsACustomer?.url?.let {
        Document(DocumentType.UsDocumentType.YourRightsAsACustomer, Uri.parse(it))
    },
)

/**
 * One electricity fact label document per label that has a link.
 */
internal fun GetElectricityFactLabelsQuery.Data.toEflDocuments(): List<Document> =
    efls.orEmpty().mapNotNull { efl ->
        efl?.url?.let { Document(DocumentType.UsDocumentType.ElectricityFactLabel, Uri.parse(it)) }
    }

/**
 * The GraphQL service provider of the same name; [ServiceProvider.UnitedStates.UNKNOWN] gives
 * [app.energy.ServiceProvider.UNKNOWN__].
 */
internal fun ServiceProvider.UnitedStates.toServiceProvider(): app.energy.ServiceProvider =
    app.energy.ServiceProvider.fromRawValue(name)
