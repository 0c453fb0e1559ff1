/*
 * Lists live-stream red packets and shows the user's received total above them. BaseListActivity
 * drives the list through createAdapter, with paging turned off and a custom empty view; tapping
 * an open packet opens a RedPacketDialog for its id and row position, with this activity as
 * listener. When a packet is received, onReceiveSuccess redraws the total through showAmount and
 * copies the new status and amounts into that row before rebinding it. The grab button and the
 * amount text are sized from the measured banner once it has been laid out, and the grab button
 * opens the withdraw screen.
 */
package com.tallerel.sdk.ui.activity;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.LineHeightSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallerel.framework.base.BaseRecyclerAdapter;
import com.tallerel.framework.utils.ToastUtil;
import com.tallerel.sdk.support.helper.Navigator;
import com.tallerel.sdk.support.util.ActivityUtils;
import com.tallerel.sdk.support.util.DensityUtils;
import com.tallerel.sdk.support.util.DrawableUtil;
import com.tallerel.sdk.helper.util.ResourceIds.ColorRes;
import com.tallerel.sdk.helper.util.ResourceIds.IdRes;
import com.tallerel.sdk.helper.util.ResourceIds.LayoutRes;
import com.tallerel.sdk.helper.util.ResourceIds.StringRes;
import com.tallerel.sdk.helper.util.ResourceIds.StyleIds;
import com.tallerel.sdk.presenter.LiveRedPacketPresenter;
import com.tallerel.sdk.presenter.LiveRedPacketPresenter.LiveRedPacketView;
import com.tallerel.sdk.common.base.BaseListActivity;
import com.tallerel.sdk.common.core.AppContext;
import com.tallerel.sdk.common.entity.LiveRedPacketInfo;
import com.tallerel.sdk.common.entity.ReceiveRedPacketInfo;
import com.tallerel.sdk.view.dialog.RedPacketDialog;
import com.tallerel.sdk.view.dialog.RedPacketDialog.RedPacketDialogListener;
import com.tallerel.sdk.ui.widget.AlphaLinearLayout;
import com.tallerel.sdk.ui.widget.AlphaTextView;
import com.tallerel.sdk.ui.widget.util.EmptyViewInflater;

