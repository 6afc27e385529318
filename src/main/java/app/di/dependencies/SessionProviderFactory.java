/*
 * Supplies the WifiProvisioner binding by passing a BluetoothDeviceHandler to
 * BluetoothDeviceManagerFactory.INSTANCE.createBluetoothDeviceManager. get() resolves the handler
 * from its provider on every call and hands it to create. create rejects a null result with
 * NullPointerException.
 */
package app.di.dependencies;

import app.ble.BluetoothDeviceHandler;
import devicemanagement.WifiProvisioner;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SessionProviderFactory implements Factory<WifiProvisioner> {
  public static WifiProvisioner create(BluetoothDeviceHandler bluetoothDeviceHandler) {
    return Preconditions.checkNotNullFromProvides(BluetoothDeviceManagerFactory.INSTANCE.createBluetoothDeviceManager(bluetoothDeviceHandler));
  }

  private final Provider<BluetoothDeviceHandler> bluetoothDeviceHandlerProvider;

  public SessionProviderFactory(Provider<BluetoothDeviceHandler> bluetoothDeviceHandlerProvider) {
    this.bluetoothDeviceHandlerProvider = bluetoothDeviceHandlerProvider;
  }

  @Override
  public WifiProvisioner get() {
    return create(bluetoothDeviceHandlerProvider.get());
  }
}
