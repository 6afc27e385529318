package callano.mapper

import app.cards.DeviceCard
import app.cards.DeviceCardsMapper
import app.devices2.Device
import app.tormevik.model.DevicePreferenceModel
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDeviceId

/**
 * Combines multiple feature mappers into a single flat list of cards.
 *
 * @param mappers Ordered list of mappers; each is called in sequence and their results are
 *   concatenated in the supplied order.
 */
class CompositeDeviceCardMapper(
	private val mappers: List<DeviceCardsMapper>,
) : DeviceCardsMapper {

	/**
	 * Every mapper gets the same inputs, so one device may yield cards from several mappers; no
	 * mappers gives an empty list.
	 */
	override suspend fun mapToDeviceCards(
		domainModels: List<Device>,
		fentaNiaDeviceStates: Map<FentaNiaDeviceId, SmartControlState>,
		fentaNiaDevicePreferences: Map<FentaNiaDeviceId, DevicePreferenceModel>,
		fentaNiaDeviceTelemetry: Map<FentaNiaDeviceId, DeviceTelemetry>,
	): List<DeviceCard> = mappers.flatMap {
		// Calls run one at a time; any exception ends the whole call.
		it.mapToDeviceCards(
			domainModels,
			fentaNiaDeviceStates,
			fentaNiaDevicePreferences,
			fentaNiaDeviceTelemetry,
		)
	}
}