public class LiveRedPacketActivity extends BaseListActivity<LiveRedPacketPresenter, LiveRedPacketInfo> implements
        LiveRedPacketView, RedPacketDialogListener, View.OnClickListener {

    /**
     * showAmount makes this visible the first time an amount arrives and leaves it visible
     * afterwards.
     */
    private View amountContainer;

    private TextView amountText;

    private ImageView bannerImage;

    private AlphaTextView grabButton;

    @Override
    protected RedPacketAdapter createAdapter() {
        return new RedPacketAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewPosition, LiveRedPacketInfo dataInfo) {
                // A new dialog is built on every tap and given the packet id, the bound row
                // position and this activity as its listener.
                new RedPacketDialog(LiveRedPacketActivity.this)
                        .withPosition(viewPosition)
                        .withRedPacketId(dataInfo.getId())
                        .withListener(LiveRedPacketActivity.this)
                        .show();
            }
        });
    }

    @Override
    public LiveRedPacketPresenter initPresenter() {
        return new LiveRedPacketPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes.live_red_packet;
    }

    private void initViews() {
        amountContainer = findViewById(IdRes.layout_amount);
        bannerImage = findViewById(IdRes.iv_banner);
        grabButton = findViewById(IdRes.btn_grab);
        amountText = findViewById(IdRes.tv_amount);

        grabButton.setOnClickListener(this);
        // Measured sizes stay zero until the banner has been through layout, so the reads are
        // posted to run afterwards; the dp fallbacks in both layout methods cover a size that is
        // still zero.
        bannerImage.post(new Runnable() {
            @Override
            public void run() {
                layoutGrabButton(bannerImage.getMeasuredWidth(), bannerImage.getMeasuredHeight());
                layoutAmountText(bannerImage.getMeasuredHeight());
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(StringRes.live_red_packet_title));
        View statusBar = findViewById(IdRes.status_bar);
        if (statusBar.getLayoutParams() != null) {
            // Stretches the status_bar view to the system status bar height; without layout params
            // it keeps the height from the layout.
            statusBar.getLayoutParams().height = ActivityUtils.getStatusBarHeight();
        }
        titleBar.setBackgroundColor(getResources().getColor(ColorRes.title_background));

        // Runs after super.onCreate, whose layout from getLayoutResId the lookups in initViews
        // depend on.
        initViews();
    }

    /**
     * Sizes the grab button in proportion to the banner: width is 149/360 of the banner width,
     * height and bottom margin are 35.5/152.5 and 14/152.5 of its height. For a 720 by 305 pixel
     * banner this gives a 298 by 71 button with a 28 pixel bottom margin. If the banner has no
     * size yet, each value falls back to the same number in dp.
     */
    private void layoutGrabButton(int bannerWidth, int bannerHeight) {
        double btnWidth = 0;
        double btnHeight = 0;
        double btnBottom = 0;
        if (bannerWidth > 0 && bannerHeight > 0) {
            //149 35.5 14
            btnWidth = bannerWidth * 149d / 360d;
            btnHeight = bannerHeight * 35.5d / 152.5d;
            btnBottom = bannerHeight * 14d / 152.5d;
        }

        if (btnWidth == 0) {
            btnWidth = DensityUtils.dp2px(149f);
        }

        if (btnHeight == 0) {
            btnHeight = DensityUtils.dp2px(35.5f);
        }

        if (btnBottom == 0) {
            btnBottom = DensityUtils.dp2px(14f);
        }

        // The gradient runs left to right between two theme colors, with a corner radius derived
        // from half the computed button height.
        grabButton.setBackground(
                DrawableUtil.createGradient(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{getResources().getColor(ColorRes.gradient_start), getResources().getColor(ColorRes.gradient_end)},
                        DensityUtils.dp2px((float) btnHeight / 2f)));

        if (grabButton.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = grabButton.getLayoutParams();
            layoutParams.width = (int) btnWidth;
            layoutParams.height = (int) btnHeight;
            // The bottom margin is only applied when the parent uses FrameLayout params; other
            // params get just the size.
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).bottomMargin = (int) btnBottom;
            }
            grabButton.setLayoutParams(layoutParams);
        } else {
            // Fresh params carry only width and height, so in this branch the bottom margin is not
            // set.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) btnWidth, (int) btnHeight);
            grabButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * Puts the amount text 51.5/152.5 of the banner height below the top, for example 103 pixels
     * for a 305 pixel banner, or 51.5 dp when the banner is unmeasured; nothing changes unless its
     * params are FrameLayout params.
     */
    private void layoutAmountText(int bannerHeight) {
        double amountTopMargin = 0;
        if (bannerHeight > 0) {
            amountTopMargin = (bannerHeight * 51.5d / 152.5d);
        }

        if (amountTopMargin == 0) {
            amountTopMargin = DensityUtils.dp2px(51.5f);
        }

        if (amountText.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) amountText.getLayoutParams());
            layoutParams.topMargin = (int) amountTopMargin;
            amountText.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public String getEmptyText() {
        return getResources().getString(StringRes.red_packet_empty);
    }

    @Override
    public View createEmptyView() {
        // Inflated against recyclerView and filled from getEmptyText, so the empty view and
        // getEmptyText show the same string.
        View emptyView = EmptyViewInflater.inflate(recyclerView, LayoutRes.empty_view);
        TextView tipText = emptyView.findViewById(IdRes.tv_empty_tip);
        tipText.setText(getEmptyText());
        return emptyView;
    }

    @Override
    public void showAmount(long amount) {
        // Presenter callbacks can arrive after the screen has gone, so views are only touched
        // while the activity is still active.
        if(ActivityUtils.isActive(this)) {
            if (amountContainer.getVisibility() != View.VISIBLE) {
                amountContainer.setVisibility(View.VISIBLE);
            }

            amountText.setText(buildAmountSpan(amountText, DensityUtils.formatAmount(amount)));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == grabButton) {
            Navigator.openWithdraw();
        }
    }

    /**
     * Appends the unit character and styles the number and the unit with separate text
     * appearances. For an amount of "12.50" the text is six characters long: the number style
     * covers 0 to 5 and the unit style 5 to 6. The LineHeightSpan covers the whole string and
     * replaces the line's font metrics with the pixel bounds of that text measured with the view's
     * own paint, so the line is only as tall as the drawn glyphs.
     */
    private SpannableString buildAmountSpan(final TextView amountView, final String amount) {
        SpannableString spannableString = new SpannableString(amount + "元");
        spannableString.setSpan(new LineHeightSpan() {
            @Override
            public void chooseHeight(CharSequence charSequence, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fontMetricsInt) {

                Rect bounds = new Rect();
                TextPaint paint = amountView.getPaint();
                String textContent = amount + "元";
                paint.getTextBounds(textContent, 0, textContent.length(), bounds);
                // getTextBounds measures from the baseline, so bounds.top is negative and
                // bounds.bottom is the depth below it, matching the sign convention of ascent and
                // descent.
                fontMetricsInt.ascent = fontMetricsInt.top = bounds.top;
                fontMetricsInt.descent = fontMetricsInt.bottom = bounds.bottom;
            }
        }, 0, (amount + "元").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, StyleIds.red_packet_amount_number), 0, amount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, StyleIds.red_packet_amount_unit), amount.length(), (amount + "元").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public void onReceiveSuccess(ReceiveRedPacketInfo receiveRedPacketInfo, int redPacketDataIndex) {
        if(ActivityUtils.isActive(this)) {
            ToastUtil.show(getResources().getString(StringRes.red_packet_received));
            showAmount(receiveRedPacketInfo.getTotalAmount());
            // The total is always redrawn; the row is only updated when the index falls inside the
            // current list and an item exists there.
            if (null != adapter && redPacketDataIndex < adapter.getItemCount()) {
                if (receiveRedPacketInfo != null) {
                    LiveRedPacketInfo liveRedPacketInfo = adapter.getDataAtIndex(redPacketDataIndex);
                    if (null != liveRedPacketInfo) {
                        liveRedPacketInfo.setStatus(receiveRedPacketInfo.getStatus());
                        liveRedPacketInfo.setStatusDesc(receiveRedPacketInfo.getStatusDesc());
                        liveRedPacketInfo.setReceiveState(receiveRedPacketInfo.getReceiveState());
                        liveRedPacketInfo.setReceiveAmount(receiveRedPacketInfo.getReceiveAmount());
                        liveRedPacketInfo.setReceiveTime(receiveRedPacketInfo.getReceiveTime());
                        // Only the changed row is rebound, which reapplies the enabled or dimmed
                        // look from its new status.
                        adapter.notifyItemChanged(redPacketDataIndex);
                    }
                }
            }
        }
    }

    /**
     * Lets the static adapter hand taps back to the activity without keeping a reference to it.
     */
    public interface OnItemClickListener {

        void onItemClick(int viewPosition, LiveRedPacketInfo dataInfo);
    }

    private static class RedPacketAdapter extends BaseRecyclerAdapter<LiveRedPacketInfo, RedPacketViewHolder> {

        private OnItemClickListener listener;

        public RedPacketAdapter(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public RedPacketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(AppContext.getContext());
            return new RedPacketViewHolder(inflater.inflate(LayoutRes.red_packet_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RedPacketViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            final LiveRedPacketInfo info = getDataAtIndex(position);
            holder.senderText.setText(info.getSenderName());
            holder.moneyText.setText(info.getAmountText());
            // An empty or missing title falls back to a fixed default label.
            holder.titleText.setText(!TextUtils.isEmpty(info.getTitle()) ? info.getTitle() : "直播红包");
            // Status 1 is the only tappable state; any other value dims the card to half opacity.
            if (info.getStatus() == 1) {
                holder.itemLayout.enableWithAlpha(1f);
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            // position is the one captured at bind time and goes on to the dialog
                            // as the row index.
                            listener.onItemClick(position, info);
                        }
                    }
                });
            } else {
                holder.itemLayout.disableWithAlpha(0.5f);
                // Holders are recycled, so the listener must be cleared here or a card that was
                // once open would keep its old click handler.
                holder.itemLayout.setOnClickListener(null);
            }
        }
    }

    /**
     * Looks up the card views once per holder and gives the header and the title their rounded
     * backgrounds.
     */
    private static class RedPacketViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;

        private TextView senderText;

        private TextView moneyText;

        private AlphaLinearLayout itemLayout;

        private View headerBackground;

        public RedPacketViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(IdRes.layout_item);
            headerBackground = itemView.findViewById(IdRes.view_item_header);
            titleText = itemView.findViewById(IdRes.tv_title);
            senderText = itemView.findViewById(IdRes.tv_sender);
            moneyText = itemView.findViewById(IdRes.tv_money);

            int radius = DensityUtils.dp2px(AppContext.getContext(), 5f);
            // The header and title arrays carry the radius in opposite halves: the first four
            // entries for the header, the last four for the title.
            headerBackground.setBackground(DrawableUtil.cornerDrawable(AppContext.getContext().getResources().getColor(ColorRes.item_header), new float[]{radius, radius, radius, radius, 0, 0, 0, 0}));
            titleText.setBackground(DrawableUtil.cornerDrawable(AppContext.getContext().getResources().getColor(ColorRes.item_title_bg), new float[]{0, 0, 0, 0, radius, radius, radius, radius}));
        }
    }
}
