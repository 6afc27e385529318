/*
 * Chooses a rule object for a device based on the currently selected market. Three markets each
 * have their own device check, and any other market gets DefaultRule whatever the device is. Only
 * ElraRio, and in Spain also WelbeNia, get a rule that differs from the market's fallback.
 */
package garnevik

import app.devices2.Device
import app.elrario.ElraRio
import welbenia.WelbeNia
import app.tormevik.model.BatteryRule
import app.tormevik.model.DomainBase
import app.tormevik.model.DefaultRule
import app.tormevik.model.StorageRule
import app.tormevik.model.StandardRule
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market

class SelectionBasedDeviceRuleResolver(
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : FentaNiaDeviceRuleResolver {
    /**
     * The selected market is read on every call, so a change of selection affects the next
     * resolve.
     */
    override fun resolve(fentaNiaDevice: Device): DomainBase =
        when (krakenSelectionRepository.getSelectedKraken()) {
            is Market.GreatBritain -> selectRuleForBatteryMode(fentaNiaDevice)
            is Market.UnitedStates.Texas -> selectRuleForStorageMode(fentaNiaDevice)
            is Market.Spain -> selectRuleForInverterMode(fentaNiaDevice)
            else -> DefaultRule
        }

    private fun selectRuleForBatteryMode(fentaNiaDevice: Device): DomainBase =
        if (fentaNiaDevice is ElraRio) {
            StorageRule
        } else {
            StandardRule
        }

    private fun selectRuleForStorageMode(fentaNiaDevice: Device): DomainBase =
        if (fentaNiaDevice is ElraRio) {
            BatteryRule
        } else {
            DefaultRule
        }

    /**
     * Example: a WelbeNia device gets StorageRule here, but the same device in Great Britain gets
     * StandardRule and in Texas gets DefaultRule.
     */
    private fun selectRuleForInverterMode(fentaNiaDevice: Device): DomainBase =
        if (fentaNiaDevice is ElraRio || fentaNiaDevice is WelbeNia) {
            StorageRule
        } else {
            StandardRule
        }
}
