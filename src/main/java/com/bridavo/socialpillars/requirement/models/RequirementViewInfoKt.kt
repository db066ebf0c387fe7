/*
 * Converts network requirements to view models, and view models to creation payloads.
 */
@file:JvmName("RequirementViewInfoKt")

package com.bridavo.socialpillars.requirement.models

/**
 * The caller supplies the event id, since the view model keeps only the event's name.
 */
fun RequirementViewInfo.toAddNewModel(eventId:String?):AddNewRequirementInfo{
    return AddNewRequirementInfo(
        title = title,
        desc = desc,
        count = count,
        category = category.id,
        eventId = eventId,
    )
}
/**
 * A null title, description or event name becomes an empty string; count stays nullable.
 */
fun RequirementNetworkInfo.toViewModel():RequirementViewInfo{
    return RequirementViewInfo(
        id = id,
        title = title?:"",
        desc = desc?:"",
        count = count,
        status = status,
        category = category,
        eventName = event?.name?:""
    )
}
