/*
 * Adapts a list to an index-based function that applies function to list[index].
 */
package billing.summary

class MappedIndexFunction<T>(
    private val function: (T) -> Any?,
    private val list: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = function(list[index])
}
