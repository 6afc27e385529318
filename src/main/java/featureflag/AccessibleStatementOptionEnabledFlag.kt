/*
 * Declares the flag keyed "accessible_statement_option_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object AccessibleStatementOptionEnabledFlag : FeatureFlag(name = "accessible_statement_option_enabled", defaultValue = false)
