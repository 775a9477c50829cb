/*
 * Shows one order as a list of mixed rows. The order code is read before the adapter is made, and
 * DetailLoader fetches the detail through OrderApi. buildItems turns the MMOrderDetail into the
 * row objects OrderDetailAdapter takes, and a refresh replaces them all. Dividers sit only before
 * groups that are present, so an order without an address, invoice, shipment or products shows no
 * empty group and no doubled line.
 */
package com.evrano.mami.fragment;

import android.text.TextUtils;
import android.view.View;

import com.evrano.mami.R;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.adapter.OrderDetailAdapter;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.OrderApi;
import com.evrano.mami.dto.OrderDetailDto;
import com.evrano.mami.model.Divider;
import com.evrano.mami.model.MMAddress;
import com.evrano.mami.model.MMOrderDetail;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.util.MYDecimalFormat;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

/**
 * Detail of the order in the "code" argument, as OrderDetailAdapter rows: order info, customer,
 * address, invoice, shipment, products and the amounts.
 */
public class OrderDetailFragment extends BaseListFragment {
    String mOrderCode;

    @Override
    public void findViews(View view) {
        // getAdapter, called from super.findViews, needs the code.
        mOrderCode = getStringArgument("code");
        super.findViews(view);
        // one page only: pulling reloads it
        if (mSwipeRefreshLayoutView != null) {
            mSwipeRefreshLayoutView.setDirection(SwipyRefreshLayoutDirection.TOP);
        }
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new OrderDetailAdapter(this, mOrderCode);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_recycler;
    }

    @Override
    public ListLoader getLoader() {
        return new DetailLoader();
    }

    /**
     * The rows in display order, a Divider between the groups. Absent parts (address, invoice,
     * shipment) are left out.
     */
    final ArrayList buildItems(MMOrderDetail detail) {
        // A raw list of mixed types: header objects, the express model, product records and amount
        // rows, in display order.
        ArrayList items = new ArrayList();
        // a child order (one with a superior order) is labelled as such
        items.add(new OrderDetailAdapter.ODOrderInfo(!TextUtils.isEmpty(detail.getSuperiorCode()),
                getString(OrderApi.getOrderStatusName(detail.getStatus())), detail.getOrderCode(),
                detail.getOrderTime()));
        items.add(new Divider());
        items.add(new OrderDetailAdapter.ODCustomer(detail.getCustomerUname(), detail.getCustomerMobile(),
                detail.getCustomerNickname()));
        MMAddress address = detail.getAddress();
        if (address != null) {
            // Address parts are joined with no separator and nulls are skipped: province "A", city
            // null and area "B" give "AB".
            StringBuilder info = new StringBuilder();
            for (String part : new String[]{address.getDstProvince(), address.getDstCity(), address.getDstArea(),
                    address.getDstStreet(), address.getDstAddress()}) {
                if (part != null) {
                    info.append(part);
                }
            }
            items.add(new Divider());
            items.add(new OrderDetailAdapter.ODAddress(address.getDstName(), address.getDstMobile(), info.toString()));
        }
        // An empty or null title leaves out the invoice group.
        if (!TextUtils.isEmpty(detail.getInvoiceTitle())) {
            items.add(new Divider());
            items.add(new OrderDetailAdapter.ODInvoice(detail.getInvoiceTitle()));
        }
        if (detail.getExpress() != null) {
            items.add(new Divider());
            // The express object goes in as it is, not wrapped like the other rows.
            items.add(detail.getExpress());
        }
        if (detail.getItemInfos() != null && !detail.getItemInfos().isEmpty()) {
            items.add(new Divider());
            // Each product record becomes one row, in the order the reply lists them.
            items.addAll(detail.getItemInfos());
        }
        items.add(new Divider());
        items.add(priceRow(R.string.order_detail_goods_fee, detail.getSalePrice()));
        items.add(priceRow(R.string.order_detail_ship_fee, detail.getShipPrice()));
        // The three deductions show as one sum: coupon 5.0, cash coupon 2.0 and red bag 1.0 make a
        // single discount row of 8.0.
        items.add(priceRow(R.string.order_detail_discount,
                detail.getCouponPrice() + detail.getCashCouponPrice() + detail.getRedbagPrice()));
        items.add(priceRow(R.string.order_detail_pay, detail.getPayPrice()));
        return items;
    }

    private OrderDetailAdapter.ODOther priceRow(int nameRes, double price) {
        // Each amount row is the price prefix string followed by the formatted value.
        return new OrderDetailAdapter.ODOther(getString(nameRes),
                getString(R.string.order_detail_price) + MYDecimalFormat.formatPrice(price));
    }

    public class DetailLoader extends ListLoader<Object> {

        @Override
        protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList<Object> result) {
            super.refreshDone(loadStyle, result);
            // Only a refresh changes the rows; load-more results are not used.
            if (loadStyle == Loader.ArrayLoadStyle.REFRESH) {
                ((OrderDetailAdapter) mAdapter).setItems(result);
            }
        }

        @Override
        public void requestRefresh(Loader.LoaderListener listener) {
            OrderApi.requestOrderDetail(mOrderCode, new HttpApiBase.ArrayDelegate<OrderDetailDto>(listener) {
                @Override
                protected ArrayList getArray(OrderDetailDto dto) {
                    // No dto or no content gives an empty list, so that refresh clears the rows.
                    return dto != null && dto.content != null ? buildItems(dto.content) : new ArrayList();
                }
            });
        }
    }
}
