/*
 * Maps organization details to an OrganizationDetailsModel, passing fields positionally in
 * constructor order.
 */
package com.bridavo.socialpillars.models.profile

/**
 * Keeps only causes whose checked is exactly true; a null causesInfo yields null.
 */
fun OrganizationDetails.toNetwork() =
    OrganizationDetailsModel(
        id,
        addressLineOne,
        addressLineTwo,
        organizationName,
        objective,
        mission,
        vision,
        pancard,
        primaryContactNumber,
        secondaryContactNumber,
        registrationNumber,
        twelveANumber,
        eightyGNumber,
        websiteUrl,
        logo,
        organizationUser.causesInfo?.filter { it.checked == true }?.map { it.id }
    )
