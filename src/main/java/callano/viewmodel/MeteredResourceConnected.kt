package callano.viewmodel

import utility.consumption.UtilityResource

/**
 * Whether a meter point of this resource connects the property to an electricity supply, which
 * the devices (chargers, heat pumps, batteries) run on.
 */
internal val UtilityResource.isConnected: Boolean get() = isElectricity
