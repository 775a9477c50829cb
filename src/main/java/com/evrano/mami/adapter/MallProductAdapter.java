/*
 * Binds MMProductInfo items to MallCategoryDetailItemView rows. For each row, initCategoryItem
 * builds the commission and price text and picks the view parameters by page type. It then copies
 * the checked state from the inherited selection support. Category detail rows carry a put-on or
 * pull-off operate button wired to the operate listener. Topic detail rows show a checkbox and
 * hide that button. Each row's product is stored as its view's tag.
 */
package com.evrano.mami.adapter;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrano.mami.R;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.uiwidget.MallCategoryDetailItemView;
import com.evrano.mami.uiwidget.MallCategoryDetailItemView.OnOperateListener;
import com.evrano.mami.uiwidget.MallCategoryDetailItemView.ParamsBuilder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.MyViewHolder;
import com.evrano.mami.util.MMUtils;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.ItemSelectionSupport.ChoiceMode;

public class MallProductAdapter extends MyRecyclerAdapter {
    List items = new ArrayList<>();
    /**
     * Defaults to CategoryDetail, so rows show the operate button unless TopicDetail is set.
     */
    private PageType mPageType = PageType.CategoryDetail;
    private OnOperateListener mOnOperateListener;

    /**
     * Reads the product straight from items, so pos must be a valid index.
     */
    final void initCategoryItem(int pos, MallCategoryDetailItemView view) {
        MMProductInfo product = (MMProductInfo) items.get(pos);
        // An item state of 1 gives the pull-off label and putOn false; any other state gives the
        // put-on label and putOn true.
        int operateValue = product.getItemState() == 1
                ? R.string.goods_pull_off
                : R.string.goods_put_on;
        SpannableStringBuilder summary = new SpannableStringBuilder();
        summary.append(view.getContext().getString(R.string.goods_item_commission));
        // The colour span starts one character before the commission digits, so it also tints the
        // label's last character. With a 4-character label and commission 12.5 the text is 8 long
        // and the span covers 3 to 8.
        int len = summary.length() - 1;
        summary.append(String.valueOf(product.getCommission()));
        summary.setSpan(
                new ForegroundColorSpan(
                        view.getResources()
                                .getColor(R.color.topic_title_text_color)),
                len, summary.length(),
                1);
        SpannableStringBuilder price = new SpannableStringBuilder();
        price.append(view.getContext().getString(R.string.goods_item_price));
        price.append(String.valueOf(product.getSalePrice()));
        // The cover is shown only when getSaleState() returns 3.
        boolean showCover =
                (product.getSaleState() == 3);
        // Category detail uses the full name, the operate button and the operate listener. Topic
        // detail uses the short name, shows a checkbox, hides the operate button and sets no
        // listener.
        view.createContent(mPageType == PageType.CategoryDetail
                ? new ParamsBuilder()
                        .contentTitle(product.getFullName())
                        .contentSummary(product.getNameAdd())
                        .contentEarning(summary)
                        .contentPrice(price)
                        .contentImage(product.getImageUrl())
                        .operateValue(operateValue)
                        .putOn((product.getItemState() != 1))
                        .showCover(showCover)
                        .listener(mOnOperateListener)
                        .build()
                : new ParamsBuilder()
                        .contentTitle(product.getName())
                        .contentSummary(product.getNameAdd())
                        .contentEarning(summary)
                        .contentPrice(price)
                        .contentImage(product.getImageUrl())
                        .showCheckBox(true)
                        .showOperate(false)
                        .showCover(showCover)
                        .build());

        // The checked state is copied only when selection support exists and its choice mode is
        // not NONE; otherwise the view keeps whatever checked state it had.
        if (mItemSelectionSupport != null
                && mItemSelectionSupport.getChoiceMode() != ChoiceMode.NONE) {
            view.setChecked(mItemSelectionSupport.isItemChecked(pos));
        }
    }

    public void addItems(List items) {
        MMUtils.mergeList(this.items, items);
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((BaseItemHolder) holder).onBindViewHolder(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_product, parent, false);
        return new MallProductItemHolder(v);
    }

    /**
     * Clears first and then reuses addItems, so the merge runs against an empty list and the
     * adapter notifies once.
     */
    public void setItems(List items) {
        this.items.clear();
        addItems(items);
    }

    /**
     * Read each time a row binds, so a listener set later reaches only rows bound after that.
     */
    public void setOnOperateListener(OnOperateListener listener) {
        mOnOperateListener = listener;
    }

    public void setPageType(PageType pageType) {
        mPageType = pageType;
    }

    public enum PageType {
        CategoryDetail, TopicDetail
    }

    public class MallProductItemHolder extends BaseItemHolder {

        public MallCategoryDetailItemView mView;

        public MallProductItemHolder(View itemView) {
            super(MallProductAdapter.this, itemView);
            // The item_mall_product root must be a MallCategoryDetailItemView. initViews runs once
            // per holder, not on every bind.
            mView = (MallCategoryDetailItemView) itemView;
            mView.initViews();
        }

        @Override
        public void onBindViewHolder(int position) {
            MallProductAdapter.this.initCategoryItem(position, mView);
            // Code that holds only the view can get the product back from this tag.
            mView.setTag(MallProductAdapter.this.items.get(position));
        }
    }

}
