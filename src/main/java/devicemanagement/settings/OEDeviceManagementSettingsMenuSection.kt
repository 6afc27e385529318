/*
 * One section of the device management menu: its section type and its entries, each either a
 * device or an add-device action.
 */
package devicemanagement.settings

data class OEDeviceManagementSettingsMenuSection (
val title: MenuSectionType,
val items: List<MenuItem>
) {

    enum class MenuSectionType {
        Main,
        Settings,
    }

    sealed class MenuItem {

        data class DeviceItem(
            val deviceSettings: OeDevice
        ) : MenuItem()

        data object AddDevice : MenuItem()

    }

}
