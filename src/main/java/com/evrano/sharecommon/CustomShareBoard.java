/*
 * Shows a popup with four share targets; tapping one sends the stored content to that target
 * through SocialCommon and then closes the popup. The constructor stores the activity and content
 * before building the view, so every click handler finds both already set. initView inflates the
 * layout, registers this popup as the click listener on each target view, and makes the popup full
 * width and as tall as its content.
 */
package com.evrano.sharecommon;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evrano.share.model.ShareContent;

public class CustomShareBoard extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private ShareContent mShareContent;

    public CustomShareBoard(Activity activity, ShareContent shareContent) {
        super(activity);
        this.mActivity = activity;
        this.mShareContent = shareContent;
        initView(activity);
    }

    private void initView(Context context){
        final View view = LayoutInflater.from(context).inflate(R.layout.custom_board, null);
        View wechat = view.findViewById(R.id.wechat);
        wechat.setOnClickListener(this);
        View wechatCircle = view.findViewById(R.id.wechat_circle);
        wechatCircle.setOnClickListener(this);
        View qq = view.findViewById(R.id.qq);
        qq.setOnClickListener(this);
        View qzone = view.findViewById(R.id.qzone);
        qzone.setOnClickListener(this);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A non-null background is set together with focusable so that touches outside the popup
        // and the back key can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.wechat) {
            SocialCommon.shareToWeixin(mActivity, mShareContent);
        }else if(id == R.id.wechat_circle){
            SocialCommon.shareToWeixinCircle(mActivity, mShareContent);
        }else if(id == R.id.qq){
            SocialCommon.shareToQQ(mActivity, mShareContent);
        }else if(id == R.id.qzone){
            SocialCommon.shareToQzone(mActivity, mShareContent);
        }
        // Runs after any click, even one whose id matches none of the four branches.
        dismiss();
    }
}
