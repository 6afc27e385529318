// Stand-in for the Android artifact's name-only SqlNormalizedCacheFactory (apollo-normalized-cache-sqlite-android, not served by Maven Central); hands on to the JVM artifact. See README, "stubs/".
// On the JVM artifact a lone String resolves to the JDBC-url constructor; this keeps the Android
// meaning, a database file called name, and is picked over the constructors for a single String.
package com.apollographql.apollo.cache.normalized.sql

import android.content.Context
import java.io.File

/**
 * A persistent cache in the database file [name]: in the running app's databases folder, as on
 * Android, or in the working directory when no app is running.
 */
fun SqlNormalizedCacheFactory(name: String): SqlNormalizedCacheFactory =
    SqlNormalizedCacheFactory(name, databaseFolder(name))

/** The folder Context.getDatabasePath puts [name] in; the app is found without a Context. */
private fun databaseFolder(name: String): String {
    val app = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    }.getOrNull()
    return app?.getDatabasePath(name)?.parentFile?.absolutePath ?: File("").absolutePath
}
