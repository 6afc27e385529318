package app.mvi

import java.util.NoSuchElementException

/**
 * Store for the ComposeViewModelFactory instances, looked up by their class.
 * The factories are provided through multibinding.
 */
class ComposeViewModelFactoryStore internal constructor(
  private val viewModelFactories: Map<Class<*>, ComposeViewModelFactory<*, *>>
) {

  /**
   * Lookup uses the exact class as key, so a supertype or subclass never matches another entry.
   */
  fun <A, V> getViewModelFactory(clazz: Class<out ComposeViewModelFactory<A, V>>): ComposeViewModelFactory<A, V> {
    val viewModelFactory = viewModelFactories[clazz]
    if (viewModelFactory == null) {
      // Lists every registered entry so the failure shows what the map actually holds.
      val formattedEntries = viewModelFactories.entries.joinToString(",\n", "{\n", "\n}") { (key, value) ->
        "    $key = $value"
      }

      throw NoSuchElementException(
        """
                |Attempted to find a ComposeViewModelFactory with class $clazz which is not present in the following entries.
                |
                |$formattedEntries
                |
                |Have you forgotten to multibind $clazz? Check `di/ComposeViewModelModule.kt` for examples!
                """.trimMargin()
      )
    }

    // Unchecked because type arguments are erased; a wrong A or V only fails where values are
    // used.
    @Suppress("UNCHECKED_CAST")
    return viewModelFactory as ComposeViewModelFactory<A, V>
  }

  /**
   * The factory registered under [clazz], typed as that class; see [getViewModelFactory].
   */
  @Suppress("UNCHECKED_CAST")
  fun <F : ComposeViewModelFactory<*, *>> getFactory(clazz: Class<F>): F =
    getViewModelFactory(clazz as Class<out ComposeViewModelFactory<Any?, Any?>>) as F

  /**
   * Same as [getFactory], for callers that name the factory's class without its type arguments.
   */
  @Suppress("UNCHECKED_CAST")
  fun <F : Any> get(clazz: Class<F>): F =
    getViewModelFactory(clazz as Class<out ComposeViewModelFactory<Any?, Any?>>) as F
}
