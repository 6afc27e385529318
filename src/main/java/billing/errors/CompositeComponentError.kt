/*
 * Combines component errors into one whose message joins theirs with ", ". An empty list gives an
 * empty message.
 */
package billing.errors

class CompositeComponentError(val componentErrors: List<ComponentError>) : ComponentError() {
    override val message = componentErrors.joinToString(transform = ::messageOf)

    private fun messageOf(error: ComponentError) = error.message
}
