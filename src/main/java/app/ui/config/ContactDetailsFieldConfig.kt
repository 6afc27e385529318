/*
 * Pairs one ContactDetailType with whether that field may be edited.
 */
package app.ui.config

data class ContactDetailsFieldConfig(
    val editable: Boolean,
    val type: ContactDetailType
)
