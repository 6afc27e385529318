package welrano

/**
 * What the cost-of-usage toggle shows for a meter: the enabled and disabled states carry the
 * currency and unit it measures in.
 */
interface WelraNoToggleState
