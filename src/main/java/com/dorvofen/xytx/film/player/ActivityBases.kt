/*
 * Gives the player screen's base name the shared HiltAdsActivity type.
 */
package com.dorvofen.xytx.film.player

import com.dorvofen.xytx.film.base.HiltAdsActivity

typealias Hilt_PlayerVideoActivity<VM, VB> = HiltAdsActivity<VM, VB>
