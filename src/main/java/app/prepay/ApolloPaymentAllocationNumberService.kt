package app.prepay

/** The DI module's name for the prepay card-number service, which lives in app.meters. */
typealias ApolloPaymentAllocationNumberService = app.meters.ApolloPaymentAllocationNumberService
