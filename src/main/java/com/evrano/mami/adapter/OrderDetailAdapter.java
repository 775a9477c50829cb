/*
 * Shows one order's detail page as a single RecyclerView list built from a mixed list of model
 * objects. The caller passes in objects of the nested OD* classes, MMExpressItem and
 * MMOrderProductInfo, through setItems or addItems. getItemViewType maps each object's class to an
 * ITEM_TYPE ordinal, and onCreateViewHolder maps that ordinal to a layout and a holder. Each
 * holder then casts getItem(position) back to its own model type when it binds. So the class
 * checks in getItemViewType and the branches in onCreateViewHolder must be kept in step.
 */
package com.evrano.mami.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evrano.mami.MyApplication;
import com.evrano.mami.R;
import com.evrano.mami.model.MMExpressItem;
import com.evrano.mami.model.MMOrderProductInfo;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.DividerItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.MyViewHolder;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.UiNavigation;

import java.util.ArrayList;

/**
 * The holders are non-static inner classes so they can read the adapter's getItem, mFragment and
 * orderCode while binding.
 */
public class OrderDetailAdapter extends MyRecyclerAdapter {
    /**
     * Used only as the Glide request owner for product icons, which ties image loads to this
     * fragment's lifecycle.
     */
    Fragment mFragment;
    /**
     * The order code given at construction, not the one in any ODOrderInfo item, is what the
     * express row passes when opening the express screen.
     */
    String orderCode;
    /**
     * A raw list that holds objects of several unrelated types, and the row position is the index
     * into it; nothing here checks the element types.
     */
    private ArrayList items = new ArrayList();

    public OrderDetailAdapter(Fragment fragment, String orderCode) {
        mFragment = fragment;
        this.orderCode = orderCode;
    }

    /**
     * Appends to the rows already present rather than replacing them, then redraws the whole list
     * with notifyDataSetChanged, so no item-range animations run; a null list makes
     * ArrayList.addAll throw.
     */
    public void addItems(ArrayList list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * No bounds check: an index outside 0..size-1 throws IndexOutOfBoundsException from ArrayList.
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each branch is an instanceof check, so a null element or an object of any other class
        // falls through to the divider type at the end.
        Object o = getItem(position);
        if (o instanceof ODOrderInfo){
            return ITEM_TYPE.ITEM_TYPE_ORDERINFO.ordinal();
        }
        if (o instanceof ODAddress){
            return ITEM_TYPE.ITEM_TYPE_ADDRESS.ordinal();
        }
        if (o instanceof ODInvoice){
            return ITEM_TYPE.ITEM_TYPE_INVOICE.ordinal();
        }
        if (o instanceof MMExpressItem){
            return ITEM_TYPE.ITEM_TYPE_EXPRESS.ordinal();
        }
        if (o instanceof MMOrderProductInfo){
            return ITEM_TYPE.ITEM_TYPE_PRODUCT.ordinal();
        }
        if (o instanceof ODOther){
            return ITEM_TYPE.ITEM_TYPE_OTHER.ordinal();
        }
        if (o instanceof ODTip){
            return ITEM_TYPE.ITEM_TYPE_TIP.ordinal();
        }
        if (o instanceof ODCustomer){
            return ITEM_TYPE.ITEM_TYPE_CUSTOMER.ordinal();
        }

        // This fallback is what lets plain separator objects in the list become divider rows
        // without a model class of their own.
        return ITEM_TYPE.ITEM_TYPE_DIVIDER.ordinal();
    }

