package talletec

import app.money2.Money

/** The amount paid now: the next payment. */
internal val RecommendedPaymentDetails.currentAmount: Money
    get() = nextPayment

/** The amount suggested instead. */
internal val RecommendedPaymentDetails.recommendedAmount: Money
    get() = recommendedPayment
