package app.di

/**
 * Gets an entry point interface from the object that holds the Hilt component (the Application
 * ComponentResolver gives back).
 */
object EntryPointLookup {
    fun <T> get(componentResolver: Any, entryPoint: Class<T>): T =
        dagger.hilt.EntryPoints.get(componentResolver, entryPoint)
}
