package app.device

import app.dalvetia.LordeRioInfo
import app.devices2.Device
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import app.fentania.repository.SelectionRepository
import app.fentania.repository.SmartControlRepository
import app.lorderio.source.LordeRioInfoProvider
import app.market.Market
import app.property3.Property
import app.property4.PropertyRepository
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.FentaNiaExternalLinks
import app.tormevik.model.FentaNiaProductDetails
import app.tormevik.model.SmartControlState
import device.settings.DeviceSettingsItems
import garnevik.DeauthenticateFentaNiaDeviceUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

// The members the device settings view state reads, over the repositories and models the app has.

/** The device's id as the repositories key it. */
internal val FentaNiaDevice.deviceId: FentaNiaDeviceId get() = toDeviceId()

/** The property the device belongs to: every flex device reports its property id as its description. */
internal val FentaNiaDevice.propertyId: String? get() = description

/** The requested direction of a smart control toggle: true turns smart control on. */
internal val DeviceEvent.ToggleAction.enabled: Boolean get() = togglingOn

/** The market the settings are built for, from the app's market selection. */
internal fun LordeRioInfoProvider.getLordeRioInfo(): LordeRioInfo = getSelectedKraken()

/** The devices' smart control states; a missing map or a device without a state is left out. */
internal fun FentaNiaDeviceSettingsRepository.observeSmartControlStates(
    accountNumber: String,
): Flow<Map<FentaNiaDeviceId, SmartControlState>> =
    devicesSettings(accountNumber).map { states ->
        states.orEmpty().mapNotNull { (id, state) -> state?.let { id to it } }.toMap()
    }

/** Turns smart control of the device on ([enabled]) or off. */
internal suspend fun SmartControlRepository.setSmartControl(
    accountNumber: String,
    deviceId: FentaNiaDeviceId,
    enabled: Boolean,
) {
    if (enabled) enableSmartControl(deviceId) else disableSmartControl(deviceId)
}

/** The device's product details (FAQ link, support email). */
internal fun SelectionRepository.observeProductDetails(device: Device): Flow<FentaNiaProductDetails?> =
    getOptions(device)

/** Fetches the device's product details again. */
internal suspend fun SelectionRepository.refreshProductDetails(device: Device) = refreshOptions(device)

/** The account's property with [propertyId], once the account has it. */
internal fun PropertyRepository.observeProperty(accountNumber: String, propertyId: String): Flow<Property> =
    observePropertyById(accountNumber, propertyId).filterNotNull()

/** Deauthenticates [device]. */
internal suspend operator fun DeauthenticateFentaNiaDeviceUseCase.invoke(device: FentaNiaDevice) =
    invoke(device.toDeviceId())

/** The settings sections for the selected market; every market the app serves is a [Market]. */
internal fun DeviceSettingsItems.buildSections(
    lordeRio: LordeRioInfo?,
    externalLinks: FentaNiaExternalLinks?,
    productDetails: FentaNiaProductDetails?,
    accountNumber: String,
    device: FentaNiaDevice,
    deviceState: SmartControlState?,
): List<SettingsMenuSection> =
    buildSections(lordeRio as Market, externalLinks, productDetails, accountNumber, device, deviceState)
