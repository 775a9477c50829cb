/*
 * Renders one row for a goods item: an image with an optional cover, title, summary, earning and
 * price texts, four operation buttons (share, modify, put on/off, delete) and a selection check
 * box that the content slides aside to reveal. Callers run initViews after the children exist,
 * then createContent with a Params made by ParamsBuilder. Button clicks are routed by view id to
 * the OnOperateListener taken from those params, and a click on the info area opens the goods
 * detail screen for the item id. showCheckBox moves the content at once, while performAnim
 * animates the same move and fades the check box.
 */
package com.evrano.mami.uiwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evrano.mami.R;
import com.evrano.mami.util.UiNavigation;

public class GoodsItemView extends FrameLayout implements View.OnClickListener {

	/**
	 * Milliseconds used for both the fade and the slide in performAnim.
	 */
	private static final int DURATION = 200;

	private View mShareView;
	private View mDeleteView;
	private View mPutOnOffView;
	private View mModifyPriceView;

	/**
	 * The OPERATE_ values are indexes into the builder's operateImageRes and operateValuesRes
	 * arrays, so both arrays need at least four entries in this order.
	 */
	public static final int OPERATE_SHARE = 0;
	public static final int OPERATE_MODIFY = 1;
	public static final int OPERATE_PUTONOFF = 2;
	public static final int OPERATE_DELETE = 3;
	private View mContentView;

	/**
	 * Each callback receives this whole GoodsItemView, not the button that was tapped;
	 * onItemDownload is the one invoked for the modify button.
	 */
	public interface OnOperateListener {
		void onItemShare(View view);

		void onItemDownload(View view);

		void onItemPutOnOff(View view);

		void onItemDelete(View view);
	}

	/**
	 * Each setter stores one value and returns this builder for chaining. Nothing is validated:
	 * fields left unset stay null, and showCover stays false.
	 */
	public static class ParamsBuilder {
		protected Context context;
		protected String contentImageUrl;
		protected SpannableStringBuilder contentPrice;
		protected SpannableStringBuilder contentEarning;
		protected String contentTitle;
		protected String contentSummary;
		protected int[] operateValuesRes;
		protected int[] operateImageRes;
		protected String itemId;
		protected OnOperateListener listener;
		protected boolean showCover = false;

		public ParamsBuilder() {

		}

		public ParamsBuilder(@NonNull Context c) {
			context = c;
		}

		public ParamsBuilder contentItemId(String contentItemId) {
			this.itemId = contentItemId;
			return this;
		}

		public ParamsBuilder contentImage(String contentImageUrl) {
			this.contentImageUrl = contentImageUrl;
			return this;
		}

		public ParamsBuilder contentPrice(SpannableStringBuilder contentPrice) {
			this.contentPrice = contentPrice;
			return this;
		}

		public ParamsBuilder contentEarning(SpannableStringBuilder contentEarning) {
			this.contentEarning = contentEarning;
			return this;
		}

		public ParamsBuilder contentTitle(String contentTitle) {
			this.contentTitle = contentTitle;
			return this;
		}

		public ParamsBuilder contentSummary(String contentSummary) {
			this.contentSummary = contentSummary;
			return this;
		}

		public ParamsBuilder operateValues(int[] operateValuesRes) {
			this.operateValuesRes = operateValuesRes;
			return this;
		}

		public ParamsBuilder operateImages(int[] operateImageRes) {
			this.operateImageRes = operateImageRes;
			return this;
		}

		public ParamsBuilder listener(OnOperateListener listener) {
			this.listener = listener;
			return this;
		}

		public ParamsBuilder showCover(boolean showCover) {
			this.showCover = showCover;
			return this;
		}

		/**
		 * Params keeps a reference to this builder, so calling a setter afterwards also changes
		 * what an already built Params holds.
		 */
		public Params build() {
			return new Params(this);
		}
	}

	public static class Params {
		protected ParamsBuilder mParamsBuilder;

		public Params(ParamsBuilder pb) {
			mParamsBuilder = pb;
		}
	}

	CheckBox mCheckBox;
	private View mGoodsInfo;
	private ImageView mContentImage;
	private ImageView mContentImageCover;
	private TextView mContentTitle;
	private TextView mContentSummary;
	private TextView mContentEarning;
	private TextView mContentPrice;
	Context mContext;
	private GoodsItemView.OnOperateListener mOnOperateListener;

	public GoodsItemView(Context context) {
		this(context, null);
	}

	public GoodsItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GoodsItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	/**
	 * Looks up the image and label inside one operation view and fills them from slot i of the two
	 * arrays. An array shorter than i + 1 throws ArrayIndexOutOfBoundsException, and the int
	 * passed to setText must be a string resource id.
	 */
	private void buildOperate(View view, GoodsItemView.ParamsBuilder pb, int i) {
		ImageView image = (ImageView) view.findViewById(R.id.view_goods_operate_image);
		TextView value = (TextView) view.findViewById(R.id.view_goods_operate_value);
		image.setImageResource(pb.operateImageRes[i]);
		value.setText(pb.operateValuesRes[i]);
	}

	/**
	 * Moves the content at once without animation: right by the delete-size dimension to make room
	 * for the check box, or back to 0. When hidden, the check box is INVISIBLE, so it keeps its
	 * layout space. setX sets an absolute position, while performAnim animates translationX.
	 */
	private void onCbVisibilityChange(boolean bVisible) {
		int deleteLength = getResources().getDimensionPixelSize(R.dimen.item_detail_delete_size);
		int visibility;
		if (bVisible) {
			visibility = View.VISIBLE;
			mContentView.setX(deleteLength);
		} else {
			visibility = View.INVISIBLE;
			mContentView.setX(0);
		}
		mCheckBox.setVisibility(visibility);
	}