    /**
     * Every holder built by onCreateViewHolder extends BaseItemHolder, so the cast holds, and each
     * holder fetches its own item by position.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ((BaseItemHolder) holder).onBindViewHolder(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        if (viewType == ITEM_TYPE.ITEM_TYPE_ORDERINFO.ordinal()) {
            return new OrderInfoItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_orderdetail_orderinfo, parent, false));
        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_ADDRESS.ordinal()) {
            return new AddressItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_orderdetail_address, parent, false));
        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_INVOICE.ordinal()) {
            return new InvoiceItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_orderdetail_invoice, parent, false));
        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_EXPRESS.ordinal()) {
            return new ExpressItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_orderdetail_express, parent, false));
        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_PRODUCT.ordinal()) {
            return new ProductItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_orderdetail_product, parent, false));
        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_OTHER.ordinal()) {
            return new OtherItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_orderdetail_other_info, parent, false));
        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_CUSTOMER.ordinal()) {
            return new CustomerItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_orderdetail_customer, parent, false));
        }


        return new DividerItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_divider, parent, false));
    }

    /**
     * Clearing first and then going through addItems means only one notifyDataSetChanged fires for
     * the replacement.
     */
    public void setItems(ArrayList newItems) {
        items.clear();
        addItems(newItems);
    }

    /**
     * The ordinals are the view-type ints, for example ORDERINFO is 0 and DIVIDER is 8. Both
     * getItemViewType and onCreateViewHolder compare through ordinal(), so reordering the
     * constants stays consistent.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_ORDERINFO,
        ITEM_TYPE_CUSTOMER,
        ITEM_TYPE_ADDRESS,
        ITEM_TYPE_INVOICE,
        ITEM_TYPE_EXPRESS,
        ITEM_TYPE_PRODUCT,
        ITEM_TYPE_OTHER,
        ITEM_TYPE_TIP,
        ITEM_TYPE_DIVIDER
    }

    /**
     * ODAddress and the other OD* classes are plain value holders; each class exists so
     * getItemViewType can tell the row kinds apart by type.
     */
    public static class ODAddress {
        public String addName;
        public String addMobile;
        public String addInfo;

        public ODAddress(String addName, String addMobile, String addInfo) {
            this.addName = addName;
            this.addMobile = addMobile;
            this.addInfo = addInfo;
        }
    }

    public static class ODCustomer {
        public String cusName;
        public String cusMobile;
        public String cusNickName;

        public ODCustomer(String cusName, String cusMobile, String cusNickName) {
            this.cusName = cusName;
            this.cusMobile = cusMobile;
            this.cusNickName = cusNickName;
        }
    }

    public static class ODInvoice {
        public String invoice;

        public ODInvoice(String invoice) {
            this.invoice = invoice;
        }
    }

    public static class ODOrderInfo {
        public boolean ifSplit;
        public String orderStatus;
        public String orderCode;
        public String orderTime;

        public ODOrderInfo(boolean ifSplit, String orderStatus, String orderCode, String orderTime) {
            this.ifSplit = ifSplit;
            this.orderStatus = orderStatus;
            this.orderCode = orderCode;
            this.orderTime = orderTime;
        }
    }

    public static class ODOther {
        public String name;
        public String desc;

        public ODOther(String name, String desc) {
            this.name = name;
            this.desc = desc;
        }
    }

    public static class ODTip {
        public String tip;

        public ODTip(String tip) {
            this.tip = tip;
        }
    }

    public class AddressItemHolder extends BaseItemHolder {

        private TextView mAddNameTv;
        private TextView mAddMobileTv;
        private TextView mAddInfoTv;

