/*
 * Binds generate-record DTOs to list rows, showing title, time and a status label, and registers
 * the delete and start buttons for child-click callbacks. The constructor list is both held in
 * datas and given to the base adapter, and both data methods change it in place.
 */
package com.velnotix.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnotix.R
import com.velnotix.bean.GenerateRecordBean.GenerateRecordDtoListDTO

class TeleprompterRecordsListAdapter (
    private var datas: MutableList<GenerateRecordDtoListDTO>
) : BaseQuickAdapter<GenerateRecordDtoListDTO, BaseViewHolder>(R.layout.item_tutorialsa, datas) {

    /**
     * Registering these ids lets the base adapter's child-click listener fire for each row's
     * delete and start buttons.
     */
    init {
        addChildClickViewIds(R.id.tv_item_del)
        addChildClickViewIds(R.id.tv_item_start)
    }

    /**
     * If records is the same list as datas, clear() empties it first and nothing is re-added.
     */
    fun replaceData(records: List<GenerateRecordDtoListDTO>) {
        datas.clear()
        datas.addAll(records)
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: GenerateRecordDtoListDTO) {
        helper.setText(R.id.tv_item_timu, item.title)
        helper.setText(R.id.tv_item_time, item.ctimeStr)
        // Status 1, 2 and 3 map to extracting, success and failure labels; any other value clears
        // the label, so a recycled row shows no stale text.
        when (item.status) {
            1 -> helper.setText(R.id.bt_jilu, "提取中")
            2 -> helper.setText(R.id.bt_jilu, "提取成功")
            3 -> helper.setText(R.id.bt_jilu, "提取失败")
            else -> helper.setText(R.id.bt_jilu, "")
        }
    }

    fun appendData(list: List<GenerateRecordDtoListDTO>) {
        // Appends in place, then refreshes every row instead of only the inserted range.
        datas.addAll(list)
        notifyDataSetChanged()
    }


}
