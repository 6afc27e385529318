/*
 * Enumerates seven contact detail kinds, each paired with an editable flag in
 * ContactDetailsFieldConfig.
 */
package app.ui.config

enum class ContactDetailType {
    GivenName,
    FamilyName,
    GivenNameReading,
    FamilyNameReading,
    Email,
    Mobile,
    Pronouns
}
