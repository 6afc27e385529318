package bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.android.bluetoothAdapter

object BluetoothUtils {
    /**
     * The system Bluetooth adapter; null when the device has no Bluetooth.
     */
    fun getAdapter(context: Context): BluetoothAdapter? = context.bluetoothAdapter

    /**
     * From Android 12 (S) scanning and connecting need the SCAN and CONNECT runtime permissions;
     * older versions need BLUETOOTH.
     */
    fun hasBluetoothPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isGranted(context, Manifest.permission.BLUETOOTH_SCAN) &&
                isGranted(context, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            isGranted(context, Manifest.permission.BLUETOOTH)
        }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
