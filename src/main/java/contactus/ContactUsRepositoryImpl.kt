package contactus

/** The contact-us repository under the names the DI module (app/di4 ServiceProvidersModule) builds it by. */
typealias ContactUsRepository = app.selection2.WizardSelectionRepository

typealias ContactUsRepositoryImpl = app.selection2.WizardSelectionRepositoryImpl
