/*
 * Lets screens use the Hilt-hooked ads activity under the BaseBindingActivity name.
 */
package com.dorvofen.xytx.film

import com.dorvofen.xytx.film.base.HiltAdsActivity

typealias BaseBindingActivity<VM, VB> = HiltAdsActivity<VM, VB>
