package com.evrano.mami.util;

import com.evrano.mami.adapter.GoodsAdapter;
import com.evrano.mami.adapter.GoodsAdapter.PageType;
import com.evrano.mami.model.MMProductInfo;

import java.util.HashMap;
import java.util.List;

//this util class is for the products adapter to update their UI or data source.
public class GoodsUtil {

    //the data source and map of sales, then we put the items in this adapter
    private static GoodsAdapter mGoodsSalesAdapter;

    /**the key is the products' itemId and
     * the mapped value is the location the product is
     * in mGoodsSalesList.*/
    private static HashMap<String, Integer> mGoodsSalesIdMap;

    private static List<MMProductInfo> mGoodsSalesList;

    //the data source and map of unsales, then we put the items in this adapter
    private static GoodsAdapter mGoodsUnSalesAdapter;

    /**the key is the products' itemId and
     * the mapped value is the location the product is
     * in mGoodsUnSalesList.*/
    private static HashMap<String, Integer> mGoodsUnSalesIdMap;

    private static List<MMProductInfo> mGoodsUnSalesList;

    /**Put the products list into the corresponding adapter and build a
     * data source and an HashMap
     *
     * @param goodsAdapter the adapter we will put the data in
     * @param goodsList a products list we will put into the UI
     * @param currentType PageType.SALES for the sales list, any other type for the unsales list*/
    public static void addTo(GoodsAdapter goodsAdapter, List<MMProductInfo> goodsList, PageType currentType) {

        // The map is built before any field changes. Both lists must be registered through addTo
        // before the move, delete and update methods run, since those read both maps without null
        // checks.
        HashMap<String, Integer> goodsIdMap = createMap(goodsList);
        if (currentType == PageType.SALES) {
            mGoodsSalesAdapter = goodsAdapter;
            mGoodsSalesList = goodsList;
            mGoodsSalesIdMap = goodsIdMap;
            mGoodsSalesAdapter.notifyDataSetChanged();
        } else {

            mGoodsUnSalesAdapter = goodsAdapter;
            mGoodsUnSalesList = goodsList;
            mGoodsUnSalesIdMap = goodsIdMap;
            mGoodsUnSalesAdapter.notifyDataSetChanged();

        }

    }


    /**Build a map according to the position of the products in goodsList
     *
     * @param goodsList used to build the id map, never null
     *
     * @return the map data structure which holds the products' itemId AND
     * the corresponding location(index) in goodsList.*/
    private static HashMap<String, Integer> createMap(List<MMProductInfo> goodsList) {

        HashMap<String, Integer> goodsIdMap = new HashMap<String, Integer>();

        // If two products share an itemId, the later index wins.
        for (int i = 0; i < goodsList.size(); i++) {

            goodsIdMap.put(goodsList.get(i).getItemId(), i);

        }

        return goodsIdMap;

    }

    /** Operate the product item according to its id
     *
     * @param goodsItem the product item which will be operated
     * @param isDelete the flag tell if it should do operation of drop or not
     * */
    private static void operateItem(MMProductInfo goodsItem, boolean isDelete) {

        if (goodsItem == null) {
            return;
        }

        String goodsId = goodsItem.getItemId();
        // The sales list is checked first, so an id present in both lists is handled there only.
        if (mGoodsSalesIdMap.containsKey(goodsId)) {

            int position = mGoodsSalesIdMap.get(goodsId);

            // The product is fetched before removal, since remove shifts later entries.
            MMProductInfo movedItem = mGoodsSalesList.get(position);

            if (!isDelete) {//if this isn't a delete operation, we have to put into unsales function

                // The product is appended at the old size: with 4 unsales items the moved product
                // goes to index 4, matching the map entry and the insert notification.
                int unsalesGoodsSize = mGoodsUnSalesList.size();

                //mark the product as unsales and add to the unsales function
                movedItem.setItemState(MMProductInfo.ItemState.SHOP_PUT_OFF);
                mGoodsUnSalesList.add(unsalesGoodsSize, movedItem);
                mGoodsUnSalesIdMap.put(movedItem.getItemId(), unsalesGoodsSize);
                mGoodsUnSalesAdapter.notifyItemInserted(unsalesGoodsSize);
            }

            // Removing shifts every later product down one, e.g. removing index 2 of 5 moves items
            // 3 and 4 to 2 and 3, so the map is rebuilt from the list below instead of patched.
            mGoodsSalesList.remove(position);
            mGoodsSalesIdMap.remove(goodsId);

            //notify to delete the item from screen
            mGoodsSalesAdapter.notifyItemRemoved(position);

            mGoodsSalesIdMap = createMap(mGoodsSalesList);

        }
        else if (mGoodsUnSalesIdMap.containsKey(goodsId)) {

            // This mirrors the sales branch: the product moves to the end of the sales list and
            // the unsales map is rebuilt after removal.
            int position = mGoodsUnSalesIdMap.get(goodsId);

            MMProductInfo movedItem = mGoodsUnSalesList.get(position);

            if (!isDelete) {//if this isn't a delete operation, we have to put into sales function

                int salesGoodsSize = mGoodsSalesList.size();

                //modify the product's state to sales and add to the sales function
                movedItem.setItemState(MMProductInfo.ItemState.SHOP_PUT_ON);
                mGoodsSalesList.add(salesGoodsSize, movedItem);
                mGoodsSalesIdMap.put(movedItem.getItemId(), salesGoodsSize);
                mGoodsSalesAdapter.notifyItemInserted(salesGoodsSize);
            }

            mGoodsUnSalesList.remove(position);
            mGoodsUnSalesIdMap.remove(goodsId);

            //remove the item
            mGoodsUnSalesAdapter.notifyItemRemoved(position);

            mGoodsUnSalesIdMap = createMap(mGoodsUnSalesList);

        } else if (!isDelete) {

            //unknown product, add it to the sales list (a deleted one is in neither list)
            mGoodsSalesList.add(goodsItem);
            mGoodsSalesIdMap = createMap(mGoodsSalesList);
            mGoodsSalesAdapter.notifyDataSetChanged();
        }

    }

