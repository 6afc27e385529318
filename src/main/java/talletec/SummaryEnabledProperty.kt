/*
 * Holds a reference to the summaryEnabled property, so callers can read it from any UI
 * configuration.
 */
package talletec

import app.ui.config.UpdateBankDetailsUiConfiguration

internal val SummaryEnabledProperty = UpdateBankDetailsUiConfiguration::summaryEnabled
