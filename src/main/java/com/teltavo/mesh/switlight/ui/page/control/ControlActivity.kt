/*
 * Runs the light-control screen for the selected mesh node or group. The view model's selected
 * control drives the device label, the highlighted group and a tab strip, and each tab's page
 * comes from the same fragment list. The tabs and pages are rebuilt only when the selection's
 * isRGB() result changes. Swiping is off, so the pager moves only when a tab is selected. initView
 * sends a find command, wires the group list and builds the first tab set.
 */
package com.teltavo.mesh.switlight.ui.page.control

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.constant.BaseActivity
import com.teltavo.mesh.switlight.databinding.ActivityControlBinding
import com.teltavo.mesh.switlight.ui.page.popup.PopSelCtlSpinner
import com.teltavo.mesh.switlight.ui.widget.HomeTabItemView
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel
import me.jessyan.autosize.AutoSize
import no.nordicsemi.android.mesh.Group
import no.nordicsemi.android.mesh.ISwitControl
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import unnamed.designWidthInDp_Ver
import unnamed.isRGB
import unnamed.name

class ControlActivity : BaseActivity<ControlViewModel, ActivityControlBinding>() {
    /**
     * Holds the isRGB() result that the current tabs were built for. It starts false.
     */
    private var isRGB=false
    /**
     * Each fragment is created once and kept. mFragmentEFF is in both tab sets, so a rebuild
     * reuses that instance.
     */
    private val mFragmentCCT by lazy { CCTFragment() }
    private val mFragmentCCT2 by lazy { CCT2Fragment() }
    private val mFragmentHSI by lazy { HSIFragment() }
    private val mFragmentRGB by lazy { RGBFragment() }
    private val mFragmentCIE by lazy { CIEFragment() }
    private val mFragmentGEL by lazy { GelFragment() }
    private val mFragmentEFF by lazy { EFFFragment() }
    /**
     * Holds the pages of the current tab set in tab order. The adapter reads it by position, so it
     * must be filled before the adapter is set.
     */
    private val mFgmList:ArrayList<Fragment> = arrayListOf()
    private val mPopSelCtrl by lazy { PopSelCtlSpinner(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind.viewmodel=mViewModel
        mDatabind.click=ViewClick()
    }
    override fun layoutId(): Int {
        return R.layout.activity_control
    }

    override fun createObserver() {
        mViewModel.selectedControl.observe(this){
            mDatabind.tvCurDevice.text=it.name()
            // A group that is missing from the list gets -1 from indexOf. A null groups list or a
            // selection that is not a group passes -2.
            if (it is Group) mDatabind.groupLayout.setSelPosition(mViewModel.groups.value?.indexOf(it)?:-2) else mDatabind.groupLayout.setSelPosition(-2)
            // Switching between two controls with the same isRGB() keeps the current pages and the
            // selected tab.
            if (it.isRGB()!=isRGB){
                refreshTabs(it)
            }
        }
    }

    /**
     * Fills the page list and the tabs in the same order, so tab i shows page i. RGB gets six
     * fixed, filling tabs; otherwise there are two scrollable tabs aligned to the start. A new
     * adapter is set last, so the pager reads the new list.
     */
    private fun refreshTabs(control: ISwitControl){
        mFgmList.clear()
        mDatabind.tabLayout.removeAllTabs()
        isRGB=control.isRGB()
        if (control.isRGB()){
            mDatabind.tabLayout.tabGravity=TabLayout.GRAVITY_FILL
            mDatabind.tabLayout.tabMode=TabLayout.MODE_FIXED
            mFgmList.add(mFragmentCCT)
            mFgmList.add(mFragmentHSI)
            mFgmList.add(mFragmentRGB)
            mFgmList.add(mFragmentCIE)
            mFgmList.add(mFragmentGEL)
            mFgmList.add(mFragmentEFF)
            mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setCustomView(HomeTabItemView(this).initRes(R.mipmap.ic_tab_cct, R.string.cct)))
            mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setCustomView(HomeTabItemView(this).initRes(R.mipmap.ic_tab_hsi, R.string.hsi)))
            mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setCustomView(HomeTabItemView(this).initRes(R.mipmap.ic_tab_rgb, R.string.rgb)))
            mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setCustomView(HomeTabItemView(this).initRes(R.mipmap.ic_tab_cie, R.string.cie)))
            mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setCustomView(HomeTabItemView(this).initRes(R.mipmap.ic_tab_gel, R.string.gel)))
            mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setCustomView(HomeTabItemView(this).initRes(R.mipmap.ic_tab_eff, R.string.eff)))
        }else{
            mDatabind.tabLayout.tabGravity=TabLayout.GRAVITY_START
            mDatabind.tabLayout.tabMode=TabLayout.MODE_SCROLLABLE
            mFgmList.add(mFragmentCCT2)
            mFgmList.add(mFragmentEFF)
            mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setCustomView(HomeTabItemView(this).initRes(R.mipmap.ic_tab_cct, R.string.cct)))
            mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab().setCustomView(HomeTabItemView(this).initRes(R.mipmap.ic_tab_eff, R.string.eff)))
        }

        mDatabind.viewPager.adapter = ViewPagerAdapter()
        // The limit of 8 is more than the six pages at most, so every page stays alive once it is
        // created.
        mDatabind.viewPager.offscreenPageLimit = 8
    }

    override fun initView(savedInstanceState: Bundle?) {
        val ctrl=mViewModel.selectedControl.value
        // A group always gets a find command, and its isFind is cleared along with that of every
        // node from getGroupNotes. A single node is sent one only if its isFind was set, and then
        // it is cleared.
        if (ctrl is Group){
            ctrl.isFind=false
            mViewModel.sendFindLight(ctrl)
            for (n in mViewModel.getGroupNotes(ctrl)) {
                n.isFind=false
            }
        }else if (ctrl is ProvisionedMeshNode){
            if (ctrl.isFind){
                ctrl.isFind=false
                mViewModel.sendFindLight(ctrl)
            }
        }
        // Swiping is disabled, so the tab listener below is the only way to change pages. It jumps
        // without animation and uses page 0 for a null tab.
        mDatabind.viewPager.isUserInputEnabled = false
        mDatabind.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        mDatabind.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mDatabind.viewPager.setCurrentItem(tab?.position?:0,false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Tapping an item selects that group in the view model, which fires the observer. If the
        // groups list is null, the tap is ignored and the list is shown as empty.
        mDatabind.groupLayout.setLongClick().setOnItemClickListener { adapter, view, position ->
            val group=mViewModel.groups.value?.get(position) ?: return@setOnItemClickListener
            mViewModel.setSelectedControl(group)
        }.refreshData(mViewModel.groups.value ?: listOf(),mViewModel.nodes.value)

        // Builds the first tabs directly. The observer skips a non-RGB control while isRGB is
        // still false, so without this call there would be no pages.
        mViewModel.selectedControl.value?.let {
            refreshTabs(it)
        }
    }

    inner class ViewClick {
        fun onBack() {
            finish()
        }
        fun showSelectDev(){
            AutoSize.autoConvertDensity(this@ControlActivity,designWidthInDp_Ver,true)
            XPopup.Builder(this@ControlActivity)
                .setPopupCallback(object :SimpleCallback(){
                    override fun onCreated(popupView: BasePopupView) {
                        super.onCreated(popupView)
                    }
                }).atView(mDatabind.tvCurDevice)
                .asCustom(mPopSelCtrl)
                .show()
            // Picking an item from the popup forwards it to setSelectedControl, which updates the
            // label, the group highlight and possibly the tabs through the observer.
            mPopSelCtrl.setCallback {
                mViewModel.setSelectedControl(it)
            }
            mPopSelCtrl.setList(mViewModel.getSelCtlList())
        }
        fun professional() {
            startActivity(Intent(this@ControlActivity, ProfessionActivity::class.java).apply {
                flags=Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }

    /**
     * Returns the stored fragment instances instead of new ones, and reads mFgmList live. For
     * example, after a switch from RGB to non-RGB, getItemCount becomes 2.
     */
    inner class ViewPagerAdapter : FragmentStateAdapter(this@ControlActivity) {
        override fun getItemCount(): Int {
            return mFgmList.size
        }

        override fun createFragment(position: Int): Fragment {
            return mFgmList[position]
        }
    }
}
