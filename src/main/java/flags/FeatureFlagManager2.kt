package flags

/**
 * The flag manager under the second name its callers use; the one implementation implements this,
 * so it stands wherever either name is asked for.
 */
interface FeatureFlagManager2 : FeatureFlagManager
