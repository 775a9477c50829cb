/*
 * Binds MMProductInfo products into GoodsItemView rows of a RecyclerView. Data enters through
 * setItems or addItems, which merge it into the shared items list and hand that list, with the
 * page type, to GoodsUtil.addTo. RecyclerView then creates a GoodsItemHolder per row, and each
 * bind goes from onBindViewHolder to the holder and back into initItem, which reads items, the
 * page type and the listener to fill the view. Set the page type before adding items, and set the
 * listener before rows are bound, since each is read at that moment. Delete and sale-state updates
 * are forwarded to GoodsUtil.
 */
package com.evrano.mami.adapter;

import org.lucasr.twowayview.ItemSelectionSupport;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrano.mami.R;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.uiwidget.GoodsItemView;
import com.evrano.mami.uiwidget.GoodsItemView.OnOperateListener;
import com.evrano.mami.uiwidget.GoodsItemView.ParamsBuilder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.MyViewHolder;
import com.evrano.mami.util.GoodsUtil;
import com.evrano.mami.util.MMUtils;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.ItemSelectionSupport.ChoiceMode;

public class GoodsAdapter extends MyRecyclerAdapter {

    /**
     * Raw list shared with GoodsItemHolder, which reads it to tag each bound view; getItem,
     * initItem and the holder all index into it by adapter position.
     */
    List items = new ArrayList();

    /**
     * Null until setPageType is called; initItem only tests for SALES, so a null type is handled
     * the same as UNSALES.
     */
    private GoodsAdapter.PageType mPageType;

    private GoodsItemView.OnOperateListener mOnOperateListener;

    /**
     * 设置点击事件回调
     * @param listener  回调
     */
    public void setOnOperateListener(GoodsItemView.OnOperateListener listener){
        mOnOperateListener = listener;
    }
    public void deleteItem(MMProductInfo item) {
        GoodsUtil.deleteItem(item);
    }
    public void deleteItems(ArrayList<MMProductInfo> items) {
        GoodsUtil.deleteItems(items);
    }
    /**
     * 设置页面类型
     * @param type  页面类型
     */
    public void setPageType(GoodsAdapter.PageType type){
        mPageType = type;
    }

    /**
     * 设置列表数据
     * @param items 数据
     */
    public  void setItems(List items) {
        // Clearing first makes setItems a replace, while addItems on its own appends to what is
        // already held.
        this.items.clear();
        addItems(items);
    }

