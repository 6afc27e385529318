package app.config.dsl

import app.ui.config.ContactDetailType
import app.ui.config.ContactDetailsFieldConfig

/**
 * Builds a list of contact detail fields for building configurations.
 */
public class FieldListBuilder {
    /**
     * Entries keep the order of the add calls, and nothing is deduplicated: calling addEmail twice
     * yields two Email entries. getFields returns a copy, so later adds do not change a list
     * already returned.
     */
    private val fieldList = mutableListOf<ContactDetailsFieldConfig>()

    /**
     * Gets the complete list of contact details field configurations.
     *
     * @return A list of all [ContactDetailsFieldConfig] objects added to this builder.
     */
    public fun getFields(): List<ContactDetailsFieldConfig> = fieldList.toList()

    /**
     * Adds an email field with the specified editability setting.
     *
     * @param editable Whether the user should be able to edit the email field.
     */
    public fun addEmail(editable: Boolean) {
        // Each add call appends exactly one entry carrying its own editable value.
        fieldList.add(
            ContactDetailsFieldConfig(
                editable = editable,
                type = ContactDetailType.Email,
            ),
        )
    }

    /**
     * Adds a family name field with the specified editability setting.
     *
     * @param editable Whether the user should be able to edit the family name field.
     */
    public fun addFamilyName(editable: Boolean) {
        fieldList.add(
            ContactDetailsFieldConfig(
                editable = editable,
                type = ContactDetailType.FamilyName,
            ),
        )
    }

    /**
     * Adds a family name reading field with the specified editability setting.
     *
     * @param editable Whether the user should be able to edit the family name reading field.
     */
    public fun addFamilyNameReading(editable: Boolean) {
        // This entry is separate from FamilyName, and adding either one does not add the other.
        fieldList.add(
            ContactDetailsFieldConfig(
                editable = editable,
                type = ContactDetailType.FamilyNameReading,
            ),
        )
    }

    /**
     * Adds a given name field with the specified editability setting.
     *
     * @param editable Whether the user should be able to edit the given name field.
     */
    public fun addGivenName(editable: Boolean) {
        fieldList.add(
            ContactDetailsFieldConfig(
                editable = editable,
                type = ContactDetailType.GivenName,
            ),
        )
    }

    /**
     * Adds a given name reading field with the specified editability setting.
     *
     * @param editable Whether the user should be able to edit the given name reading field.
     */
    public fun addGivenNameReading(editable: Boolean) {
        // This entry is separate from GivenName, and adding either one does not add the other.
        fieldList.add(
            ContactDetailsFieldConfig(
                editable = editable,
                type = ContactDetailType.GivenNameReading,
            ),
        )
    }

    /**
     * Adds a mobile phone field with the specified editability setting.
     *
     * @param editable Whether the user should be able to edit the mobile phone field.
     */
    public fun addMobile(editable: Boolean) {
        fieldList.add(
            ContactDetailsFieldConfig(
                editable = editable,
                type = ContactDetailType.Mobile,
            ),
        )
    }

    /**
     * Adds a pronouns field with the specified editability setting.
     *
     * @param editable Whether the user should be able to edit the pronouns field.
     */
    public fun addPronouns(editable: Boolean) {
        fieldList.add(
            ContactDetailsFieldConfig(
                editable = editable,
                type = ContactDetailType.Pronouns,
            ),
        )
    }
}
