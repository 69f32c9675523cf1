/*
 * Shows a list of mesh groups through BottomGroupAdapter, with setters that return the view so
 * calls can be chained. refreshData counts the given nodes in each group, writes the count into
 * the Group, and gives the adapter a copy of the list. A long press sets an item's delState. The
 * next tap on that item clears the flag instead of reaching the outside listener. Tapping the
 * delete icon passes the group to the delete callback and removes it from the adapter.
 */
package com.teltavo.mesh.switlight.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.databinding.ViewBottomGroupBinding
import com.teltavo.mesh.switlight.ui.adapter.BottomGroupAdapter
import no.nordicsemi.android.mesh.Group
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import unnamed.isInGroup

class BottomGroupView : LinearLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private lateinit var mBinding: ViewBottomGroupBinding
    private var mDelCallback: ((Group) -> Unit)? = null

    /**
     * Called from every constructor. There is no primary constructor, so the initializers for
     * mAdapter and mGroups run right after the super call and before this body, even though they
     * are declared below. That means the adapter already exists here.
     */
    private fun init(context: Context) {
        mBinding = ViewBottomGroupBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.recyclerView.adapter = mAdapter


        mAdapter.addChildClickViewIds(R.id.imgDel)
        mAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val data = mAdapter.getItem(position)

            when (view.id) {
                R.id.imgDel -> {
                    // Without a delete callback, tapping the icon does nothing and the item stays
                    // in the list.
                    if (mDelCallback != null) {
                        mDelCallback!!.invoke(data)
                        mAdapter.remove(data)
                    }
                }
            }
        }
        // mGroups is still empty at this point, so the adapter starts with an empty list until
        // refreshData is called.
        mAdapter.setNewInstance(mGroups.toMutableList())
        mAdapter.notifyDataSetChanged()
    }

    private val mAdapter = BottomGroupAdapter()
    private var mGroups: List<Group> = emptyList()

    /**
     * A null nodes list leaves every count at 0. For example, three nodes of which two are in a
     * group give that group deviceCount 2. The Group objects passed in are changed in place, and
     * the adapter gets a new mutable copy of the list.
     */
    fun refreshData(groups: List<Group>, nodes: List<ProvisionedMeshNode>?): BottomGroupView {
        mGroups = groups
        for (group in groups) {
            var count = 0
            nodes?.forEach {
                if (it.isInGroup(group)) {
                    count++
                }
            }
            group.deviceCount = count
        }
        mAdapter.setNewInstance(mGroups.toMutableList())
        mAdapter.notifyDataSetChanged()
        return this
    }

    fun setSelPosition(position: Int): BottomGroupView {
        mAdapter.setSelectPosition(position)
        mAdapter.notifyDataSetChanged()

        return this
    }

    /**
     * Each call adds another footer, and the callback runs on every tap of that footer.
     */
    fun setAddView(callback: () -> Unit): BottomGroupView {
        val addView = View.inflate(context, R.layout.item_group_bottom_add, null)
        mAdapter.addFooterView(addView, orientation = LinearLayout.HORIZONTAL)
        addView.setOnClickListener {
            callback.invoke()
        }
        return this
    }

    fun setDelCallback(callback: (Group) -> Unit): BottomGroupView {
        mDelCallback = callback
        return this
    }

    /**
     * Returning true consumes the long press so it does not also fire an item click. The item
     * stays in delete state until it is tapped again.
     */
    fun setLongClick(): BottomGroupView {
        mAdapter.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val data = mAdapter.getItem(position)
            data.delState = true
            mAdapter.notifyItemChanged(position)
            true
        }
        return this
    }

    /**
     * A tap on an item in delete state only clears that state. The given listener receives taps
     * only for items that are not in delete state.
     */
    fun setOnItemClickListener(listener: OnItemClickListener): BottomGroupView {
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val data = mAdapter.getItem(position)
            if (data.delState) {
                data.delState = false
                mAdapter.notifyItemChanged(position)
            } else {
                listener.onItemClick(adapter, view, position)
            }
        }
        return this
    }
}
