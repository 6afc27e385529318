/*
 * Mirrors the three UpgradeRequirement levels, with each entry holding the string value of the
 * requirement of the same name.
 */
package app.permission2

import featureflag.UpgradeRequirement

enum class PermissionLevel(private val value: String) {
    NOT_NEEDED(UpgradeRequirement.NOT_NEEDED.value),
    RECOMMENDED(UpgradeRequirement.RECOMMENDED.value),
    REQUIRED(UpgradeRequirement.REQUIRED.value);
}
