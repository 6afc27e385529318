/*
 * Clears the cache once at app startup, after ApolloInitializer, and stores a boolean preference
 * so later launches skip it.
 */
package mobile.kraken.android.common.platform.initialiser

import a00.s_2

import android.content.Context

import com.apollographql.apollo3.cache.normalized.sql.ApolloInitializer

import h8.k_2

class ApolloCacheCleanerInitializer : androidx.startup.Initializer<Unit> {

    /**
     * Declares ApolloInitializer as a dependency, so startup runs it first.
     */
    override fun a(): List<Class<out androidx.startup.Initializer<*>>> = s_2.e(
        ApolloInitializer::class.java
    )

    override fun b(context: Context) {
        clearCacheIncidentOnce(context)
    }

    fun clearCacheIncidentOnce(context: Context) {
        val dependencies: q40.a_2 = cp.a_2.a(context, q40.a_2::class.java)
        val preferences = dependencies.f()
        val cacheStore = dependencies.e()

        // A missing key reads as false, so the first launch clears.
        val hasClearedCacheIncident = preferences.getBoolean(HAS_CLEARED_CACHE_INCIDENT, false)
        if (!hasClearedCacheIncident) {
            // Clears the normalized cache once and remembers that it was done
            k_2.g(cacheStore).g()
            // Set only after clearing returns, so a throwing clear is retried next launch.
            preferences.edit().putBoolean(HAS_CLEARED_CACHE_INCIDENT, true).commit()
        }
    }

    private companion object {
        const val HAS_CLEARED_CACHE_INCIDENT = "has-cleared-cache-incident"
    }
}
