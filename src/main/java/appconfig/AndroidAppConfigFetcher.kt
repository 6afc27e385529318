package appconfig

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build

/**
 * Reads the build and device values from the installed package and the OS; the service settings
 * are the ones the app was built with, handed in by the graph.
 */
class AndroidAppConfigFetcher(
    private val context: Context,
    override val isInternalBuild: Boolean,
    override val dsn: String,
    override val upgradeUrl: String,
    override val storyBlokServerUrl: String,
    override val storyBlokAuthorizationKey: String,
    override val storyBlokAuthorization: String,
) : AppConfigFetcher {

    private val packageInfo by lazy { context.packageManager.getPackageInfo(context.packageName, 0) }

    override val appId: String get() = context.packageName

    override val appName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    override val appVersion: String get() = packageInfo.versionName.orEmpty()

    @Suppress("DEPRECATION")
    override val buildNumber: Long
        get() = if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()

    override val osVersion: String get() = Build.VERSION.RELEASE.orEmpty()

    override val deviceModel: String get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    override val isDebug: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
