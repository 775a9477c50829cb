/*
 * A tab host for total, week and month earnings plus two rows: one opens the earning account
 * screen and the other opens the earning rules in a web view. findViews lets TabFragment set up
 * the tabs first, then gives each row its icon, label and click handler. Clicks are routed by view
 * id in onClick.
 */
package com.evrano.mami.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.model.TabItem;
import com.evrano.mami.util.UiNavigation;

import java.util.ArrayList;
import java.util.List;

public class EarningFragment extends TabFragment implements View.OnClickListener {

    private View mEarningCardView;

    private View mEarningIntrudactionView;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_earning;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public int getTabLayout() {
        return -1;
    }

    @Override
    public List<TabItem> getTabItems() {
        // Tabs appear in insertion order: total, week, month.
        List<TabItem> tabItems = new ArrayList<TabItem>();
        tabItems.add(TabItem.EarningTotal);
        tabItems.add(TabItem.EarningWeek);
        tabItems.add(TabItem.EarningMonth);
        return tabItems;
    }

    @Override
    public void findViews(View rootView) {
        super.findViews(rootView);

        mEarningCardView = rootView.findViewById(R.id.earning_card);
        mEarningIntrudactionView = rootView.findViewById(R.id.earning_rule);
        mEarningCardView.setOnClickListener(this);
        mEarningIntrudactionView.setOnClickListener(this);

        initEarningItem(mEarningCardView, R.drawable.left_icon_alipay,
                R.string.earning_account);
        initEarningItem(mEarningIntrudactionView, R.drawable.left_icon_rule,
                R.string.earning_rule);

    }

    /**
     * Each row layout must contain left_icon and center_text; the same helper fills both rows.
     */
    private void initEarningItem(View itemView, int iconId,
            int stringResId) {
        ImageView backIcon = (ImageView) itemView
                .findViewById(R.id.left_icon);
        TextView centerText = (TextView) itemView
                .findViewById(R.id.center_text);
        backIcon.setImageResource(iconId);
        centerText.setText(stringResId);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.earning_card:
                // Passes false, where the bind button in EarningCardInfoFragment passes true.
                UiNavigation.startEarningCardActivity(this,
                        getString(R.string.earning_account), false);
                break;
            case R.id.earning_rule:
                String title = getString(R.string.earning_rule);
                // The rules are an external web page, opened with the row's label as the title.
                UiNavigation.startWebViewActivity(
                        getActivity(),
                        "http://mp.weixin.qq.com/s?__biz=MzA3MjUwMjM2MQ==&mid=207000685&idx=1&sn=baf82cb2fbd8516e3d98d73fdfa814af#rd",
                        title);
                break;
            default:
                break;
        }
    }

}
