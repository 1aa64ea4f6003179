/*
 * Builds a two-page ViewPager with a row of text tabs created in code, and keeps the two in step.
 * Tapping a tab moves the pager, and each page change recolours the tabs. The fragments and the
 * titles are paired by position in two lists handed to ReceiptsAdapter, so their orders must
 * match. The start page comes from the Intent and is applied after the page listener is attached.
 */
package com.sdk.a3rd.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sdk.a3rd.adapter.ReceiptsAdapter;
import com.sdk.a3rd.fragments.IncomeFragment;
import com.sdk.a3rd.fragments.WithdrawFragment;
import com.xc.mm.R;

import java.util.Arrays;
import java.util.List;

/**
 * 交易明细: income records and withdrawal records, one page each, opened on the page given by the
 * extra "viewPageIndex".
 */
public class ReceiptsDetailActivity extends BaseActivity {
    private ViewPager viewPager;
    private LinearLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipts_detail);
        List<Fragment> fragmentList = Arrays.<Fragment>asList(new IncomeFragment(), new WithdrawFragment());
        List<String> titleList = Arrays.asList("收入记录", "提现记录");
        ReceiptsAdapter adapter = new ReceiptsAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tab_layout);
        // One tab per adapter page, each with width 0 and weight 1, so the tabs share the row
        // equally.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(this);
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(16);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new TabClickListener(i));
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // With the default index 0 the pager reports no page change, so selectTab is also called
        // directly below to colour the first tab.
        viewPager.addOnPageChangeListener(new TabPageChangeListener());
        int index = getIntent().getIntExtra("viewPageIndex", 0);
        viewPager.setCurrentItem(index);
        selectTab(index);
    }

    // The current tab is orange-red, the other grey.
    private void selectTab(int position) {
        // Every tab is recoloured on each call, so only the tab at position stays highlighted.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ((TextView) tabLayout.getChildAt(i)).setTextColor(Color.parseColor(i == position ? "#EA582A" : "#666666"));
        }
    }

    class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    }

    class TabClickListener implements View.OnClickListener {
        final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Moving the pager fires onPageSelected, which recolours the tabs, so the click needs
            // no selectTab call of its own.
            viewPager.setCurrentItem(position);
        }
    }
}
