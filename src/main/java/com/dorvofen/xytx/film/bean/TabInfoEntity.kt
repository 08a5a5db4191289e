/*
 * Tab name, integer colors and icons per checked state, mutable checked flag, type.
 */
package com.dorvofen.xytx.film.bean

class TabInfoEntity(
    val tabName:String = "",
    val checkedTabTextColor:Int = 0,
    val unCheckedTabTextColor:Int = 0,
    val checkedIcon:Int = 0,
    val unCheckedIcon:Int = 0,
    var checked:Boolean = false,
    val type:Int = 0,
)
