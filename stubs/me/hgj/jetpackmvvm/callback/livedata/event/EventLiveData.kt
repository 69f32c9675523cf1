// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves here: only the members the app calls.
package me.hgj.jetpackmvvm.callback.livedata.event

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * An event stream: each value reaches each observer once and is not replayed to later observers.
 */
class EventLiveData<T> : UnPeekLiveData<T>()
