package app.contactfields

/** The contact fields use case, under the name the contact details view model uses. */
typealias ContactFieldsDataUseCase = contactfields.ContactFieldsDataUseCase
