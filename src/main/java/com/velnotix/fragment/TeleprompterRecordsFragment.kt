/*
 * Shows a paged, pull-to-refresh list of teleprompter generation records taken from
 * TeleprompterViewModel. A load starts at page 1 from reloadData, a pull-down or a successful
 * delete, and at pageNo + 1 from load-more. Before each loadPage call, isRefreshing or
 * isLoadingMore is set so the recordList observer knows whether to replace or append the results
 * and which indicator to stop. Item child clicks either ask the view model to delete a record or
 * open TeleprompterRecordsActivity with the record's title and genResult.
 */
package com.velnotix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrilin.stepaward.base.fragment.BaseFragment
import com.renrilin.stepaward.base.view.CusLoadMoreLayout
import com.renrilin.stepaward.base.view.CusRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.velnotix.R
import com.velnotix.activity.TeleprompterRecordsActivity
import com.velnotix.adapter.TeleprompterRecordsListAdapter
import com.velnotix.bean.GenerateRecordBean.GenerateRecordDtoListDTO
import com.velnotix.databinding.FragmentTeleprompterRecordsBinding
import com.velnotix.model.TeleprompterViewModel

@Route(path = "/teleprompter/TeleprompterRecordsFragment")
class TeleprompterRecordsFragment : BaseFragment() {

    private val viewModel: TeleprompterViewModel by viewModels()

    private lateinit var binding: FragmentTeleprompterRecordsBinding
    private var adapter: TeleprompterRecordsListAdapter? = null
    /**
     * Records currently listed, indexed by adapter position in the click handler. A refresh swaps
     * it for the delivered list, and load-more appends to it.
     */
    private var dataList: MutableList<GenerateRecordDtoListDTO> = mutableListOf()
    /**
     * Set just before a next-page request so the observer appends the results and stops the
     * footer.
     */
    private var isLoadingMore = false
    private var isRefreshing = false
    private var isViewCreated = false

    override fun initEvent() {
        TODO("Not yet implemented")
    }

    override fun isFeatureEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    private fun setupRefreshLayout() {
        binding.smartFresh.setEnableLoadMore(true)
        binding.smartFresh.setEnableFooterTranslationContent(true)
        binding.smartFresh.setEnableNestedScroll(true)
        val mRefreshHeader = CusRefreshLayout(context)
        binding.smartFresh.setRefreshHeader(mRefreshHeader)
        val mRefreshFooter = CusLoadMoreLayout(context)
        binding.smartFresh.setRefreshFooter(mRefreshFooter)
        binding.smartFresh.setOnLoadMoreListener {
            if (viewModel.pageNo < viewModel.totalPage) {
                // With pageNo 2 and totalPage 3, page 3 is requested. With pageNo 3 and totalPage
                // 3, the footer is closed at once and nothing is loaded.
                isLoadingMore = true
                viewModel.loadPage(viewModel.pageNo + 1)
            } else {
                binding.smartFresh.finishLoadMore()
            }
        }
        binding.smartFresh.setOnRefreshListener {
            // Marks this load as a refresh so the observer replaces the list instead of appending
            // to it.
            isRefreshing = true
            viewModel.loadPage(1)
        }
    }

    private fun initRecyclerView() {
        adapter = TeleprompterRecordsListAdapter(dataList)
        binding.rvGridPaperList.adapter = adapter
        binding.rvGridPaperList.layoutManager =
            LinearLayoutManager(binding.rvGridPaperList.context, RecyclerView.VERTICAL, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTeleprompterRecordsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets setUserVisibleHint reload only once the view and its observers exist.
        isViewCreated = true
        reloadData()
        setupRefreshLayout()
        // initRecyclerView must run before observeViewModel, because the click listener is
        // attached through the adapter reference, which stays null until initRecyclerView sets it.
        initRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.recordList.observe(viewLifecycleOwner) { records ->
            if (records == null) {
                isRefreshing = false
                isLoadingMore = false
                binding.smartFresh.finishRefresh()
                binding.smartFresh.finishLoadMore()
                return@observe
            }
            // The flag set by the caller of loadPage decides replace or append. finishLoading
            // clears it only after submitRecords has used it.
            if (isRefreshing) {
                dataList.clear()
                dataList = records as MutableList<GenerateRecordDtoListDTO>
            } else {
                dataList.addAll(records)
            }
            submitRecords(records, isRefreshing)
            finishLoading(dataList)
        }
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view == view?.findViewById<ImageView>(R.id.tv_item_del)) {
                    viewModel.deleteCopywriting(dataList[position].requestId)
                } else if (view == view?.findViewById<ImageView>(R.id.tv_item_start)) {
                    // Only records with status 2 open the detail screen. Taps on other records do
                    // nothing.
                    if (dataList[position].status == 2) {
                        val intent = Intent(requireActivity(), TeleprompterRecordsActivity::class.java)
                        intent.putExtra("title",dataList[position].title)
                        intent.putExtra("genResult",dataList[position].genResult)
                        startActivity(intent)
                    }

                }
            }
        })
        viewModel.deleteResult.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it == "delete_success") {
                ToastUtils.showShort("删除成功")
                // After a delete, the list reloads from page 1 as a refresh so the removed record
                // drops out.
                isRefreshing = true
                viewModel.loadPage(1)
            } else {
                ToastUtils.showShort("删除失败")
            }
        }
    }

    /**
     * Resets each flag that is set and stops its indicator, so the next pull or load-more starts
     * from a clean state.
     */
    private fun finishLoading(records: List<GenerateRecordDtoListDTO>) {
        if (isRefreshing) {
            // 刷新数据
            isRefreshing = false
            binding.smartFresh.finishRefresh()
        }
        if (isLoadingMore) {
            // 加载更多
            isLoadingMore = false
            if (records.size != 0 && viewModel.totalPage > viewModel.pageNo) {
                binding.smartFresh.finishLoadMore()
            } else {
                binding.smartFresh.finishLoadMore()
            }
        }
    }

    private fun reloadData() {
        isRefreshing = true
        // Resets the page counter so the load-more check compares against page 1 after a reload.
        viewModel.pageNo = 1
        viewModel.loadPage(1)
    }

    /**
     * When replace is true, the adapter's data is replaced with records. Otherwise records are
     * added to the end of what it already shows.
     */
    private fun submitRecords(records: List<GenerateRecordDtoListDTO>, replace: Boolean) {
        if (replace) {
            // 刷新时替换数据
            adapter?.replaceData(records)
        } else {
            // 加载更多时追加数据
            adapter?.appendData(records)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the page becomes visible after its view exists, the list restarts at page 1.
        if (isVisibleToUser && isViewCreated) {
            reloadData()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
