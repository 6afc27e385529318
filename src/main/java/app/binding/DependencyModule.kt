/*
 * Turns a set of definitions into a DefinitionRegistry, copying the set into a list in its
 * iteration order.
 */
package app.binding

import app.payment.selection.Definition
import app.payment.selection.DefinitionRegistry

public interface DependencyModule {
    public companion object {
        public fun createRegistry(
            definitions: Set<@JvmSuppressWildcards Definition<*, *, *, *>>,
        ): DefinitionRegistry {
            return DefinitionRegistry(definitions.toList())
        }
    }
}
