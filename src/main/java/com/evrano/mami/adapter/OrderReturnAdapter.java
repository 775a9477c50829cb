/*
 * Shows a list of product returns in a RecyclerView by flattening each MMReturn into a divider
 * row, a header row and one row per returned product. setItems clears the list and then calls
 * addItems, which builds the rows with rebuildItems, merges them in through MMUtils.mergeList and
 * refreshes every row. Each row's view type comes from the typeItem tag set on a new MMReturn
 * filled from the source return, and the nested holders read their row back through getItem. The
 * adapter also supplies the paint, size, color, visibility and margins for a
 * HorizontalDividerItemDecoration.
 */
package com.evrano.mami.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evrano.mami.MyApplication;
import com.evrano.mami.R;
import com.evrano.mami.api.OrderApi;
import com.evrano.mami.model.Divider;
import com.evrano.mami.model.MMReturn;
import com.evrano.mami.model.MMReturnItem;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.DividerItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.MyViewHolder;
import com.evrano.mami.util.MMUtils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrderReturnAdapter extends MyRecyclerAdapter implements
        FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.ColorProvider,
        FlexibleDividerDecoration.SizeProvider, FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider  {
    /**
     * Passed to Glide.with in ProductItemHolder, so image loads follow this fragment's lifecycle.
     */
    Fragment mFragment;
    /**
     * These defaults are replaced in the constructor by values read from resources.
     */
    private int mDividerColor = Color.GRAY;
    private int mDividerMargin = 0;
    private int mDividerHeight = 2;
    /**
     * Holds a mix of Divider and MMReturn objects, and adapter positions index straight into it.
     */
    private ArrayList items = new ArrayList();
    private int mOrderStatus = OrderApi.STATUS_ALL;

    /**
     * View types are the ordinals, and rebuildItems stores them in each row's typeItem, so
     * reordering the constants changes which layout a row gets.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_HEADER,
        ITEM_TYPE_PRODUCT,
        ITEM_TYPE_FOOT,
        ITEM_TYPE_DIVIDER
    };

    public OrderReturnAdapter(Fragment fragment) {
        this(fragment, OrderApi.STATUS_ALL);
    }

    public OrderReturnAdapter(Fragment fragment, int orderStatus) {
        mFragment = fragment;
        mOrderStatus = orderStatus;
        // Resources come from the application instance rather than the fragment. getDimension
        // returns pixels as a float, and the cast truncates it, so 1.5 px becomes 1.
        Context context = MyApplication.getInstance();
        mDividerColor = context.getResources().getColor(R.color.border_gray);
        mDividerMargin = (int)context.getResources().getDimension(R.dimen.item_padding_middle);
        mDividerHeight = (int)context.getResources().getDimension(R.dimen.divider_height);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not an MMReturn, such as a Divider, maps to ITEM_TYPE_DIVIDER (ordinal
        // 3).
        Object item = getItem(position);
        if(item instanceof MMReturn) {
            return ((MMReturn) item).getTypeItem();
        }

        return ITEM_TYPE.ITEM_TYPE_DIVIDER.ordinal();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    // Flattens each return into a divider, a header row and one row per product.
    public ArrayList rebuildItems(ArrayList<MMReturn> orders) {
        // This local list shadows the field and is only returned. For example, two returns with 2
        // and 1 products give 4 + 3 = 7 rows. A return with no products still yields its divider
        // and header, and an empty input gives an empty list.
        ArrayList items = new ArrayList();
        for(int i = 0; i < orders.size(); i++) {
            items.add(new Divider());
            MMReturn parent = orders.get(i);
            // The header is a new MMReturn, so the type tag set on it never touches the caller's
            // object.
            MMReturn header = new MMReturn();
            MMUtils.clone(header, parent);
            header.setTypeItem(ITEM_TYPE.ITEM_TYPE_HEADER.ordinal());
            items.add(header);
            List<MMReturnItem> itemsModels = parent.getItems();
            for(int j = 0; j < itemsModels.size(); j++) {
                MMReturn child = new MMReturn();
                MMUtils.clone(child, parent);
                // ProductItemHolder looks the product up by this index in the copy's getItems(),
                // so the copy must carry the parent's item list.
                child.setProductPosition(j);
                child.setTypeItem(ITEM_TYPE.ITEM_TYPE_PRODUCT.ordinal());
                items.add(child);
            }
        }

        return items;
    }

    public void addItems(ArrayList<MMReturn> orders) {
        // Once merged, notifyDataSetChanged redraws every row, because no changed range is worked
        // out here.
        ArrayList items = rebuildItems(orders);
        MMUtils.mergeList(this.items, items);
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<MMReturn> orders) {
        // Clearing first means the list ends up built only from the given orders.
        this.items.clear();
        addItems(orders);
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView recyclerView) {
        // A divider is drawn after every row, whatever its type.
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Dividers under product rows are inset by mDividerMargin. Those under header and divider
        // rows span the full width.
        if(getItemViewType(position) == ITEM_TYPE.ITEM_TYPE_PRODUCT.ordinal()) {
            return mDividerMargin;
        }

        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        if(getItemViewType(position) == ITEM_TYPE.ITEM_TYPE_PRODUCT.ordinal()) {
            return mDividerMargin;
        }

        return 0;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView recyclerView) {
        // The stroke width equals mDividerHeight, so the drawn line matches the height reported by
        // dividerSize.
        Paint paint =  new Paint();
        paint.setColor(mDividerColor);
        paint.setStrokeWidth(mDividerHeight);
        return paint;
    }

    @Override
    public int dividerSize(int position, RecyclerView recyclerView) {
        return mDividerHeight;
    }

    @Override
    public int dividerColor(int position, RecyclerView recyclerView) {
        return mDividerColor;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        BaseItemHolder holder = null;
        if(type == ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            holder = new HeaderItemHolder(this, LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_return, viewGroup, false));
        } else if(type == ITEM_TYPE.ITEM_TYPE_PRODUCT.ordinal()) {
            holder = new ProductItemHolder(this, LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_return_product, viewGroup, false));
        } else if(type == ITEM_TYPE.ITEM_TYPE_FOOT.ordinal()) {
            holder = new FooterItemHolder(this, LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_return_detail_bottom, viewGroup, false));
        } else {
            holder = new DividerItemHolder(this, LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_divider, viewGroup, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        ((BaseItemHolder)myViewHolder).onBindViewHolder(position);
    }


    /**
     * Binds a header row: a fixed title string and the return's creation time.
     */
    public class HeaderItemHolder extends BaseItemHolder {
        private TextView mOrderTimeTitleTv;
        private TextView mOrderTimeTv;

        public HeaderItemHolder(MyRecyclerAdapter adapter, View itemView) {
            super(adapter, itemView);
            mOrderTimeTitleTv = (TextView)itemView.findViewById(R.id.order_create_time_title_tv);
            mOrderTimeTv = (TextView)itemView.findViewById(R.id.order_create_time_tv);
        }

        @Override
        public void onBindViewHolder(int itemPosition) {
            // getItem is the adapter's method, so this reads the flattened row, which must be an
            // MMReturn for header rows.
            MMReturn order = (MMReturn)getItem(itemPosition);

            mOrderTimeTitleTv.setText(R.string.order_create_time2);
            mOrderTimeTv.setText(order.getCreateTime());
        }
    }

    public class ProductItemHolder extends BaseItemHolder {
        public ImageView mIconIv;
        public TextView mTitleTv;
        public TextView mSummaryTv;
        public TextView mPriceTv;
        public TextView mReasonTypeTv;
        public TextView mReasonTv;
        public TextView mAmountTv;

        public ProductItemHolder(MyRecyclerAdapter adapter, View itemView) {
            super(adapter, itemView);
            mIconIv = (ImageView)itemView.findViewById(R.id.item_icon);
            mTitleTv = (TextView)itemView.findViewById(R.id.title_tv);
            mSummaryTv = (TextView)itemView.findViewById(R.id.summary_tv);
            mPriceTv = (TextView)itemView.findViewById(R.id.price_tv);
            mAmountTv = (TextView)itemView.findViewById(R.id.order_amount_tv);
            mReasonTypeTv = (TextView)itemView.findViewById(R.id.order_return_reason_type_tv);
            mReasonTv = (TextView)itemView.findViewById(R.id.order_return_reason_tv);
        }

        @Override
        public void onBindViewHolder(int itemPosition) {
            Context context = MyApplication.getInstance();
            MMReturn order = (MMReturn)getItem(itemPosition);
            // productPosition was set in rebuildItems, and it picks which of the return's items
            // this row shows.
            MMReturnItem item = order.getItems().get(order.getProductPosition());
            Glide.with(mFragment).load(item.getItemIcon()).crossFade().into(mIconIv);
            mTitleTv.setText(item.getItemFullName());
            // OrderApi.getReturnTypeName maps the result type to a string resource id, and that
            // name is then formatted into the reason-type template.
            mReasonTypeTv.setText(context.getString(R.string.order_return_reason_type, context
                    .getString(OrderApi.getReturnTypeName(item.getResultType()))));
            // The free-text reason is shown when present. When it is null or empty,
            // TextUtils.isEmpty is true and getReasonInfo is shown in the same template instead.
            if(!TextUtils.isEmpty(item.getReason())) {
                mReasonTv.setText(context.getString(R.string.order_return_reason2, item
                        .getReason()));
            } else {
                mReasonTv.setText(context.getString(R.string.order_return_reason2, item
                        .getReasonInfo()));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Binds a footer row, which holds a single button from the return detail bottom layout.
     */
    public class FooterItemHolder extends BaseItemHolder {
        public Button mReturnBtn;

        public FooterItemHolder(MyRecyclerAdapter adapter, View itemView) {
            super(adapter, itemView);
            mReturnBtn = (Button)itemView.findViewById(R.id.return_info_btn);
        }

        @Override
        public void onBindViewHolder(int itemPosition) {
            Context context = MyApplication.getInstance();
            MMReturn order = (MMReturn)getItem(itemPosition);

            mReturnBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }


}
