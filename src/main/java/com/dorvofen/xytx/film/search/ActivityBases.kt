/*
 * Gives the search screen's base name the shared HiltAdsActivity type.
 */
package com.dorvofen.xytx.film.search

import com.dorvofen.xytx.film.base.HiltAdsActivity

typealias Hilt_SearchActivity<VM, VB> = HiltAdsActivity<VM, VB>
