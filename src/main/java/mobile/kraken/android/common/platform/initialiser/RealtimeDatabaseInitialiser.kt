/*
 * At startup, reads the realtime database URL from injected configuration and turns on disk
 * persistence for the Firebase database at that URL.
 */
package mobile.kraken.android.common.platform.initialiser

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.Firebase
import com.google.firebase.database.database
import dagger.hilt.android.EntryPointAccessors

@Suppress("unused")
class RealtimeDatabaseInitialiser : Initializer<Unit> {

    override fun dependencies() = emptyList<Class<out Initializer<*>>>()

    override fun create(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(context, InitialiserEntryPoint::class.java)
        val realtimeEndpoint = entryPoint.configuration().realtimeDatabaseUrl()
        // Firebase requires persistence to be set before the database instance is used elsewhere.
        Firebase.database(realtimeEndpoint).setPersistenceEnabled(true)
    }
}
