/*
 * Replaces the form field whose concrete class matches the updated field, writing it in place in
 * the shared mutable list.
 */
package talletec

internal class ReplaceAccountFieldAction(
  private val fields: MutableList<FormField>,
) : suspend (ScreenEvent.FieldUpdated) -> Unit {
  override suspend operator fun invoke(event: ScreenEvent.FieldUpdated) {
    val index = fields.indexOfFirst { it::class == event.updatedField::class }
    // If no field of that class exists, the update is ignored; only the first match is replaced.
    if (index != -1) {
      fields[index] = event.updatedField
    }
  }
}