    /** Operating the items one by one, the repeating function is to
     * reuse the code*/
    private static void operateItems(List<MMProductInfo> goodsItems, boolean isDelete) {

        // A null list is ignored; null elements are skipped inside operateItem. Each call rebuilds
        // the affected maps, so later items see current positions.
        if (goodsItems == null) {
            return;
        }

        //update the products' data source according to the operations
        for (MMProductInfo goodsItem : goodsItems) {
            operateItem(goodsItem, isDelete);
        }

    }

    //replace the stored product with the given one and update it on the screen
    private static void updateItem(MMProductInfo goodsItem) {

        List<MMProductInfo> goodsList = null;
        GoodsAdapter adapter = null;

        String goodsId = goodsItem.getItemId();
        int position = -1;

        if (mGoodsSalesIdMap.containsKey(goodsId)) {
            position = mGoodsSalesIdMap.get(goodsId);

            adapter = mGoodsSalesAdapter;
            goodsList = mGoodsSalesList;
        }
        else if (mGoodsUnSalesIdMap.containsKey(goodsId)) {
            position = mGoodsUnSalesIdMap.get(goodsId);

            adapter = mGoodsUnSalesAdapter;
            goodsList = mGoodsUnSalesList;
        }

        // Position -1 means the id is in neither list and nothing changes. Replacing at the same
        // index leaves other positions valid, so no rebuild is needed.
        if (position != -1) {
            //remove the old product, add the new product and update the UI
            goodsList.remove(position);
            goodsList.add(position, goodsItem);

            adapter.notifyItemChanged(position);
        }
    }

    /**Add the product to the sales list if it isn't there yet*/
    public static void putonItem(MMProductInfo putonGoodsItem) {

        if (putonGoodsItem == null) {
            return;
        }

        String goodsId = putonGoodsItem.getItemId();
        // Only the sales map is consulted; an id already there is left untouched.
        if (!mGoodsSalesIdMap.containsKey(goodsId)) {

            mGoodsSalesList.add(putonGoodsItem);
            mGoodsSalesIdMap = createMap(mGoodsSalesList);
            mGoodsSalesAdapter.notifyDataSetChanged();
        }

    }

    /**Add a number of product items to the sales list*/
    public static void putonItems(List<MMProductInfo> goodsItems) {

        if (goodsItems == null) {
            return;
        }

        // Each added product rebuilds the sales map, so a duplicate id later in the same list is
        // skipped.
        for (MMProductInfo goodsItem : goodsItems) {
            putonItem(goodsItem);
        }
    }

    //move the product between the sales and unsales lists
    public static void updateItemState(MMProductInfo updateGoodsItem) {

        operateItem(updateGoodsItem, false);
    }

    /** Move a number of products between the sales and unsales lists.*/
    public static void updateItemsState(List<MMProductInfo> updateGoodsItem) {

        operateItems(updateGoodsItem, false);
    }

    //remove the product from its list and rebuild the map
    public static void deleteItem(MMProductInfo deletedGoodsItem) {

       //there is no product which needs to be put in the other side category
        operateItem(deletedGoodsItem, true);

    }

    /** Delete a number of product items.*/
    public static void deleteItems(List<MMProductInfo> deletedGoodsItem) {

        //there is no product which needs to be put in the other side category
        operateItems(deletedGoodsItem, true);
    }
}