    /**
     * 在原有的数据基础上添加数据
     * @param items 数据
     */
    public void addItems(List items){
        // The whole merged list, not only the new items, is then passed to GoodsUtil.addTo along
        // with the current page type.
        MMUtils.mergeList(this.items , items);
        GoodsUtil.addTo(this, this.items, mPageType);
    }

    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MyRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_goods_list, parent, false);
        return new GoodsAdapter.GoodsItemHolder(this, view);
    }

    @Override
    public void onBindViewHolder(MyRecyclerAdapter.MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast needs every holder to be a BaseItemHolder, which holds because
        // onCreateViewHolder only creates GoodsItemHolder.
        MyRecyclerAdapter.BaseItemHolder baseItemHolder = (MyRecyclerAdapter.BaseItemHolder) holder;
        baseItemHolder.onBindViewHolder(position);
    }

    /**
     * Fills one row from the product at position and runs on every bind. It sets every field and
     * the checkbox each time, so a recycled view carries over nothing from an earlier row.
     */
    final void initItem(final int position, GoodsItemView view) {

        MMProductInfo item = (MMProductInfo) items.get(position);

        int[] operateValues;
        int[] operateImages;
        int thirdOperateValue;
        int thirdOperateImage;

        // Only the third of the four operate buttons depends on the page type: SALES gets share,
        // and anything else, including no type, gets take down. The value and image arrays must
        // keep matching indexes: get picture, detail, third, delete.
        if (mPageType == GoodsAdapter.PageType.SALES) {
            thirdOperateValue = R.string.text_share;
            thirdOperateImage = R.drawable.icon_share;
        } else {
            thirdOperateValue = R.string.text_take_down;
            thirdOperateImage = R.drawable.icon_put_down;
        }
        operateValues = new int[]{R.string.text_get_picture, R.string.text_detail,thirdOperateValue , R.string.text_delete};
        operateImages = new int[]{R.drawable.icon_create, R.drawable.icon_detail,thirdOperateImage, R.drawable.icon_delete};

        //分成价格，数字部分显示为红色
        SpannableStringBuilder commissionSB = new SpannableStringBuilder();
        String priceText = view.getContext().getString(R.string.text_commission_before);
        commissionSB.append(priceText);
        int priceBegin = commissionSB.length() - 1;
        commissionSB.append(String.valueOf(item.getCommission()));
        int priceEnd = commissionSB.length();
        ForegroundColorSpan priceSpan = new ForegroundColorSpan(view.getResources().getColor(R.color.red));
        commissionSB.setSpan(priceSpan,priceBegin,priceEnd, 1);
        // The sale price line is built the same way from its own prefix, but stays as plain text
        // with no span.
        SpannableStringBuilder priceSB = new SpannableStringBuilder();
        priceSB.append(view.getContext().getString(R.string.text_sell_price));
        priceSB.append(String.valueOf(item.getSalePrice()));

        // The cover is shown only when the sale state equals 3; every other state hides it.
        boolean showCover = (item.getSaleState() == 3);

        view.createContent(new GoodsItemView.ParamsBuilder()
                        .contentItemId(item.getItemId())
                        .contentTitle(item.getFullName())
                        .contentSummary(item.getNameAdd())
                        .contentEarning(commissionSB)
                        .contentPrice(priceSB)
                        .contentImage(item.getImageUrl())
                        .operateValues(operateValues)
                        .operateImages(operateImages)
                        .showCover(showCover)
                        .listener(mOnOperateListener)
                        .build()
        );
        //如果是在选择模式，显示多选框
        if(mItemSelectionSupport == null || mItemSelectionSupport.getChoiceMode() == ItemSelectionSupport.ChoiceMode.NONE) {
            // No selection support, or choice mode NONE, hides the checkbox.
            view.showCheckBox(false);
        }else {
            // In any other mode the checkbox is shown and its state is copied from the selection
            // support for this position, so a recycled row never keeps a stale check.
            view.showCheckBox(true);
            view.setChecked(mItemSelectionSupport.isItemChecked(position));
        }
    }

    /**
     * 更新多个商品的销售状态
     * @param items 商品列表
     */
    public void updateItemsState(ArrayList<MMProductInfo> items){
        GoodsUtil.updateItemsState(items);
    }
    /**
     * 更新单个商品的销售状态
     * @param item 单个商品
     */
    public void updateItemState(MMProductInfo item){
        GoodsUtil.updateItemState(item);
    }

    /** 
    * 页面类型的枚举
    */
    public enum PageType {

        SALES,
        UNSALES;

    }

    public static class GoodsItemHolder extends MyRecyclerAdapter.BaseItemHolder {
        public GoodsItemView mView;
        final GoodsAdapter goodsAdapter;
        private boolean hasBind;

        public GoodsItemHolder(GoodsAdapter adapter, View view) {
            super(adapter, view);
            this.goodsAdapter = adapter;
            // The cast requires the root of item_goods_list to be a GoodsItemView; initViews runs
            // once per holder, before any bind.
            this.mView = (GoodsItemView)view;
            this.mView.initViews();
        }

        public void onBindViewHolder(int position) {
            this.goodsAdapter.initItem(position, this.mView);
            // The tag is set after initItem and holds the product at this position, so code that
            // only has the view can get its item back.
            this.mView.setTag(this.goodsAdapter.items.get(position));
        }
    }
}
