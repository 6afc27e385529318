package testsupport

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * Starts the content providers that the app's manifest declares, as the device does when the app's process starts
 * (Robolectric, the host here, does not): Firebase's init provider and androidx.startup's initialisers. Once a process.
 */
fun startManifestProviders(context: Context) {
    val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
    info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach { provider ->
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(provider.name) as Class<ContentProvider>
        Robolectric.buildContentProvider(type).create(provider)
    }
}