        public AddressItemHolder(View itemView) {
            super(itemView);
            mAddNameTv = (TextView) itemView.findViewById(R.id.tv_add_name);
            mAddMobileTv = (TextView) itemView.findViewById(R.id.tv_mobile);
            mAddInfoTv = (TextView) itemView.findViewById(R.id.tv_info);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Uses the application context rather than the fragment's, so the click callback
            // doesn't hold the fragment's activity.
            final Context context = MyApplication.getInstance();
            final ODAddress item = (ODAddress) getItem(position);
            mAddNameTv.setText(item.addName);
            mAddMobileTv.setText(item.addMobile);
            // The listener is replaced on every bind, so a recycled row always dials the number of
            // the item it currently shows.
            mAddMobileTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MMUtils.callMoblie(context, item.addMobile);
                }
            });
            mAddInfoTv.setText(item.addInfo);
        }
    }

    public class CustomerItemHolder extends BaseItemHolder {

        private TextView mCusNameTv;
        private TextView mCusMobileTv;

        public CustomerItemHolder(View itemView) {
            super(itemView);
            mCusNameTv = (TextView) itemView.findViewById(R.id.tv_cus_name);
            mCusMobileTv = (TextView) itemView.findViewById(R.id.tv_cus_mobile);
        }

        @Override
        public void onBindViewHolder(int position) {
            Context context = MyApplication.getInstance();

            final ODCustomer item = (ODCustomer) getItem(position);
            String cusNickName = item.cusNickName;
            // The displayed name is resolved in three steps: the nickname, then a contact name
            // looked up by the mobile number, then the default customer string. For example, with
            // an empty nickname and no matching contact, the row shows R.string.default_customer.
            if (TextUtils.isEmpty(cusNickName)) {
                cusNickName = MMUtils.getContactNameByPhoneNumber(context, item.cusMobile);
                if (TextUtils.isEmpty(cusNickName)) {
                    cusNickName = context.getString(R.string.default_customer);
                }
            }
            mCusMobileTv.setText(item.cusMobile);
            mCusMobileTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MMUtils.callMoblie(MyApplication.getInstance(), item.cusMobile);
                }
            });
            // The name view shows this resolved nickname; cusName is never shown.
            mCusNameTv.setText(cusNickName);
        }
    }

    public class ExpressItemHolder extends BaseItemHolder {
        private TextView mRemarkTv;
        private TextView mExTimeTv;
        private ImageView mArrowIv;

        public ExpressItemHolder(View itemView) {
            super(itemView);
            mRemarkTv = (TextView) itemView.findViewById(R.id.tv_express_remark);
            mExTimeTv = (TextView) itemView.findViewById(R.id.tv_express_time);
            mArrowIv = (ImageView) itemView.findViewById(R.id.iv_arrow);
        }

        @Override
        public void onBindViewHolder(int position) {
            final MMExpressItem item = (MMExpressItem) getItem(position);
            // Without a remark the row says there is no express information yet, so a recycled
            // row never keeps the remark and time of the item it showed before.
            if (!TextUtils.isEmpty(item.getRemark())) {
                mRemarkTv.setText(item.getRemark());
                mExTimeTv.setText(item.getOpTime());
            } else {
                mRemarkTv.setText(R.string.express_none);
                mExTimeTv.setText("");
            }

            // The arrow and the time show only when the item has an express number, which matches
            // when the click below does anything. A row with a remark but no number still shows
            // the remark but hides its time.
            if (!TextUtils.isEmpty(item.getExpressNo())) {
                mArrowIv.setVisibility(View.VISIBLE);
                mExTimeTv.setVisibility(View.VISIBLE);
            } else {
                mArrowIv.setVisibility(View.GONE);
                mExTimeTv.setVisibility(View.GONE);
            }

            // The listener is set on every bind whether or not an express number exists; the check
            // inside decides at click time, so a row without a number just ignores taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(item.getExpressNo())) {
                        UiNavigation.startExpressActivity(MyApplication.getInstance(), orderCode);
                    }
                }
            });
        }
    }

    public class InvoiceItemHolder extends BaseItemHolder {

        private TextView mInvoiceTv;

        public InvoiceItemHolder(View itemView) {
            super(itemView);
            mInvoiceTv = (TextView) itemView.findViewById(R.id.tv_invoice);
        }

        @Override
        public void onBindViewHolder(int position) {
            ODInvoice item = (ODInvoice) getItem(position);
            mInvoiceTv.setText(item.invoice);
        }
    }

    public class OrderInfoItemHolder extends BaseItemHolder {

        private TextView mOrderStateTv;
        private TextView mOrderCodeTextTv;
        private TextView mOrderCodeTv;
        private TextView mOrderTimeTv;

        public OrderInfoItemHolder(View itemView) {
            super(itemView);

            mOrderStateTv = (TextView) itemView.findViewById(R.id.tv_order_state);
            mOrderCodeTextTv = (TextView) itemView.findViewById(R.id.tv_code_tag);
            mOrderCodeTv = (TextView) itemView.findViewById(R.id.tv_order_code);
            mOrderTimeTv = (TextView) itemView.findViewById(R.id.tv_order_time);
        }

        @Override
        public void onBindViewHolder(int position) {
            ODOrderInfo item = (ODOrderInfo) getItem(position);
            // ifSplit picks which label string sits before the order code; the code value itself
            // comes from the item either way.
            mOrderCodeTextTv.setText(item.ifSplit ? R.string.order_detail_order_code_tag : R.string.order_detail_order_code);
            mOrderStateTv.setText(item.orderStatus);
            mOrderCodeTv.setText(item.orderCode);
            mOrderTimeTv.setText(item.orderTime);
        }
    }

    public class OtherItemHolder extends BaseItemHolder {

        private TextView mOtherTitleTv;
        private TextView mOtherValueTv;

        public OtherItemHolder(View itemView) {
            super(itemView);

            mOtherTitleTv = (TextView) itemView.findViewById(R.id.tv_other_title);
            mOtherValueTv = (TextView) itemView.findViewById(R.id.tv_other_value);
        }

        @Override
        public void onBindViewHolder(int position) {
            ODOther item = (ODOther) getItem(position);
            mOtherTitleTv.setText(item.name);
            mOtherValueTv.setText(item.desc);
        }
    }

    public class ProductItemHolder extends BaseItemHolder {
        public ImageView mIconIv;
        public TextView mTitleTv;
        public TextView mSummaryTv;
        public TextView mPriceTv;
        public TextView mAmountTv;
        public TextView mEarningTv;

        public ProductItemHolder(View itemView) {
            super(itemView);
            mIconIv = (ImageView) itemView.findViewById(R.id.iv_product_icon);
            mTitleTv = (TextView) itemView.findViewById(R.id.tv_name);
            mSummaryTv = (TextView) itemView.findViewById(R.id.summary);
            mPriceTv = (TextView) itemView.findViewById(R.id.tv_price);
            mAmountTv = (TextView) itemView.findViewById(R.id.tv_amount);
            mEarningTv = (TextView) itemView.findViewById(R.id.tv_earnings);
        }

        @Override
        public void onBindViewHolder(int position) {
            final Context context = MyApplication.getInstance();
            final MMOrderProductInfo item = (MMOrderProductInfo) getItem(position);
            // Glide.with(mFragment) ties the request to the fragment's lifecycle, and loading into
            // mIconIv on every bind replaces any load still pending from the row's earlier item.
            Glide.with(mFragment).load(item.getItemIcon()).crossFade().into(mIconIv);
            // The full name is preferred and the item name is the fallback when the full name is
            // empty or null.
            if (!TextUtils.isEmpty(item.getFullName())){
                mTitleTv.setText(item.getFullName());
            }else {
                mTitleTv.setText(item.getItemName());
            }

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(context.getString(R.string.order_detail_earning));
            // colour covers the label's last character and the commission value
            int start = spannableStringBuilder.length() - 1;
            // Worked example: if the label is 4 characters, start is 3. Appending a commission of
            // 12.5 makes the length 8, so end is 8 and characters 3 to 7 are coloured orange.
            spannableStringBuilder.append(String.valueOf(item.getCommission()));
            int end = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mami_orange)), start, end, 1);

            // The price line is built the same way as the earnings line but without a colour span.
            SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
            priceBuilder.append(context.getString(R.string.order_detail_price));
            priceBuilder.append(String.valueOf(item.getSalePrice()));
            mPriceTv.setText(priceBuilder);
            mEarningTv.setText(spannableStringBuilder);
            // The item count is shown after "X ", so a count of 3 reads "X 3".
            mAmountTv.setText("X " + item.getItemCount());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation uses the item's own id, captured when the row was last bound,
                    // with the application context.
                    UiNavigation.startGoodsDetailActivity(context, item.getItemId());
                }
            });
        }
    }
}
