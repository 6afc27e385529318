/*
 * Declares one suspending operation that handles a single Screen item.
 */
package processing

import app.navigation3.Screen

public interface ItemProcessor {
    public suspend fun process(item: Screen)
}
