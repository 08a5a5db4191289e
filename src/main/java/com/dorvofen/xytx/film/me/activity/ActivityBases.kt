/*
 * Each alias keeps the VM and VB parameters in the same order as HiltAdsActivity. A screen
 * declared against any of these names therefore builds on that one class and picks up every change
 * to it.
 */
package com.dorvofen.xytx.film.me.activity

import com.dorvofen.xytx.film.base.HiltAdsActivity

// The names the Me screens give their base, joined to the one injected ads screen base.

typealias BaseActivity<VM, VB> = HiltAdsActivity<VM, VB>

typealias BaseMeVmActivity<VM, VB> = HiltAdsActivity<VM, VB>

typealias AdsRewardBaseAc<VM, VB> = HiltAdsActivity<VM, VB>

typealias BaseViewModelActivity<VM, VB> = HiltAdsActivity<VM, VB>

typealias Hilt_SettingActivity<VM, VB> = HiltAdsActivity<VM, VB>

typealias Hilt_TeenageModeActivity<VM, VB> = HiltAdsActivity<VM, VB>

typealias Hilt_MemberCenterActivity<VM, VB> = HiltAdsActivity<VM, VB>

typealias Hilt_FeedbackActivity<VM, VB> = HiltAdsActivity<VM, VB>
