package talletec

import app.directdebit.model.PaymentAdequacyDetails
import app.money2.Money

/** The ongoing payment the adequacy check recommends. */
internal val PaymentAdequacyDetails.recommendedPayment: Money?
    get() = ongoing

/** The lowest payment the adequacy check allows: the total it recommends. */
internal val PaymentAdequacyDetails.minimumPayment: Money?
    get() = total
