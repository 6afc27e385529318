/*
 * Holds the per-device decisions used to build the settings menu. These cover which disconnect
 * popup to show, which smart control title and description apply, and whether the smart control
 * and charging items appear. Each rule is a check on the device type, the market or the state. The
 * only stored value is one shared default popup.
 */
package device.settings

import welbenia.WelbeNia
import app.market.Market
import app.market.Market as Region
import app.device.ItemConfirmationPopup
import app.device.SettingsItem
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import galnovel.PromoStateChecks
import app.thermostat.FlexThermostat
import app.devices.flex.FlexElectricVehicle

object DeviceSettingsRules {

    /**
     * One instance is reused for every device that gets the plain popup.
     */
    private val DEFAULT_POPUP = ItemConfirmationPopup(
        title = ItemConfirmationPopup.PopupTitle.DeAuthTitle,
        descriptionParts = emptyList(),
        affirmativeButton = ItemConfirmationPopup.AffirmativeButton.DeAuthConfirmButton,
    )

    /**
     * Only a WelbeNia with hasManualDisconnect gets a popup with an extra description part. Every
     * other device gets DEFAULT_POPUP, which has the same title and button but no description.
     */
    fun confirmationFor(
        device: FentaNiaDevice,
    ): ItemConfirmationPopup =
        when (device) {
            is WelbeNia -> {
                if (device.hasManualDisconnect) {
                    ItemConfirmationPopup(
                        title = ItemConfirmationPopup.PopupTitle.DeAuthTitle,
                        descriptionParts = listOf(ItemConfirmationPopup.DescriptionPart.TeslaInverterDeAuthDescription),
                        affirmativeButton = ItemConfirmationPopup.AffirmativeButton.DeAuthConfirmButton,
                    )
                } else {
                    DEFAULT_POPUP
                }
            }

            else -> DEFAULT_POPUP
        }

    /**
     * Vehicles get a market-specific description for Germany, New Zealand and Great Britain, and a
     * generic one in any other market. Every other device gets the smart control description.
     */
    fun connectionTypeFor(
        device: FentaNiaDevice,
        kraken: Market,
    ): SettingsItem.Description =
        when (device) {
            is FlexElectricVehicle -> when (kraken) {
                Region.Germany -> SettingsItem.Description.TormeVikGermanyDescription
                Region.NewZealand -> SettingsItem.Description.TormeVikNewZealandDescription
                Region.GreatBritain -> SettingsItem.Description.TormeVikGreatBritainDescription
                else -> SettingsItem.Description.TormeVikDescription
            }

            else -> SettingsItem.Description.SmartControlDescription
        }

    fun deviceKindFor(
        device: FentaNiaDevice,
    ): SettingsItem.Title =
        when (device) {
            is FlexElectricVehicle -> SettingsItem.Title.TormeVikTitle
            else -> SettingsItem.Title.SmartControlTitle
        }

    fun supportsCharging(
        device: FentaNiaDevice,
    ): Boolean =
        when (device) {
            is FlexElectricVehicle -> true
            else -> false
        }

    // Shown only for vehicles and thermostats that are neither in a final state nor retired.
    fun isChargingPromptVisible(
        device: FentaNiaDevice,
        deviceState: SmartControlState?,
    ): Boolean {

        // A null state counts as neither final nor retired. So a compatible device with no known
        // state still returns true.
        val isFinalState = deviceState != null &&
            PromoStateChecks.isFinalState(deviceState)

        val isRetired = deviceState == SmartControlState.Retired

        val isDeviceCompatible = device is FlexElectricVehicle
            || device is FlexThermostat

        return !isFinalState &&
            !isRetired &&
            isDeviceCompatible
    }
}
