package app.account.models

import app.banking.MaximumRefundReasonChoices

// Property-style access to the refund eligibility query's values, named after the response
// fields, for the generated adapters; each reads the matching getter.

val DirectSource.accountNumber: String get() = getAccountNumber()

val DirectSource.Data.account: DirectSource.Account? get() = getAccount()

val DirectSource.Account.requestRefundEligibility: DirectSource.RequestRefundEligibility? get() = getRequestRefundEligibility()
val DirectSource.Account.maximumRefund: DirectSource.MaximumRefund? get() = getMaximumRefund()
val DirectSource.Account.number: String? get() = getNumber()
val DirectSource.Account.__typename: String get() = getTypename()

val DirectSource.RequestRefundEligibility.canRequestRefund: Boolean get() = getCanRequestRefund()
val DirectSource.RequestRefundEligibility.reason: String? get() = getReason()

val DirectSource.MaximumRefund.amount: Int? get() = getAmount()
val DirectSource.MaximumRefund.recommendedBalance: Int? get() = getRecommendedBalance()
val DirectSource.MaximumRefund.reasonToRecommendAmount: MaximumRefundReasonChoices? get() = getReasonToRecommendAmount()
