/*
 * Renders one product row from builder-supplied values and reports taps on its put-on/off area.
 * initViews must run once the child views exist and before createContent or setChecked, because
 * those methods use the cached view fields and would throw NullPointerException on null.
 * createContent reads every value from the ParamsBuilder held inside a Params, then stores the
 * builder's listener. onClick forwards taps on the put-on/off area to that listener.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evrano.mami.R;

public class MallCategoryDetailItemView extends LinearLayout implements View.OnClickListener {

	private ImageView mContentImage;
	private ImageView mContentImageCover;
	private TextView mContentTitle;
	private TextView mContentSummary;
	private TextView mContentEarning;
	private TextView mContentPrice;
	private View mPutOnOffView;
	private CheckBox mCheckbox;
	private OnOperateListener mOnOperateListener;
	private ImageView mPutOnOffImage;
	private TextView mPutOnOffSummary;
	private Context mContext;

	public MallCategoryDetailItemView(Context context) {
		super(context);
	}

	public MallCategoryDetailItemView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	public MallCategoryDetailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Can be called again on the same view to rebind it to new data. Each call sets the image, the
	 * four texts, the cover, the put-on/off area, checkbox visibility and the listener again.
	 */
	public void createContent(Params params) {
		Glide.with(getContext())
				.load(params.mParamsBuilder.contentImageUrl)
				.placeholder(R.drawable.ic_default_goods)
				.crossFade()
				.into(mContentImage);
		// The cover overlay is hidden unless showCover(true) was set on the builder.
		if (params.mParamsBuilder.showCover) mContentImageCover.setVisibility(View.VISIBLE);
		else mContentImageCover.setVisibility(View.GONE);

		mContentTitle.setText(params.mParamsBuilder.contentTitle);
		mContentSummary.setText(params.mParamsBuilder.contentSummary);
		mContentEarning.setText(params.mParamsBuilder.contentEarning);
		mContentPrice.setText(params.mParamsBuilder.contentPrice);
		// Zero means no label was given through operateValue. In that case the put-on/off text,
		// color and icon keep whatever this view showed before.
		if (params.mParamsBuilder.operateValuesRes != 0) {
			mPutOnOffSummary.setText(params.mParamsBuilder.operateValuesRes);
			// putOn selects both the text color and the icon, so the two always match. The builder
			// default is true, the put-on look.
			if (params.mParamsBuilder.putOn) {
				mPutOnOffSummary.setTextColor(getResources().getColor(R.color.mall_topic_item_puton));
				mPutOnOffImage.setImageResource(R.drawable.ic_mall_put_on);
			} else {
				mPutOnOffSummary.setTextColor(getResources().getColor(R.color.mall_topic_item_pulloff));
				mPutOnOffImage.setImageResource(R.drawable.ic_mall_pull_off);
			}
		}
		// Applied whether or not a label resource was given, so the area can show with empty text.
		// showOperate defaults to true.
		mPutOnOffView.setVisibility(params.mParamsBuilder.showOperate ? View.VISIBLE : View.GONE);
		mCheckbox.setVisibility(params.mParamsBuilder.showCheckBox ? View.VISIBLE : View.GONE);

		// Replaces any earlier listener. A null listener makes taps on the put-on/off area do
		// nothing.
		setOnOperateListener(params.mParamsBuilder.listener);
	}

	public void initViews() {
		mContentImage = (ImageView) findViewById(R.id.image_content_image);
		mContentImageCover = (ImageView) findViewById(R.id.image_content_image_cover);
		mContentTitle = (TextView) findViewById(R.id.text_content_title);
		mContentSummary = (TextView) findViewById(R.id.text_content_summary);
		mContentEarning = (TextView) findViewById(R.id.text_content_earning);
		mContentPrice = (TextView) findViewById(R.id.text_content_price);
		mPutOnOffView = findViewById(R.id.view_put_on_off);
		mCheckbox = (CheckBox) findViewById(R.id.item_product_delete_checkbox);
		// Only the put-on/off area is wired to this view's onClick, and onClick also checks the id
		// before acting.
		mPutOnOffView.setOnClickListener(this);
		mPutOnOffImage = (ImageView) findViewById(R.id.image_put_on_off);
		mPutOnOffSummary = (TextView) findViewById(R.id.text_put_on_off_summary);
	}

	@Override
	public void onClick(View v) {
		if (mOnOperateListener != null) {
			if (v.getId() == R.id.view_put_on_off) {
				// Passes this whole row view, not the tapped child, so the receiver can tell which
				// row was acted on.
				mOnOperateListener.onPutOnOff(this);
			}
		}
	}

	private void setOnOperateListener(OnOperateListener onOperateListener) {
		mOnOperateListener = onOperateListener;
	}

	/**
	 * Defaults: operate area shown, put-on state, checkbox and cover hidden. operateValuesRes
	 * stays 0 until operateValue is called.
	 */
	public static class ParamsBuilder {
		protected boolean showCheckBox = false;
		protected boolean showOperate = true;
		protected boolean putOn = true;
		protected boolean showCover = false;
		protected String contentTitle;
		protected String contentSummary;
		protected SpannableStringBuilder contentEarning;
		protected SpannableStringBuilder contentPrice;
		protected String contentImageUrl;
		protected int operateValuesRes;

		protected Context context;
		protected OnOperateListener listener;

		public ParamsBuilder(@NonNull Context context) {
			this.context = context;
		}

		public ParamsBuilder() {
		}

		public ParamsBuilder operateValue(int valuesStringId) {
			this.operateValuesRes = valuesStringId;
			return this;
		}

		public ParamsBuilder contentSummary(String contentSummary) {
			this.contentSummary = contentSummary;
			return this;
		}

		public ParamsBuilder contentTitle(String contentTitle) {
			this.contentTitle = contentTitle;
			return this;
		}

		public ParamsBuilder contentImage(String contentImageUrl) {
			this.contentImageUrl = contentImageUrl;
			return this;
		}

		public ParamsBuilder contentEarning(SpannableStringBuilder earning) {
			this.contentEarning = earning;
			return this;
		}

		public ParamsBuilder contentPrice(SpannableStringBuilder price) {
			this.contentPrice = price;
			return this;
		}


		public ParamsBuilder showCover(boolean isShowCover) {
			this.showCover = isShowCover;
			return this;
		}

		public ParamsBuilder showOperate(boolean isShow) {
			this.showOperate = isShow;
			return this;
		}

		public ParamsBuilder putOn(boolean isPutOn) {
			this.putOn = isPutOn;
			return this;
		}

		public ParamsBuilder showCheckBox(boolean isShow) {
			this.showCheckBox = isShow;
			return this;
		}


		public ParamsBuilder listener(OnOperateListener onOperateListener) {
			this.listener = onOperateListener;
			return this;
		}

		/**
		 * Params keeps a reference to this builder, not a copy. Setters called afterwards change
		 * what an already built Params shows on its next createContent.
		 */
		public Params build() {
			return new Params(this);
		}


	}

	public interface OnOperateListener {

		void onPutOnOff(View view);
	}

	public static class Params {
		protected ParamsBuilder mParamsBuilder;

		public Params(ParamsBuilder paramsBuilder) {
			this.mParamsBuilder = paramsBuilder;
		}
	}

	/**
	 * Sets the checkbox state even while the checkbox is hidden by showCheckBox(false).
	 */
	public void setChecked(boolean isChecked) {
		mCheckbox.setChecked(isChecked);
	}
}
