/*
 * Holds the settings navigation target and option list, with equality and hashing over both fields
 * so states with equal contents compare equal.
 */
package app.settings.model

class SettingsViewState(
    val navigationState: SettingsOption?,
    val settingsOptions: List<SettingsOption>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsViewState) return false
        if (navigationState != other.navigationState) return false
        if (settingsOptions != other.settingsOptions) return false
        return true
    }

    override fun hashCode(): Int {
        // A null navigation target hashes as 0, then the list hash is folded in with the factor
        // 31.
        var result = navigationState?.hashCode() ?: 0
        result = 31 * result + settingsOptions.hashCode()
        return result
    }

    override fun toString(): String =
        "OBROVELSettingsViewState(" +
            "navigationState=$navigationState, " +
            "settingsOptions=$settingsOptions" +
            ")"
}
