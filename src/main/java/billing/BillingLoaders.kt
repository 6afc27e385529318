package billing

/**
 * The billing screen's loaders under the names its view model pieces give them: the billing
 * history pager, the transaction history pager and the payment schedule loader (the billing DI
 * passes these three use cases in those places).
 */
typealias BillingNavigator = PaymentScheduleFetcher

typealias BillingAnalytics = FetchTransactionsUseCase

typealias BillingCallbacks = FetchPaymentScheduleUseCase

/** The same three loaders under the names the ledger-loaded billing state gives them. */
typealias FetchBillingHistory = PaymentScheduleFetcher

typealias FetchTransactionHistory = FetchTransactionsUseCase

typealias FetchPaymentSchedules = FetchPaymentScheduleUseCase

/** The same loaders under the names the billing refresh gives them. */
typealias FetchPaymentPlans = FetchTransactionsUseCase

typealias FetchLedgers = FetchPaymentScheduleUseCase

/** The repository of pending payments and transactions, as the billing refresh names it. */
typealias PendingPaymentsRepository = TransactionRepository
