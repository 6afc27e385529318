package mobile.kraken.android.common.platform.initialiser

import android.content.SharedPreferences
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What the app's start-up initialisers take from the app's object graph. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface InitialiserEntryPoint {
    /** The encrypted key-value store the app keeps its preferences in. */
    fun encryptedPreferences(): SharedPreferences
}
