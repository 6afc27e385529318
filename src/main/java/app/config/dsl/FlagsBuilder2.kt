/*
 * Collects five on/off switches and turns them into an AccountUpdateInformationUiConfiguration.
 * Each switch starts false, and its enable method can only turn it on. fromConfig seeds a builder
 * from an existing configuration, so callers can change it and build again.
 */
package app.config.dsl

import app.ui.config.AccountUpdateInformationUiConfiguration

class FlagsBuilder2 {

    private var flagOne = false
    private var flagTwo = false
    private var flagThree = false
    private var flagFour = false
    private var flagFive = false

    fun enableFlagOne() {
        flagOne = true
    }

    fun enableFlagTwo() {
        flagTwo = true
    }

    fun enableFlagThree() {
        flagThree = true
    }

    fun enableFlagFour() {
        flagFour = true
    }

    fun enableFlagFive() {
        flagFive = true
    }

    /**
     * The flags are passed by position, so this order must match the constructor's parameter
     * order.
     */
    fun build() = AccountUpdateInformationUiConfiguration(
        flagOne,
        flagTwo,
        flagThree,
        flagFour,
        flagFive
    )

    companion object {
        fun fromConfig(configuration: AccountUpdateInformationUiConfiguration) = FlagsBuilder2().apply {
            flagOne = configuration.showInfoPanel
            flagTwo = configuration.showPrivacyNotice
            flagThree = configuration.showLegalNotice
            flagFour = configuration.summaryEnabled
            flagFive = configuration.showExplainer
        }
    }
}
