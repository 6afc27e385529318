package app.di.dependencies;

import app.ble.BluetoothDeviceHandler;
import devicemanagement.WifiProvisioner;

import Uf.e_2;

import Uf.h_2;

public final class SessionProviderFactory implements e_2<WifiProvisioner> {
  /**
   * Builds the WifiProvisioner through BluetoothDeviceManagerFactory, using the given Bluetooth
   * device handler.
   */
  public static WifiProvisioner create(BluetoothDeviceHandler bluetoothDeviceHandler) {
    return h_2.d(BluetoothDeviceManagerFactory.INSTANCE.createBluetoothDeviceManager(bluetoothDeviceHandler));
  }
}
