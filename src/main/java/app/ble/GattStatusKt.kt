package app.ble

import android.bluetooth.BluetoothGatt

/**
 * Extension property to check if a GATT operation was successful.
 */
val Int.isSuccess: Boolean
  get() = isSuccessCode(this)

/**
 * Checks if the given GATT status code indicates success.
 */
private fun isSuccessCode(status: Int): Boolean = status == BluetoothGatt.GATT_SUCCESS
