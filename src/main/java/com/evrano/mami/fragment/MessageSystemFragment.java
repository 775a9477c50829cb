/*
 * Lists seller notices of one type, with pull-to-refresh and paging from BaseListFragment.
 * MessageLoader asks MessageApi for the page at getPageIndex for the current type. refreshDone
 * then replaces or extends the adapter's items. Subclasses change only getMessageType, and the
 * same type is used both for the request and for marking notices read.
 */
package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.evrano.mami.R;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.adapter.MessageAdapter;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.MessageApi;
import com.evrano.mami.dto.MessageDto;
import com.evrano.mami.model.Message;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.util.MessageUtil;

import java.util.ArrayList;

/**
 * Seller notices of one type, 20 a page: 1 system (this tab), 2 personal (MessagePersonalFragment),
 * 3 school (the "type" argument, from SchoolActivity). Opening the list marks the type as read.
 */
public class MessageSystemFragment extends BaseListFragment {
    MessageAdapter mMessageAdapter;

    public int getMessageType() {
        Bundle arguments = getArguments();
        // With no arguments, or no "type" entry, the type falls back to 1.
        return arguments != null ? arguments.getInt("type", 1) : 1;
    }

    @Override
    public void findViews(View view) {
        super.findViews(view);
        // mAdapter is set by super.findViews from getAdapter, so the cast must follow that call;
        // it always finds a MessageAdapter.
        mMessageAdapter = (MessageAdapter) mAdapter;
        addItemDecoration();
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new MessageAdapter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_recycler;
    }

    @Override
    public ListLoader getLoader() {
        return new MessageLoader();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The newest notice fetched for the home badge becomes the "last seen" one.
        MessageUtil.getInstance().saveNewMessage(getMessageType());
    }

    public class MessageLoader extends ListLoader<Message> {

        @Override
        protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList<Message> result) {
            super.refreshDone(loadStyle, result);
            // A refresh replaces the list and a further page is appended. An empty further page
            // means there are no more notices, which a toast reports.
            if (loadStyle == Loader.ArrayLoadStyle.REFRESH) {
                mMessageAdapter.setItems(result);
            } else if (loadStyle == Loader.ArrayLoadStyle.LOAD_MORE) {
                if (result == null || result.isEmpty()) {
                    Toast.makeText(getActivity(), R.string.toast_loadmore_complete, Toast.LENGTH_LONG).show();
                } else {
                    mMessageAdapter.addItems(result);
                }
            }
        }

        @Override
        public void requestRefresh(Loader.LoaderListener listener) {
            MessageApi.requestSellerMessages(getMessageType(), getPageIndex(),
                    new HttpApiBase.ArrayDelegate<MessageDto>(listener) {
                        @Override
                        protected ArrayList getArray(MessageDto dto) {
                            // Any missing level in the reply gives an empty list, so the listener
                            // always gets a list.
                            return dto != null && dto.messages != null && dto.messages.messages != null
                                    ? dto.messages.messages : new ArrayList();
                        }
                    });
        }
    }
}
