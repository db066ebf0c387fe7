/*
 * Holds a requirement in display form, with defaults so an empty instance can be built; every
 * field except id is mutable.
 */
package com.bridavo.socialpillars.requirement.models

import com.bridavo.socialpillars.requirement.add.model.RequirementType

data class RequirementViewInfo(
    val id: String="",
    var title:String="",
    var desc:String="",
    var count:Int?=0,
    var status:String="",
    var category:RequirementType= RequirementType(),
    var eventName:String?=null,

)
