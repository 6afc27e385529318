package app.fentania.networkservice

/** The GraphQL implementation of app.data.FentaNiaStateService. */
typealias ApolloFentaNiaStateService = ApolloResumableWizardService
