/*
 * Shows a list of Message rows, each with a title, a summary, a creation time cut down to month,
 * day, hour and minute, and an image that shows a placeholder while it loads. addItems appends to
 * the list and setItems replaces it; both redraw every row.
 */
package com.evrano.mami.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evrano.mami.R;
import com.evrano.mami.model.Message;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.MyViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageAdapter  extends MyRecyclerAdapter {
    List<Message> items = new ArrayList<>();

    /**
     * Appends without checking for duplicates, unlike the mall adapters, which merge through
     * MMUtils.mergeList.
     */
    public void addItems(List<Message> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public Message getItem(int position) {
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MessageItemHolder(v);
    }

    public void setItems(List<Message> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class MessageItemHolder extends BaseItemHolder {
        public TextView mTitle, mSummary, mTime;
        public ImageView mImageView;

        public MessageItemHolder(View itemView) {
            super(MessageAdapter.this, itemView);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mSummary = (TextView) itemView.findViewById(R.id.tv_summary);
            mTime = (TextView) itemView.findViewById(R.id.tv_time);
            mImageView = (ImageView) itemView.findViewById(R.id.imageView);

        }

        @Override
        public void onBindViewHolder(int position) {
            Message item = MessageAdapter.this.items.get(position);
            mTitle.setText(item.getTitle());
            mSummary.setText(item.getSummary());

            Date date = null;
            // The creation time must match yyyy-MM-dd HH:mm:ss in the default time zone. If it
            // doesn't parse, the row shows the current time rather than a blank field.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                date = sdf.parse(item.getCreateTime());
            } catch (ParseException e) {
                date = new Date();
            }

            // Drops the year and the seconds from the parsed time.
            SimpleDateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm");
            mTime.setText(displayFormat.format(date));

            // The placeholder drawable shows until the image loads.
            Glide.with(mImageView.getContext()).load(item.getImageUrl()).placeholder(R.drawable.default_300_200).crossFade().into(mImageView);
        }
    }
}
