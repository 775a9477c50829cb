/*
 * Shows the current user's name and mobile number. The constructor inflates view_user_header into
 * this view, looks up both text views and fills them once from UserDao, so later changes to the
 * user appear only in a newly built view.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.ormlite.UserDao;

public class MMUserHeaderView extends RelativeLayout implements View.OnClickListener {

    public TextView mNameTv;
    public TextView mMobileTv;
    public MMUser mUser;

    public MMUserHeaderView(Context context) {
        this(context, null);
    }

    public MMUserHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_user_header, this);
        findViews();

        updateView();
    }

    private void findViews() {
        mNameTv = (TextView) findViewById(R.id.user_name);
        mNameTv.setOnClickListener(this);
        mMobileTv = (TextView) findViewById(R.id.tv_mobile);
        mMobileTv.setOnClickListener(this);
    }

    /**
     * A null current user leaves whatever text the layout defines. mUser keeps the user that was
     * read.
     */
    private void updateView() {
        mUser = UserDao.getSingleton().getCurrentUser();
        if (mUser != null) {
            mNameTv.setText(mUser.getUserName());
            mMobileTv.setText(mUser.getMobile());
        }
    }

    @Override
    public void onClick(View v) {

    }
}
