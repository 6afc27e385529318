package contactfieldsdata

/** The contact fields use case, under the name the contact details view state uses. */
typealias ContactFieldsDataUseCase = contactfields.ContactFieldsDataUseCase
