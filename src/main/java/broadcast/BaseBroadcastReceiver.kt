package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The base of the app's broadcast receivers. Subclasses call through to [onReceive] first; their injected
 * members are set by whoever builds the receiver.
 */
abstract class BaseBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = Unit
}
