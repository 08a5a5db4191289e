/*
 * Describes a tab by fragment class, optional argument Bundle and tag string.
 */
package com.dorvofen.xytx.film.bean

import android.os.Bundle

class TabEntity (
    val fragmentClass:Class<*>,
    val args:Bundle?,
    val tag:String
)
