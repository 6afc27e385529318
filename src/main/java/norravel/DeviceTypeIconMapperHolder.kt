package norravel

import app.cards.DeviceType

/** The device-type icons of [iconRes], under the name the resumable wizard picker calls them by. */
object DeviceTypeIconMapper {
    fun iconRes(deviceType: DeviceType): Int = norravel.iconRes(deviceType)
}
