/*
 * Shows the shared mesh log lines from meshViewModel.mLogs in a centered popup list, one text row
 * per line. The refresh button rebinds the adapter to the current list and redraws it. The clear
 * button empties that shared list itself, not just the view, before redrawing.
 */
package com.teltavo.mesh.switlight.ui.page.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.meshViewModel

class PopLog(context: Context) : CenterPopupView(context) {
    private lateinit var mAdapter: LogAdapter

    override fun onCreate() {
        super.onCreate()
        mAdapter = LogAdapter()
        findViewById<RecyclerView>(R.id.rvLog).adapter = mAdapter
        // Both buttons share one debounced handler, so rapid taps on either button trigger a
        // single action.
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(findViewById(R.id.btnRefresh), findViewById(R.id.btnClear))) {
            when (it.id) {
                R.id.btnRefresh -> refresh()
                R.id.btnClear -> {
                    meshViewModel.mLogs.clear()
                    mAdapter.setNewInstance(meshViewModel.mLogs)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        // Binds the log list once when the popup is built; nothing here tells the adapter about
        // entries added later, which is what the refresh button does.
        mAdapter.setNewInstance(meshViewModel.mLogs)
    }

    override fun getImplLayoutId() = R.layout.pop_log

    private fun refresh() {
        mAdapter.setNewInstance(meshViewModel.mLogs)
        mAdapter.notifyDataSetChanged()
    }

    override fun dismiss() {
        super.dismiss()
    }

    class LogAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_log) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvMsg, item)
        }
    }
}
