package testsupport

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric

/**
 * Starts the content providers that the app's manifest declares, as the device does when the app's process starts
 * (Robolectric, the host here, does not): Firebase's init provider and androidx.startup's initialisers. Once a process:
 * tests share the JVM, so the WorkManager an earlier test started is let go first, as a new process has none.
 */
fun startManifestProviders(context: Context) {
    WorkManagerImpl.setDelegate(null)
    // initialize would hand back the earlier test's WorkManager (its default instance, bound to that test's app) as the new one.
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
    info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach { provider ->
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(provider.name) as Class<ContentProvider>
        Robolectric.buildContentProvider(type).create(provider)
    }
    // androidx.startup runs each initialiser once a JVM (its AppInitializer outlives the test): WorkManager's, for this app.
    if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(context, androidx.work.Configuration.Builder().build())
}
