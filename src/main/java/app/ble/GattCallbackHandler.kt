/*
 * Adapts Android's BluetoothGattCallback to a BleGattListener: createCallback builds the callback
 * object that is passed to the GATT connection, and each event is translated and forwarded to the
 * single listener supplied at construction. Status codes are reduced to Booleans through
 * isSuccess. disconnectQuietly is a separate helper for closing a connection without exceptions
 * escaping.
 */
package app.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile

@SuppressLint("MissingPermission")
internal class GattCallbackHandler(
  private val listener: BleGattListener
) {
  /**
   * Does nothing for a null handle, and any exception thrown by disconnect is swallowed.
   */
  fun disconnectQuietly(bleGatt: BluetoothGatt?) {
    try {
      bleGatt?.disconnect()
    } catch (e: Exception) {
    }
  }

  fun createCallback(): BluetoothGattCallback {
    return object : BluetoothGattCallback() {
      /**
       * Android 13 and later deliver reads through this overload, with the value passed in
       * directly.
       */
      override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int,
      ) {
        listener.onCharacteristicRead(characteristic, status.isSuccess, value)
      }

      /**
       * Older Android versions call this overload, where the value is taken from the
       * characteristic itself; a null characteristic produces no callback at all.
       */
      @Deprecated("Deprecated in Java")
      override fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int,
      ) {
        characteristic?.let {
          listener.onCharacteristicRead(it, status.isSuccess, it.value)
        }
      }

      override fun onCharacteristicWrite(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int,
      ) {
        listener.onCharacteristicWritten(status.isSuccess, characteristic)
      }

      /**
       * GATT_FAILURE is checked first, so it is reported as a connection failure whatever newState
       * is. Any other status is routed by newState alone, and connecting or disconnecting states
       * are ignored.
       */
      override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        when {
          status == BluetoothGatt.GATT_FAILURE -> listener.onConnectionFailed(gatt?.device)
          newState == BluetoothProfile.STATE_DISCONNECTED -> listener.onDeviceDisconnected(gatt?.device)
          newState == BluetoothProfile.STATE_CONNECTED -> listener.onDeviceConnected(gatt?.device)
        }
      }

      /**
       * Failed discovery produces no listener call, so a waiter relying on onServicesDiscovered
       * gets nothing in that case.
       */
      override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        if (status.isSuccess) {
          listener.onServicesDiscovered()
        }
      }
    }
  }
}
