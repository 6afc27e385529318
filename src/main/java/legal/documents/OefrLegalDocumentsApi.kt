package legal.documents

/**
 * The France legal documents service.
 */
typealias OefrLegalDocumentsApi = FranceLegalDocumentsApi
