/*
 * Serves gel filter entries loaded from the gel.json asset, filtered by brand or by the user's
 * favourites. The asset is parsed once into mList and then reused. Favourites live in
 * SharedPreferences as one comma-joined string of GEL_Index values. getColorPaper re-reads that
 * string on every call to refresh each entry's isCollect, and addCollect and removeCollect rewrite
 * it.
 */
package com.teltavo.mesh.switlight.viewmodel.control

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.teltavo.mesh.switlight.bean.GELType
import com.teltavo.mesh.switlight.bean.GelDataBean
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class GelViewModel : ControlViewModel() {

    private val SP_GEL_COLLECT_NAME = "gel_collect"

    private var mList: List<GelDataBean> = emptyList()

    val gelTypeLiveData = EventLiveData<GELType>()

    var colorTemp = EventLiveData<Int>()



    /**
     * ROSCO and LEE match Brand exactly, and any other type returns only favourites. For example,
     * a stored "3,17" keeps the entries whose GEL_Index is "3" or "17".
     */
    fun getColorPaper(type: GELType): List<GelDataBean> {
        if (mList.isEmpty()) {
            val json = ResourceUtils.readAssets2String("gel.json")
            mList = GsonUtils.fromJson<List<GelDataBean>>(json, GsonUtils.getListType(GelDataBean::class.java)).toList()
        }

        val str = SPUtils.getInstance().getString(SP_GEL_COLLECT_NAME) ?: ""
        val index = str.split(",")
        mList.forEach {
            it.isCollect = index.contains(it.GEL_Index)
        }
        return mList.filter {
            when (type) {
                GELType.ROSCO -> {
                    it.Brand == "ROSCO"
                }

                GELType.LEE -> {
                    it.Brand == "LEE"
                }

                else -> {
                    it.isCollect
                }
            }
        }
    }

    /**
     * 添加收藏
     */
    fun addCollect(data: GelDataBean) {
        val str = SPUtils.getInstance().getString(SP_GEL_COLLECT_NAME)
        val list = str?.split(",")?.toMutableList() ?: mutableListOf()
        // There is no duplicate check, so adding an index twice stores it twice, and each
        // removeCollect call drops only one copy.
        list.add(data.GEL_Index)
        SPUtils.getInstance().put(SP_GEL_COLLECT_NAME, list.joinToString(","))
    }

    /**
     * 取消收藏
     */
    fun removeCollect(data: GelDataBean) {
        val str = SPUtils.getInstance().getString(SP_GEL_COLLECT_NAME)
        val list = str?.split(",")?.toMutableList() ?: mutableListOf()
        list.remove(data.GEL_Index)
        SPUtils.getInstance().put(SP_GEL_COLLECT_NAME, list.joinToString(","))
    }

}
