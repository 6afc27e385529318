package talletec

import app.ui.config.PaymentUiConfiguration

/** Reference to the configuration's usePaymentAdequacy flag. */
internal val usePaymentAdequacyProperty = PaymentUiConfiguration::usePaymentAdequacy
