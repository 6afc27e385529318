/*
 * Lists upgrade levels, each of whose value strings equals its constant's name.
 */
package featureflag

enum class UpgradeRequirement(val value: String) {
    NOT_NEEDED("NOT_NEEDED"),
    RECOMMENDED("RECOMMENDED"),
    REQUIRED("REQUIRED")
}
