/*
 * Fragment base for view-model and data-binding pages whose loading hooks are empty, so loading
 * requests show nothing.
 */
package com.teltavo.mesh.switlight.constant

import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseSwitFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbFragment<VM, DB>() {


    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }
}
