/*
 * Looks up ComposeViewModel instances by class in a map supplied at construction. A hit is cast to
 * the requested action and view-state types. A miss throws NoSuchElementException listing every
 * registered entry. providerFor, factoryFor and get all delegate to this same lookup.
 */
package app.mvi

import java.util.NoSuchElementException

/**
 * Store for all ComposeViewModel implementations, looked up by their class.
 * The view models are provided through multibinding.
 */
class ComposeViewModelStore internal constructor(
  private val viewModels: Map<Class<*>, ComposeViewModel<*, *>>
) {

  fun <A, V> getViewModel(clazz: Class<out ComposeViewModel<A, V>>): ComposeViewModel<A, V> {
    // Matches the exact class passed in, so a subclass or superclass of a registered key is not
    // found.
    val viewModel = viewModels[clazz]
    if (viewModel == null) {
      val formattedEntries = viewModels.entries.joinToString(",\n", "{\n", "\n}") { (key, value) ->
        "    $key = $value"
      }

      throw NoSuchElementException(
        """
                |Attempted to find a ComposeViewModel with class $clazz which is not present in the following entries.
                |
                |$formattedEntries
                |
                |Have you forgotten to multibind $clazz? Check `di/ComposeViewModelModule.kt` for examples!
                |If it needs assisted injection, remember to add a factory, then register in `di/ComposeFactoryBindingModule`.
                """.trimMargin()
      )
    }

    // The map values are star-projected, so these generic types are not checked at runtime.
    @Suppress("UNCHECKED_CAST")
    return viewModel as ComposeViewModel<A, V>
  }

  /** Same as [getViewModel]. */
  fun <A, V> providerFor(clazz: Class<out ComposeViewModel<A, V>>): ComposeViewModel<A, V> = getViewModel(clazz)

  /** Same as [getViewModel]. */
  fun <A, V> factoryFor(clazz: Class<out ComposeViewModel<A, V>>): ComposeViewModel<A, V> = getViewModel(clazz)

  /** Same as [getViewModel]. */
  fun <A, V> get(clazz: Class<out ComposeViewModel<A, V>>): ComposeViewModel<A, V> = getViewModel(clazz)
}
