package billing

/** The actions of the billing screen, as the legacy billing view model names them. */
typealias BillsAction = BillingAction
