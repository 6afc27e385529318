/*
 * Implements DeviceSettingsItems with a buildSections that always throws a RuntimeException, so
 * building the menu through it fails at once with a message about dependency injection. The item
 * factories inherited from the interface are not overridden and still work.
 */
package device.settings

import app.market.Market
import app.device.SettingsMenuSection
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaExternalLinks
import app.tormevik.model.FentaNiaProductDetails

object UnavailableDeviceSettings : DeviceSettingsItems {
    override fun buildSections(
        kraken: Market,
        externalLinks: FentaNiaExternalLinks?,
        productDetails: FentaNiaProductDetails?,
        accountNumber: String,
        device: FentaNiaDevice,
        deviceState: SmartControlState?,
    ): List<SettingsMenuSection> {
        throw RuntimeException(
            "Provide a @ClientDependency annotated FlexDeviceSettingsUseCase in DI to use this feature"
        )
    }
}
