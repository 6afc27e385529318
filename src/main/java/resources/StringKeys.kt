/*
 * Maps readable names to Android string resource ids for the rewards screens. Each property is an
 * Int read from R.string when the object is first used, ready to pass to stringResource.
 * Ineligibility texts come as Title and Subtitle pairs, one pair per case: eleven cases, each with
 * both fields. The last seven fields hold shop, navigation and enrolment labels.
 */
package resources

/**
 * The string resources of the rewards enrollment, ineligibility and shop screens, by the names those
 * screens use.
 */
object StringKeys {
    /**
     * Within each ineligibility pair the Subtitle field comes first. No field combines the two, so
     * a screen that shows both must read both ids.
     */
    val OreDalvozaIneligibilityActiveExclusionCampaignSubtitle: Int = R.string.ore_dalvoza_ineligibility_active_exclusion_campaign_subtitle
    val OreDalvozaIneligibilityActiveExclusionCampaignTitle: Int = R.string.ore_dalvoza_ineligibility_active_exclusion_campaign_title
    val OreDalvozaIneligibilityAlreadySignedUpSubtitle: Int = R.string.ore_dalvoza_ineligibility_already_signed_up_subtitle
    val OreDalvozaIneligibilityAlreadySignedUpTitle: Int = R.string.ore_dalvoza_ineligibility_already_signed_up_title
    val OreDalvozaIneligibilityDalvozaDisabledSubtitle: Int = R.string.ore_dalvoza_ineligibility_dalvoza_disabled_subtitle
    val OreDalvozaIneligibilityDalvozaDisabledTitle: Int = R.string.ore_dalvoza_ineligibility_dalvoza_disabled_title
    val OreDalvozaIneligibilityDisabledHalfHourlyReadingsSubtitle: Int = R.string.ore_dalvoza_ineligibility_disabled_half_hourly_readings_subtitle
    val OreDalvozaIneligibilityDisabledHalfHourlyReadingsTitle: Int = R.string.ore_dalvoza_ineligibility_disabled_half_hourly_readings_title
    val OreDalvozaIneligibilityIncorrectBrandSubtitle: Int = R.string.ore_dalvoza_ineligibility_incorrect_brand_subtitle
    val OreDalvozaIneligibilityIncorrectBrandTitle: Int = R.string.ore_dalvoza_ineligibility_incorrect_brand_title
    val OreDalvozaIneligibilityIneligibleBusinessSubtitle: Int = R.string.ore_dalvoza_ineligibility_ineligible_business_subtitle
    val OreDalvozaIneligibilityIneligibleBusinessTitle: Int = R.string.ore_dalvoza_ineligibility_ineligible_business_title
    val OreDalvozaIneligibilityNoEligibleMetersSubtitle: Int = R.string.ore_dalvoza_ineligibility_no_eligible_meters_subtitle
    val OreDalvozaIneligibilityNoEligibleMetersTitle: Int = R.string.ore_dalvoza_ineligibility_no_eligible_meters_title
    val OreDalvozaIneligibilityNoPropertiesSubtitle: Int = R.string.ore_dalvoza_ineligibility_no_properties_subtitle
    val OreDalvozaIneligibilityNoPropertiesTitle: Int = R.string.ore_dalvoza_ineligibility_no_properties_title
    val OreDalvozaIneligibilityNoTalleTecSubtitle: Int = R.string.ore_dalvoza_ineligibility_no_talle_tec_subtitle
    val OreDalvozaIneligibilityNoTalleTecTitle: Int = R.string.ore_dalvoza_ineligibility_no_talle_tec_title
    /**
     * The Unknown and Unsupported pairs name no specific condition, unlike the pairs above them.
     */
    val OreDalvozaIneligibilityUnknownSubtitle: Int = R.string.ore_dalvoza_ineligibility_unknown_subtitle
    val OreDalvozaIneligibilityUnknownTitle: Int = R.string.ore_dalvoza_ineligibility_unknown_title
    val OreDalvozaIneligibilityUnsupportedSubtitle: Int = R.string.ore_dalvoza_ineligibility_unsupported_subtitle
    val OreDalvozaIneligibilityUnsupportedTitle: Int = R.string.ore_dalvoza_ineligibility_unsupported_title
    /**
     * These three ids are the button, body copy and section title of the shop section.
     */
    val OreDalvozaShoptopusButton: Int = R.string.ore_dalvoza_shoptopus_button
    val OreDalvozaShoptopusCopy: Int = R.string.ore_dalvoza_shoptopus_copy
    val OreDalvozaShoptopusSectionTitle: Int = R.string.ore_dalvoza_shoptopus_section_title
    /**
     * This id's resource name has the ore_global prefix rather than ore_dalvoza.
     */
    val OreGlobalBackToHomepageButton: Int = R.string.ore_global_back_to_homepage_button
    /**
     * This id holds a description of the logo image, not visible text; the matching drawable is
     * IconResources.dalvozaLogo.
     */
    val dalvozaLogoDescription: Int = R.string.dalvoza_logo_description
    /**
     * These two names are camelCase, unlike the capitalised names above, but they map straight to
     * R.string entries all the same.
     */
    val enrollButton: Int = R.string.dalvoza_enroll_button
    val enrollmentHint: Int = R.string.dalvoza_enrollment_hint
}
