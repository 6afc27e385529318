/*
 * Declares one SQLite-backed normalized cache factory, which stores its data in the AppDatabase.db
 * file.
 */
package app.cache

import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.sql.SqlNormalizedCacheFactory

val database: NormalizedCacheFactory = SqlNormalizedCacheFactory("AppDatabase.db")
