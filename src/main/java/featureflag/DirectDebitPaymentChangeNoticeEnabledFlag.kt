/*
 * Declares the flag keyed "direct_debit_payment_change_notice_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object DirectDebitPaymentChangeNoticeEnabledFlag : FeatureFlag("direct_debit_payment_change_notice_enabled", defaultValue = false)
