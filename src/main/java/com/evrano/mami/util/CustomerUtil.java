package com.evrano.mami.util;

import com.evrano.mami.adapter.CustomerAdapter;
import com.evrano.mami.model.MMCustomer;

import java.util.HashMap;
import java.util.List;

/**
 * Holds one customer list statically; addTo must run before updateItemState or updateItemsState,
 * since they read the map without a null check.
 */
public class CustomerUtil {

    //the data source and map of customer list
    private static CustomerAdapter mCustomerAdatper;

    /**
     * the key is the customer's userId and
     * the mapped value is the location this customer info is
     * in mCustomerList.*/
    private static HashMap<String, Integer> mCustomerIdMap;

    private static List<MMCustomer> mCustomerList;

    public static void addTo(CustomerAdapter customerAdapter, List<MMCustomer> customerList) {

        // The map is built before any field changes, so a null list fails here without replacing
        // the previous state.
        HashMap<String, Integer> customerIdMap = createMap(customerList);
        mCustomerAdatper = customerAdapter;
        mCustomerList = customerList;
        mCustomerIdMap = customerIdMap;
        mCustomerAdatper.notifyDataSetChanged();
    }

    /**Build a map according to the position of the customers in customerList
     *
     * @param customerList used to build the customerIdMap, never null
     *
     * @return the map data structure which holds the users' userId of the
     * customers and the corresponding location(index) in the mCustomerList.*/
    private static HashMap<String, Integer> createMap(List<MMCustomer> customerList) {

        HashMap<String, Integer> customerIdMap = new HashMap<>();

        // With duplicate userIds the later index wins, so only the last matching entry gets
        // replaced.
        for (int i = 0; i < customerList.size(); i++) {
            customerIdMap.put(customerList.get(i).getUserId(), i);
        }

        return customerIdMap;
    }

    /** Replace the customer item with the same id and refresh the list
     *
     * @param customer the Customer item which will be operated*/
    private static void operateItem(MMCustomer customer) {
        
        String customerId = customer.getUserId();
        // Ids not present in the map are ignored; set keeps every other position, so the map stays
        // valid without a rebuild.
        if (mCustomerIdMap.containsKey(customerId)) {

            int position = mCustomerIdMap.get(customerId);

            mCustomerList.set(position, customer);

            mCustomerAdatper.notifyItemChanged(position);
            mCustomerAdatper.notifyDataSetChanged();
        }
    }

    /** Operating the items one by one, the repeating function is to
     * reuse the code*/
    private static void operateItems(List<MMCustomer> customers) {

        //update the customers' data source one by one
        for (MMCustomer customer : customers) {
            operateItem(customer);
        }
    }

    private static void updateItem(MMCustomer customer) {

        List<MMCustomer> customers = null;
        CustomerAdapter adapter = null;

        String customerId = customer.getUserId();
        int position = -1;

        if (mCustomerIdMap.containsKey(customerId)) {
            position = mCustomerIdMap.get(customerId);

            adapter = mCustomerAdatper;
            customers = mCustomerList;
        }

        // Position -1 marks an unknown id; removing and reinserting at the same index leaves every
        // other position unchanged.
        if (position != -1) {
            //remove the old customer, add the new customer and update the UI
            customers.remove(position);
            customers.add(position, customer);

            adapter.notifyItemChanged(position);
        }
        
    }

    //replace the stored customer with the given one and refresh the list
    public static void updateItemState(MMCustomer customer) {

        operateItem(customer);
    }

    /** Update a number of customer items.*/
    public static void updateItemsState(List<MMCustomer> customers) {

        operateItems(customers);
    }
}
