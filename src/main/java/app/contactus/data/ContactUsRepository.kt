package app.contactus.data

/** The contact-us repository under the name the DI module (app/di4 ViewModelFactoryModule) reads it by. */
typealias ContactUsRepository = app.selection2.WizardSelectionRepository
