package callano.mapper

import app.cards.DeviceCard
import app.cards.DeviceCardActionResolver
import app.cards.DeviceControls

/**
 * Routes a device card to the first controls resolver that can handle it.
 *
 * @param mappers Ordered list of mappers; first non-null result wins.
 *   The list is in priority order; if no mapper matches, [invoke] returns `null`.
 */
class CompositeDeviceControlsMapper(
	private val mappers: List<DeviceCardActionResolver>,
) : DeviceCardActionResolver {
	override suspend fun resolveAction(deviceCard: DeviceCard): DeviceControls? {
		// Mappers after the first match are never called, so reordering the list changes which
		// resolver handles a card.
		mappers.forEach {
			val controls = it.resolveAction(deviceCard)
			if (controls != null) {
				return controls
			}
		}
		return null
	}
}
