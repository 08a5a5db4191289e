/*
 * Declares a Hilt-injected activity bound to ActivityTeenageModeBinding that uses OtherShareVM.
 * Its title and view setup hooks have empty bodies, so it sets no title and wires up no views.
 */
package com.dorvofen.xytx.film.me.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.dorvofen.xytx.film.databinding.ActivityTeenageModeBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeenageModeActivity : Hilt_TeenageModeActivity<OtherShareVM, ActivityTeenageModeBinding>() {
    override fun initTitle() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override val viewModel:OtherShareVM by viewModels()
}
