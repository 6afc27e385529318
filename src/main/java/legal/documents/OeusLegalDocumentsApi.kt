package legal.documents

/**
 * The US legal documents service.
 */
typealias OeusLegalDocumentsApi = UsLegalDocumentsApi
