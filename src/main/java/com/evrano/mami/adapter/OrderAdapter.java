/*
 * Turns a list of orders into a flat list of RecyclerView rows and binds each row to its own
 * layout. rebuildItems expands every MMOrderInfos into rows: a Divider, a header, then for each
 * child order a child header, one row per product and, when that child order has the received
 * status, a child footer, and finally an order footer. Each non-divider row is a new MMOrderInfos
 * filled from the source order and tagged with a type ordinal plus child-order and product
 * indexes. getItemViewType reads that tag so onCreateViewHolder can pick the layout and holder,
 * and each holder uses the indexes to find its child order and product. The adapter also supplies
 * colour, paint, size, margins and visibility for the divider decoration.
 */
package com.evrano.mami.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.evrano.mami.model.MMOrderChildInfos;
import com.evrano.mami.model.MMOrderInfos;
import com.evrano.mami.model.MMOrderProductInfo;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.UiNavigation;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends MyRecyclerAdapter implements FlexibleDividerDecoration.ColorProvider
        , FlexibleDividerDecoration.PaintProvider
        , FlexibleDividerDecoration.SizeProvider
        , FlexibleDividerDecoration.VisibilityProvider
        , HorizontalDividerItemDecoration.MarginProvider {
    /**
     * These three defaults are replaced in the constructor by values from resources.
     */
    private int mDividerColor = Color.GRAY;
    private int mDividerMargin = 0;
    private int mDividerHeight = 2;

    Fragment mFragment;
    /**
     * Raw list that mixes Divider objects and MMOrderInfos rows in display order; positions in it
     * are adapter positions.
     */
    private ArrayList items = new ArrayList();

    /**
     * Each constant's ordinal is used as the integer view type: rebuildItems stores it,
     * getItemViewType returns it and onCreateViewHolder compares against it. ITEM_TYPE_DIVIDER is
     * also the type of any row that is not an MMOrderInfos.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_HEADER, ITEM_TYPE_CHILDHEADER, ITEM_TYPE_CHILDFOOTER, ITEM_TYPE_PRODUCT, ITEM_TYPE_FOOT, ITEM_TYPE_DIVIDER;
    }

    private int mOrderStatus = OrderApi.STATUS_ALL;

    public OrderAdapter(Fragment fragment) {
        this(fragment, OrderApi.STATUS_ALL);
    }

    public OrderAdapter(Fragment fragment, int status) {
        super();

        mFragment = fragment;
        mOrderStatus = status;
        // Divider style comes from the application's resources; getDimension returns pixels as a
        // float, so the casts truncate any fraction.
        Context context = MyApplication.getInstance();
        mDividerColor = context.getResources().getColor(R.color.divider_color);
        mDividerMargin = (int) context.getResources().getDimension(R.dimen.content_margin);
        mDividerHeight = (int) context.getResources().getDimension(R.dimen.divider_height);
    }

    public void addItems(ArrayList<MMOrderInfos> data) {
        // Expands the orders into rows first, then merges them into the current list through
        // MMUtils.mergeList and redraws the whole list.
        ArrayList orderList = rebuildItems(data);
        MMUtils.mergeList(items, orderList);
        notifyDataSetChanged();
    }

    @Override
    public int dividerColor(int position, RecyclerView parent) {
        return mDividerColor;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Product and child-header positions get their divider inset by the content margin on both
        // sides; all other rows get full-width dividers.
        int type = getItemViewType(position);
        if (type == ITEM_TYPE.ITEM_TYPE_PRODUCT.ordinal()
                || type == ITEM_TYPE.ITEM_TYPE_CHILDHEADER.ordinal()) {
            return mDividerMargin;
        } else {
            return 0;
        }
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is built on each call, with the divider colour and a stroke as wide as the
        // divider height.
        Paint paint = new Paint();
        paint.setColor(mDividerColor);
        paint.setStrokeWidth(mDividerHeight);
        return paint;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        int type = getItemViewType(position);
        if (type == ITEM_TYPE.ITEM_TYPE_PRODUCT.ordinal()
                || type == ITEM_TYPE.ITEM_TYPE_CHILDHEADER.ordinal()) {
            return mDividerMargin;
        } else {
            return 0;
        }
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        return mDividerHeight;
    }

    public Object getItem(int index) {
        // Throws IndexOutOfBoundsException for a position outside the row list.
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows created by rebuildItems carry their own type; the Divider rows fall through to the
        // divider type.
        Object object = getItem(position);
        if (object instanceof MMOrderInfos) {
            return ((MMOrderInfos) object).getTypeItem();
        } else {
            return ITEM_TYPE.ITEM_TYPE_DIVIDER.ordinal();
        }
    }

    public void setItems(ArrayList<MMOrderInfos> data) {
        // Clearing first means the following merge starts from an empty list, so the list is
        // replaced rather than extended.
        items.clear();
        addItems(data);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ((BaseItemHolder) holder).onBindViewHolder(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to one layout and holder; any unmatched value is shown with the
        // divider layout.
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_header, parent, false);
            return new HeaderItemHolder(OrderAdapter.this, view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_CHILDHEADER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_childheader, parent, false);
            return new ChildHeaderItemHolder(OrderAdapter.this, view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_CHILDFOOTER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_childfooter, parent, false);
            return new ChildFooterItemHolder(OrderAdapter.this, view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_PRODUCT.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_product, parent, false);
            return new ProductItemHolder(OrderAdapter.this, view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_FOOT.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_footer, parent, false);
            return new FooterItemHolder(OrderAdapter.this, view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_divider, parent, false);
            return new DividerItemHolder(OrderAdapter.this, view);
        }
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Always false, so the decoration draws a divider at every position.
        return false;
    }

    public class HeaderItemHolder extends BaseItemHolder {
        private TextView mOrderTimeTv;

        public HeaderItemHolder(OrderAdapter adapter, View view) {
            super(adapter, view);
            mOrderTimeTv = (TextView) view.findViewById(R.id.orderItem_orderTime);
        }

        @Override
        public void onBindViewHolder(int position) {
            MMOrderInfos orderInfos = (MMOrderInfos) getItem(position);
            // The header shows the order time of the first child order, so the order must have at
            // least one child order.
            MMOrderChildInfos childInfos = orderInfos.getOrderInfos().get(0);

            mOrderTimeTv.setText(childInfos.getOrderTime());
        }
    }

    public class ChildHeaderItemHolder extends BaseItemHolder {
        private TextView mOrderStateTv;
        private TextView mOrderCodeTextTv;
        private TextView mOrderCodeTv;
        private TextView mOrderDstNameTv;

        public ChildHeaderItemHolder(OrderAdapter adapter, View view) {
            super(adapter, view);
            mOrderStateTv = (TextView) view.findViewById(R.id.orderCode_state);
            mOrderCodeTextTv = (TextView) view.findViewById(R.id.orderCode_text);
            mOrderCodeTv = (TextView) view.findViewById(R.id.orderCode);
            mOrderDstNameTv = (TextView) view.findViewById(R.id.orderItem_dstName);
        }

        @Override
        public void onBindViewHolder(int position) {
            MMOrderInfos orderInfos = (MMOrderInfos) getItem(position);
            List<MMOrderChildInfos> orderInfoList = orderInfos.getOrderInfos();
            // orderPosition was set by rebuildItems to the index of the child order this header
            // stands for.
            MMOrderChildInfos childInfos = orderInfoList.get(orderInfos.getOrderPosition());

            // The label reads as a send code for split orders and as an order code otherwise.
            mOrderCodeTextTv.setText(orderInfos.isSplit() ? R.string.send_code : R.string.order_code);
            mOrderStateTv.setText(OrderApi.getOrderStatusName(childInfos.getStatus()));
            mOrderCodeTv.setText(childInfos.getOrderCode());
            mOrderDstNameTv.setText(childInfos.getDstName());
        }
    }

    public class ProductItemHolder extends BaseItemHolder {
        public ImageView mIconIv;
        public TextView mTitleTv;
        public TextView mSummaryTv;
        public TextView mPriceTv;
        public TextView mAmountTv;
        public TextView mEarningTv;

        public ProductItemHolder(OrderAdapter adapter, View view) {
            super(adapter, view);

            mIconIv = (ImageView) view.findViewById(R.id.productItem_icon);
            mTitleTv = (TextView) view.findViewById(R.id.productItem_title);
            mSummaryTv = (TextView) view.findViewById(R.id.productItem_summary);
            mPriceTv = (TextView) view.findViewById(R.id.productItem_price);
            mAmountTv = (TextView) view.findViewById(R.id.productItem_amount);
            mEarningTv = (TextView) view.findViewById(R.id.productItem_earning);
        }

        @Override
        public void onBindViewHolder(int position) {
            final Context context = MyApplication.getInstance();

            MMOrderInfos orderInfos = (MMOrderInfos) getItem(position);
            final MMOrderChildInfos childInfos = orderInfos.getOrderInfos()
                    .get(orderInfos.getOrderPosition());
            List<MMOrderProductInfo> itemInfos = childInfos.getItemInfos();
            // productPosition selects the product inside the chosen child order, both indexes
            // having been set by rebuildItems.
            final MMOrderProductInfo itemInfo = itemInfos.get(orderInfos.getProductPosition());
            Glide.with(mFragment)
                    .load(itemInfo.getItemIcon())
                    .crossFade()
                    .into(mIconIv);
            // The full name is preferred; the plain item name is used when the full name is null
            // or empty.
            if (!TextUtils.isEmpty(itemInfo.getFullName())) {
                mTitleTv.setText(itemInfo.getFullName());
            } else {
                mTitleTv.setText(itemInfo.getItemName());
            }

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(context.getString(R.string.forward_earning));
            // The span starts one character before the number, so it colours the last character of
            // the label together with the commission. With a 5-character label and a commission of
            // 12.5, start is 4 and end is 9, covering the final label character and "12.5".
            int start = builder.length() - 1;
            builder.append(String.valueOf(itemInfo.getCommission()));
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)),
                    start, end, 1);

            SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
            priceBuilder.append(context.getString(R.string.forward_price));
            priceBuilder.append(String.valueOf(itemInfo.getSalePrice()));

            mPriceTv.setText(priceBuilder);
            mEarningTv.setText(builder);

            // The quantity is shown as "X " followed by the item count, e.g. "X 3".
            mAmountTv.setText("X " + itemInfo.getItemCount());

            // Listeners are set again on every bind so a recycled view always acts on the item it
            // currently shows.
            mIconIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiNavigation.startGoodsDetailActivity(context, itemInfo.getItemId());
                }
            });

            // Tapping anywhere else on the row opens the detail of the child order by its order
            // code.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiNavigation.startOrderDetailActivity(context, childInfos.getOrderCode());
                }
            });
        }
    }

    public class ChildFooterItemHolder extends BaseItemHolder {
        public Button mExpressBtn;
        public Button mReturnBtn;

        public ChildFooterItemHolder(OrderAdapter adapter, View view) {
            super(adapter, view);
            mExpressBtn = (Button) view.findViewById(R.id.orderItem_expressBt);
            mReturnBtn = (Button) view.findViewById(R.id.orderItem_returnBt);
        }

        @Override
        public void onBindViewHolder(int position) {
            final Context context = MyApplication.getInstance();

            // Child footer rows exist only for child orders with the received status, as built in
            // rebuildItems.
            MMOrderInfos orderInfos = (MMOrderInfos) getItem(position);
            final MMOrderChildInfos childInfos = orderInfos.getOrderInfos()
                    .get(orderInfos.getOrderPosition());

            mExpressBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UiNavigation.startExpressActivity(context, childInfos.getOrderCode());
                }
            });

            mReturnBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the child order's return URL with the returned-product string as a
                    // title argument.
                    UiNavigation.startActivityWithUri(context, childInfos.getReturnUrl(),
                            context.getString(R.string.returned_product));
                }
            });
            // The return button appears only when the child order has a non-empty return URL.
            mReturnBtn.setVisibility(TextUtils.isEmpty(childInfos.getReturnUrl())
                    ? View.GONE : View.VISIBLE);
        }
    }

    public class FooterItemHolder extends BaseItemHolder {
        public TextView mPriceTv;
        public TextView mEarningTv;

        public FooterItemHolder(OrderAdapter adapter, View view) {
            super(adapter, view);
            mPriceTv = (TextView) view.findViewById(R.id.productItem_price);
            mEarningTv = (TextView) view.findViewById(R.id.productItem_earning);
        }

        @Override
        public void onBindViewHolder(int position) {
            Context context = MyApplication.getInstance();
            // The footer uses order-level values: the order's commission and pay price, not those
            // of a product.
            MMOrderInfos orderInfos = (MMOrderInfos) getItem(position);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(context.getString(R.string.forward_earning));
            // Same span rule as the product row: the colour begins on the label's last character.
            int start = builder.length() - 1;
            builder.append(String.valueOf(orderInfos.getCommission()));
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)),
                    start, end, 1);

            SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
            priceBuilder.append(context.getString(R.string.forward_price));
            priceBuilder.append(String.valueOf(orderInfos.getPayPrice()));

            mPriceTv.setText(priceBuilder);
            mEarningTv.setText(builder);
        }
    }

    /**
     * Worked example: an order with two child orders, the first received with two products and the
     * second not received with one product, gives nine rows: Divider, Header, ChildHeader(j=0),
     * Product(0,0), Product(0,1), ChildFooter(0), ChildHeader(1), Product(1,0), Footer. An empty
     * input list gives an empty result.
     */
    public ArrayList rebuildItems(ArrayList<MMOrderInfos> orderList) {
        ArrayList itemList = new ArrayList();

        for (int i = 0; i < orderList.size(); i++) {
            // 添加Divider
            itemList.add(new Divider());

            MMOrderInfos orderInfos = orderList.get(i);

            // 添加Header
            MMOrderInfos headerInfos = new MMOrderInfos();
            // Every row starts as a fresh MMOrderInfos filled from the source order, so holders
            // can reach the full order through any row and only the type and indexes tell rows
            // apart.
            MMUtils.clone(headerInfos, orderInfos);
            headerInfos.setTypeItem(ITEM_TYPE.ITEM_TYPE_HEADER.ordinal());
            itemList.add(headerInfos);

            // 添加ChildHeader
            int childOrderSize = orderInfos.getOrderInfos().size();
            List<MMOrderChildInfos> childOrderList = orderInfos.getOrderInfos();
            // One child header per child order, carrying its index j so the holder can find that
            // child order.
            for (int j = 0; j < childOrderSize; j++) {
                MMOrderInfos childHeaderInfos = new MMOrderInfos();
                MMUtils.clone(childHeaderInfos, orderInfos);
                childHeaderInfos.setTypeItem(ITEM_TYPE.ITEM_TYPE_CHILDHEADER.ordinal());
                childHeaderInfos.setOrderPosition(j);
                itemList.add(childHeaderInfos);

                // 添加product
                MMOrderChildInfos childInfos = childOrderList.get(j);
                int productSize = childInfos.getItemInfos().size();
                List<MMOrderProductInfo> productList = childInfos.getItemInfos();

                // Product rows carry both the child index j and the product index k; a child order
                // with no products adds no product rows.
                for (int k = 0; k < productSize; k++) {
                    MMOrderInfos productInfos = new MMOrderInfos();
                    MMUtils.clone(productInfos, orderInfos);
                    productInfos.setProductPosition(k);
                    productInfos.setOrderPosition(j);
                    productInfos.setTypeItem(ITEM_TYPE.ITEM_TYPE_PRODUCT.ordinal());
                    itemList.add(productInfos);
                }

                // 添加ChildFooter
                if (childInfos.getStatus() == OrderApi.STATUS_RECEIVED) {
                    // The child footer goes right after that child order's products and only when
                    // its status equals OrderApi.STATUS_RECEIVED.
                    MMOrderInfos childFooterInfos = new MMOrderInfos();
                    MMUtils.clone(childFooterInfos, orderInfos);
                    childFooterInfos.setTypeItem(ITEM_TYPE.ITEM_TYPE_CHILDFOOTER.ordinal());
                    childFooterInfos.setOrderPosition(j);
                    itemList.add(childFooterInfos);
                }
            }

            // 添加Footer
            MMOrderInfos footerInfos = new MMOrderInfos();
            // The order footer closes the group after all child orders, and the next order's
            // Divider follows it.
            MMUtils.clone(footerInfos, orderInfos);
            footerInfos.setTypeItem(ITEM_TYPE.ITEM_TYPE_FOOT.ordinal());
            itemList.add(footerInfos);


        }
        // The returned rows are not yet in the adapter; addItems merges them into the row list.
        return itemList;
    }
}
