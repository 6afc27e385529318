package legal.documents

/**
 * The France legal documents service, as the agreement documents call it.
 */
typealias LegalDocumentsApi = FranceLegalDocumentsApi
