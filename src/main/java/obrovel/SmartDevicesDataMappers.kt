package obrovel

import account.tariffcodes.GetSmartDevicesForPropertyQuery
import usage.SmartMeterDevice

/**
 * No data (nothing cached yet) gives an empty list, like a null anywhere in ResponseMappers.toDeviceList.
 */
internal fun GetSmartDevicesForPropertyQuery.SmartDevicesData?.toDeviceList(): List<SmartMeterDevice> =
    this?.let { ResponseMappers.toDeviceList(it) } ?: emptyList()
