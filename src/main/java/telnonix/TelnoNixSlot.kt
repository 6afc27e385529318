package telnonix

/** The dashboard screens of the devices screen's top and bottom dynamic sections. */
object TelnoNixSlot {
    val top: String = ScreenIds.devicesTopId
    val bottom: String = ScreenIds.devicesBottomId
}
