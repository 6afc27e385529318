package billing.data

/** The billing repository, under the package the legacy billing view model names. */
typealias BillingRepository = billing.BillingRepository
