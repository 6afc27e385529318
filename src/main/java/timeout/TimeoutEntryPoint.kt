package timeout

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Reaches the shared [TimeoutProvider] from classes Hilt does not inject, such as workers. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface TimeoutEntryPoint {
    fun timeoutProvider(): TimeoutProvider
}
