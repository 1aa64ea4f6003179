/*
 * Shows a paged list of account records of type Enums.WithdrawType.YB, ten per request. Each
 * resume posts a refresh that reloads page 1 and replaces the rows, and a swipe does the same.
 * Scrolling to the last row asks for the next page. currentPage, totalPage and isLoading are
 * shared by these triggers and by IncomeLoadCallback. That callback appends or replaces rows,
 * derives totalPage from the reported total, and steps the page back when a load-more fails.
 */
package com.sdk.a3rd.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sdk.a3rd.adapter.IncomeAdapter;
import com.sdk.a3rd.api.ApiServiceImpl;
import com.sdk.a3rd.api.enums.Enums;
import com.sdk.a3rd.api.listener.HttpListener;
import com.sdk.a3rd.api.vo.params.PageParamVO;
import com.sdk.a3rd.api.vo.results.AccountPageRecordVO;
import com.sdk.a3rd.api.vo.results.PageResultVO;
import com.sdk.a3rd.util.LogUtils;
import com.sdk.a3rd.util.ToastUtil;
import com.xc.mm.R;

import java.util.ArrayList;
import java.util.List;

public class IncomeFragment extends BaseFragment {
    private RecyclerView rvIncome;
    private IncomeAdapter incomeAdapter;
    private TextView tvError;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter holds this same list, so rows are changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<AccountPageRecordVO> accountPageRecordList = new ArrayList<>();
    int currentPage = 1;
    /**
     * Guards only the scroll trigger; refreshData starts a request even while another is in
     * flight.
     */
    boolean isLoading = false;
    /**
     * Starts at 1, so a load-more before the first answer reports no more pages.
     */
    int totalPage = 1;
    int size = 10;
    /**
     * Bound to the main looper, so the delayed refresh runs on the UI thread.
     */
    Handler hander = new Handler(Looper.getMainLooper());

    public IncomeFragment() {
        // Required empty public constructor
    }

    /**
     * Marks a load in progress and shows the spinner only for a refresh. It requests page
     * currentPage with size rows, and the callback remembers which kind of request it answers.
     */
    private void loadData(boolean refresh){
        isLoading = true;
        if (refresh) {
            swipeRefreshLayout.setRefreshing(true);
        }
        PageParamVO pageParamVO = new PageParamVO();
        pageParamVO.setType(Enums.WithdrawType.YB.getCode());
        pageParamVO.setSize(size);
        pageParamVO.setCurrent(currentPage);
        ApiServiceImpl.getInstance().listYbRecord(this.getActivity(), new IncomeLoadCallback(refresh), pageParamVO);
    }

    public void loadMoreData() {
        // Stops once the last page that the server reported is loaded, or when it reported none.
        if (currentPage >= totalPage) {
            ToastUtil.toast(getActivity(), "没有更多了");
            return;
        }
        // Advanced before the request; onFail steps it back if that page fails.
        currentPage++;
        loadData(false);
    }

    /**
     * Resets to page 1 and loads regardless of isLoading, which is why a late load-more answer is
     * dropped in onSuccess.
     */
    public void refreshData() {
        currentPage = 1;
        loadData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_income, container, false);
        rvIncome = view.findViewById(R.id.rv_income);
        rvIncome.setVisibility(View.VISIBLE);
        tvError = view.findViewById(R.id.tv_error);
        tvError.setVisibility(View.GONE);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new IncomeRefreshListener());
        rvIncome.addOnScrollListener(new IncomeScrollListener());

        incomeAdapter = new IncomeAdapter(this.getActivity(), accountPageRecordList);
        rvIncome.setAdapter(incomeAdapter);
        rvIncome.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        return view;
    }

    /**
     * Every return to the fragment reloads from page 1; the loading indicator shown here is hidden
     * by the callback.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        hander.postDelayed(new IncomeRefreshRunnable(), 100);
    }

    class IncomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            LogUtils.info("swipeRefreshLayout OnRefreshListener");
            refreshData();
        }
    }

    /**
     * Triggers when the last row is visible and nothing is loading; with 10 rows, that is position
     * 9. It is checked on every scroll, and loadMoreData itself stops at the last page.
     */
    class IncomeScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            if (lastVisibleItemPosition == incomeAdapter.getItemCount() - 1) {
                if (!isLoading) {
                    LogUtils.info("withdrawRefreshLayout addOnScrollListener loadMoreData");
                    loadMoreData();
                }
            }
        }
    }

    class IncomeLoadCallback implements HttpListener {

        final boolean refresh;

        IncomeLoadCallback(boolean refresh){
            this.refresh = refresh;
        }
        @Override
        public void onFail(String message) {
            // Both callbacks reset isLoading and stop the spinner, so the next swipe or scroll can
            // request again; a load-more answer dropped after a refresh leaves that to the refresh.
            swipeRefreshLayout.setRefreshing(false);
            isLoading = false;
            // A failed load-more is asked for again by the next one.
            if (!refresh && currentPage > 1) {
                currentPage--;
            }
            ToastUtil.toast(getActivity(), "加载数据失败：" + message);
            hideLoading();
        }

        @Override
        public void onSuccess(Object result) {
            // A refresh started since this load-more: its rows would follow the new first page.
            if (!refresh && currentPage == 1) {
                return;
            }
            swipeRefreshLayout.setRefreshing(false);
            isLoading = false;
            hideLoading();
            PageResultVO pageResultVO = (PageResultVO) result;
            List<AccountPageRecordVO> addList = (List<AccountPageRecordVO>) pageResultVO.getRecords();
            // A refresh replaces the rows, and a load-more appends after them.
            if (refresh) {
                accountPageRecordList.clear();
            }
            accountPageRecordList.addAll(addList);
            int total = pageResultVO.getTotal();
            // Rounds the page count up: 25 records give (25 + 9) / 10 = 3 pages, and 20 give 2. A
            // total of 0 gives 0, so loadMoreData stops at once.
            totalPage = (total + size - 1) / size;
            incomeAdapter.notifyDataSetChanged();
        }
    }

    class IncomeRefreshRunnable implements Runnable {

        @Override
        public void run() {
            refreshData();
        }
    }
}
