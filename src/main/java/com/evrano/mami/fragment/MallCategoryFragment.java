/*
 * Two-pane category browser. One pane is a list of top categories loaded from MallApi by page
 * index; the other holds a MallSubCategoryFragment for the chosen entry. Each refresh puts an
 * extra topic entry at the head of the list and loads the sub-category pane for it with a null
 * category id. Row 0 is marked selected once the first row view is attached. Tapping a row marks
 * it selected and replaces the pane with one for that row's category id. Delegate turns each
 * CategoriesDto into the item list handed back to the loader.
 */
package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.kennyc.view.MultiStateView;
import com.evrano.mami.R;
import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.adapter.MallCategoryAdapter;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.MallApi;
import com.evrano.mami.dto.CategoriesDto;
import com.evrano.mami.model.MMCategory;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.OnItemClickListener;

import java.util.ArrayList;

public class MallCategoryFragment extends BaseListFragment implements OnItemClickListener {
    /**
     * Sentinel position for the topic pane. loadSubCategory turns it into a null id without
     * reading the adapter.
     */
    private static final int TOPIC_POS = -1;
    MallCategoryAdapter mMallCategoryAdapter;

    @Override
    public void findViews(View view) {
        super.findViews(view);

        // mAdapter is read after super.findViews. The cast holds because getAdapter here always
        // builds a MallCategoryAdapter.
        mMallCategoryAdapter = (MallCategoryAdapter) mAdapter;
        mMallCategoryAdapter.setOnItemClickListener(this);
        mMallCategoryAdapter.setPageType(MallCategoryAdapter.PageType.TopCategory);
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new MallCategoryAdapter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_mall_category;
    }

    @Override
    public ListLoader getLoader() {
        return new MallCategoryLoader(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Looked up in the activity's views rather than the fragment's, and assigned before
        // super.onActivityCreated runs.
        mMultiStateView = (MultiStateView) getActivity().findViewById(R.id.multiStateView);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(View v, int position) {
        setViewState(position);
        loadSubCategory(position);
    }

    public class MallCategoryLoader extends ListLoader<MMCategory> {

        final MallCategoryFragment fragment;

        public MallCategoryLoader(MallCategoryFragment fragment) {
            super(fragment);
            this.fragment = fragment;
        }

        @Override
        protected void refreshDone(ArrayLoadStyle style, ArrayList<MMCategory> items) {
            super.refreshDone(style, items);
            // A refresh replaces every item. For example, server items [A, B] reach the adapter as
            // [Topic, A, B], with the topic at position 0.
            if(style == ArrayLoadStyle.REFRESH) {
                addTopicItem(items);
                fragment.mMallCategoryAdapter.setItems(items);
            } else if (style == ArrayLoadStyle.LOAD_MORE) {
                // A null or empty load-more page adds nothing.
                if (items != null && items.size() != 0) {
                    fragment.mMallCategoryAdapter.addItems(items);
                }
            }
        }

        @Override
        public void requestRefresh(LoaderListener loader) {
            // Each request asks for the loader's current page index; Delegate reports the
            // resulting list back to the loader.
            MallApi.requestTopCategories(getPageIndex(), new Delegate(fragment, loader));
        }
    }

    final void addTopicItem(ArrayList<MMCategory> list) {
        MMCategory topic = new MMCategory();
        topic.setName(getString(R.string.mall_category_topic));
        topic.setType(MMCategory.Type.Topic);
        // The list is changed in place, so it must be non-null and modifiable; the Delegate's
        // fallback empty ArrayList meets that.
        list.add(0, topic);

        loadSubCategory(TOPIC_POS);
        setFirstOneSelected();
    }

    private void loadSubCategory(int pos) {
        Fragment f = new MallSubCategoryFragment();
        Bundle args = new Bundle();
        // Example: tapping row 2 sends getItem(2).getId() as top_category_id, while TOPIC_POS
        // sends null.
        String categoryId = (pos == TOPIC_POS) ? null : ((MMCategory) ((MallCategoryAdapter) mAdapter).getItem(pos)).getId();
        args.putString("top_category_id", categoryId);
        f.setArguments(args);
        // replace drops whatever sub-category fragment the container held, so the pane shows one
        // category at a time.
        getFragmentManager().beginTransaction().replace(R.id.mall_sub_category_content, f).commit();
    }

    private void setFirstOneSelected() {
        mRecyclerView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // The listener removes itself after the first added row, so rows attached later
                // while scrolling don't move the selection back to 0.
                setViewState(0);
                mRecyclerView.setOnHierarchyChangeListener(null);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    /**
     * Marks the item at pos as selected and refreshes the list.
     *
     * @param pos
     */
    final void setViewState(int pos) {
        mMallCategoryAdapter.setSelectedPos(pos);
        // Any exception from notifyDataSetChanged is caught and ignored; the selected position is
        // already stored by then.
        try {
            mMallCategoryAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    class Delegate extends HttpApiBase.ArrayDelegate<CategoriesDto> {

        final MallCategoryFragment fragment;

        public Delegate(MallCategoryFragment fragment, LoaderListener pageLoader) {
            super(pageLoader);

            this.fragment = fragment;
        }

        @Override
        protected ArrayList<MMCategory> getArray(CategoriesDto dto) {
            // A null dto or null catetoties yields an empty list rather than null.
            return (dto != null && dto.catetoties != null) ? dto.catetoties.categories : new ArrayList<MMCategory>();
        }
    }
}
