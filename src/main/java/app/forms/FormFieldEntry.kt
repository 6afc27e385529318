/*
 * A form field's nullable value, plus a completeness flag that defaults to false.
 */
package app.forms

data class FormFieldEntry(
    val value: String?,
    val isComplete: Boolean = false
)