	private void setOnOperateListener(OnOperateListener l) {
		mOnOperateListener = l;
	}

	/**
	 * Needs initViews to have run first, because every child field is used directly. The click
	 * handler captures params, so navigation uses the item id of the params given in this call.
	 */
	public void createContent(final Params params) {
		mGoodsInfo.setBackgroundResource(R.drawable.transparent_selector);

		mGoodsInfo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				UiNavigation.startGoodsDetailActivity(mContext, params.mParamsBuilder.itemId);
			}
		});
		// Shows the logo drawable until the image at the URL loads, then cross-fades to it.
		Glide.with(getContext())
				.load(params.mParamsBuilder.contentImageUrl)
				.placeholder(R.drawable.logo)
				.crossFade()
				.into(mContentImage);

		if (params.mParamsBuilder.showCover) {
			mContentImageCover.setVisibility(VISIBLE);
		} else {
			mContentImageCover.setVisibility(GONE);
		}

		mContentTitle.setText(params.mParamsBuilder.contentTitle);
		mContentSummary.setText(params.mParamsBuilder.contentSummary);
		mContentEarning.setText(params.mParamsBuilder.contentEarning);
		mContentPrice.setText(params.mParamsBuilder.contentPrice);

		// Each constant picks the array slot for its own button, for example slot 3 for delete.
		buildOperate(mShareView, params.mParamsBuilder, OPERATE_SHARE);
		buildOperate(mModifyPriceView, params.mParamsBuilder, OPERATE_MODIFY);
		buildOperate(mPutOnOffView, params.mParamsBuilder, OPERATE_PUTONOFF);
		buildOperate(mDeleteView, params.mParamsBuilder, OPERATE_DELETE);
		// Replaces any earlier listener. A null listener makes onClick ignore every button tap.
		setOnOperateListener(params.mParamsBuilder.listener);
	}

	/**
	 * Must run once the children exist and before createContent, performAnim, setChecked or
	 * showCheckBox, all of which use these fields.
	 */
	public void initViews() {
		mCheckBox = (CheckBox) findViewById(R.id.view_goods_item_cb);

		mGoodsInfo = findViewById(R.id.container_list_item_topics1);
		mContentImage = (ImageView) findViewById(R.id.view_list_item_content);
		mContentImageCover = (ImageView) findViewById(R.id.view_list_item_content_cover);
		mContentTitle = (TextView) findViewById(R.id.view_list_item_content_title);
		mContentSummary = (TextView) findViewById(R.id.view_list_item_content_summary);
		mContentEarning = (TextView) findViewById(R.id.view_list_item_content_earn);
		mContentPrice = (TextView) findViewById(R.id.view_list_item_content_price);

		mShareView = findViewById(R.id.view_goods_operate_share);
		mModifyPriceView = findViewById(R.id.view_goods_operate_modify);
		mPutOnOffView = findViewById(R.id.view_goods_operate_putonoff);
		mDeleteView = findViewById(R.id.view_goods_operate_del);

		mShareView.setOnClickListener(this);
		mModifyPriceView.setOnClickListener(this);
		mPutOnOffView.setOnClickListener(this);
		mDeleteView.setOnClickListener(this);

		mContentView = findViewById(R.id.container_list_item);
	}

	/**
	 * Dispatches on the id of the tapped view; ids other than the four buttons do nothing.
	 */
	@Override
	public void onClick(View v) {
		if (mOnOperateListener != null) {
			int viewId = v.getId();
			if (viewId == R.id.view_goods_operate_share) {
				mOnOperateListener.onItemShare(this);
			} else {
				if (viewId == R.id.view_goods_operate_modify) {
					mOnOperateListener.onItemDownload(this);
				} else if (viewId == R.id.view_goods_operate_putonoff) {
					mOnOperateListener.onItemPutOnOff(this);
				} else if (viewId == R.id.view_goods_operate_del) {
					mOnOperateListener.onItemDelete(this);
				}
			}
		}
	}

	/**
	 * Animates the same shift as onCbVisibilityChange. With bVisible true, translationX goes from
	 * 0 to deleteLength and the check box fades from 0 to 1 over 200 ms; with false, both run in
	 * reverse. The check box visibility is set only when the slide ends.
	 */
	public void performAnim(boolean bVisible) {
		final int visibility;
		if (bVisible) {
			visibility = View.VISIBLE;
		} else {
			visibility = View.INVISIBLE;
		}
		int deleteLength = getResources().getDimensionPixelSize(R.dimen.item_detail_delete_size);
		AlphaAnimation aa = new AlphaAnimation(bVisible ? 0 : 1, bVisible ? 1 : 0);
		aa.setDuration(DURATION);
		aa.setFillEnabled(true);
		// Keeps the final alpha after the fade ends instead of snapping back.
		aa.setFillAfter(true);
		aa.setInterpolator(new DecelerateInterpolator());
		ObjectAnimator animatorContent = ObjectAnimator.ofFloat(mContentView, "translationX", (bVisible ? 0 : deleteLength),
				(bVisible ? deleteLength : 0));
		animatorContent.setDuration(DURATION);
		animatorContent.setInterpolator(new DecelerateInterpolator());
		animatorContent.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				mCheckBox.setVisibility(visibility);
			}
		});
		// Runs only when the target differs from the current visibility: for example, calling with
		// true while the check box is already VISIBLE starts nothing.
		if (visibility != mCheckBox.getVisibility()) {
			animatorContent.start();
			mCheckBox.startAnimation(aa);
		}
	}

	public void setChecked(boolean checked) {
		mCheckBox.setChecked(checked);
	}

	public void showCheckBox(boolean bVisible) {
		onCbVisibilityChange(bVisible);
	}

}
