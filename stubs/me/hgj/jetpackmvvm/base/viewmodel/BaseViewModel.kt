// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves here: only the members the app calls.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Empty in this stub; the library's BaseViewModel also carries the loading events its activities
 * and fragments observe.
 */
open class BaseViewModel : ViewModel()
