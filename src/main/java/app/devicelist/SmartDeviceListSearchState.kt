package app.devicelist

import app.ble.SearchState
import smartdevice.devicelist.SmartDeviceListViewModel

/**
 * The device search state the device list screen chooses its content by.
 */
val SmartDeviceListViewModel.ViewState.searchState: SearchState
    get() = deviceSearchState
