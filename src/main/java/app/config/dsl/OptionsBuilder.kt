/*
 * Gathers options and builds an AccountMissingDataUiConfiguration from them. The three flags and
 * web mode can only be switched on, while the payload link can be set or cleared with null.
 * fromConfig reverses build by seeding a builder from an existing configuration.
 */
package app.config.dsl

import app.ui.config.AccountMissingDataUiConfiguration
import uri.Uri2

class OptionsBuilder {

    private var flagOne = false
    private var payload: Uri2? = null
    private var flagTwo = false
    private var flagThree = false
    /**
     * Stored as PlatformType but built as a boolean: Web gives true and Native gives false, and
     * fromConfig maps the boolean back.
     */
    private var mode: PlatformType = PlatformType.Native

    fun setPayload(link: Uri2?) {
        payload = link
    }

    fun enableFlagOne() {
        flagOne = true
    }

    fun enableFlagTwo() {
        flagTwo = true
    }

    fun enableFlagThree() {
        flagThree = true
    }

    fun useWebMode() {
        mode = PlatformType.Web
    }

    fun build() = AccountMissingDataUiConfiguration(
        flagOne,
        payload,
        flagTwo,
        flagThree,
        mode == PlatformType.Web
    )

    companion object {
        fun fromConfig(configuration: AccountMissingDataUiConfiguration) = OptionsBuilder().apply {
            flagOne = configuration.showBrisaTec
            setPayload(configuration.missingDataUrl)
            flagTwo = configuration.showDalreVio
            flagThree = configuration.clientSupportsSmartMeters
            mode = if (configuration.updateDalreVioOnWeb) PlatformType.Web else PlatformType.Native
        }
    }
}
