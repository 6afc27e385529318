/*
 * Binds the unqualified singleton CoroutineContext to Dispatchers.Main, so any injection of
 * CoroutineContext receives the main dispatcher.
 */
package app.di6

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SharedDataModule {

    @Provides
    @Singleton
    fun provideRemoteConfig(): kotlin.coroutines.CoroutineContext {
        return kotlinx.coroutines.Dispatchers.Main

    }
}
