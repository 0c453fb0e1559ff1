/*
 * Renders a red packet campaign page: the dates, the total amount as per-digit tiles, two action
 * buttons, two amount labels, a claim button and a two-page pager. onCreate binds and styles the
 * views, then asks OverlordRedPacketPresenter for the campaign data. onInfoLoaded stores that data
 * in packetInfo, and refreshInfoViews redraws every data-driven view from it. The claim button is
 * wired only when the claim state is 1. The presenter's claim callbacks switch between the tip and
 * content panels and, after a reward, update packetInfo and redraw. Each presenter callback
 * changes views only while ActivityUtils.isActive reports this activity active.
 */
package com.tallerel.sdk.ui.activity;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LineHeightSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.viewpager.widget.ViewPager;

import com.tallerel.framework.utils.ToastUtil;
import com.tallerel.sdk.support.helper.LoadingHelper;
import com.tallerel.sdk.support.helper.Navigator;
import com.tallerel.sdk.support.util.ActivityUtils;
import com.tallerel.sdk.support.util.DensityUtils;
import com.tallerel.sdk.support.util.DrawableUtil;
import com.tallerel.sdk.support.util.RedPacketDialog.ColorRes;
import com.tallerel.sdk.support.util.RedPacketDialog.IdRes;
import com.tallerel.sdk.support.util.RedPacketDialog.LayoutRes;
import com.tallerel.sdk.support.util.RedPacketDialog.StringRes;
import com.tallerel.sdk.support.util.RedPacketDialog.StyleIds;
import com.tallerel.sdk.presenter.OverlordRedPacketPresenter;
import com.tallerel.sdk.common.base.BaseTitleActivity;
import com.tallerel.sdk.common.entity.OverlordRedPacketInfo;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.view.adapter.RedPacketPagerAdapter;
import com.tallerel.sdk.view.dialog.RewardDialog;
import com.tallerel.sdk.view.dialog.RuleDialog;
import com.tallerel.sdk.ui.fragment.RedPacketFragments;
import com.tallerel.sdk.ui.widget.AlphaTextView;
import com.tallerel.sdk.ui.widget.WrapHeightViewPager;
import com.tallerel.sdk.ui.widget.list.decoration.ItemDividerHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Overlord red packet activity.
 */
public class OverlordRedPacketActivity extends BaseTitleActivity<OverlordRedPacketPresenter>
        implements OverlordRedPacketPresenter.OverlordRedPacketView, View.OnClickListener {

    private View contentPanel, dividerView, firstIndicator, secondIndicator, claimButton, topCard, balanceCard, sectionOne, sectionTwo, bottomCard;
    private LinearLayout dividerContainer, digitContainer;
    private TextView activityTimeText, descText, userNameText, amountText, amountTextSecond;
    private TextView firstActionButton, secondActionButton;
    private AlphaTextView tipText, ruleButton, ruleLink;
    private ImageView headerImage;
    private WrapHeightViewPager pager;

    private RedPacketPagerAdapter pagerAdapter;
    /**
     * Kept as a field so refreshInfoViews can call it directly for the initial page, not only on
     * swipes.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Last loaded campaign data. It is null before the first load and after a failed one, which
     * makes the rule link report that no rules exist.
     */
    private OverlordRedPacketInfo packetInfo;
    private LoadingHelper loadingView;

    /**
     * The tip and the content panel are shown one at a time: this shows the tip and hides the
     * content, and showClaimedPanel does the reverse. The null checks make either call a no-op for
     * views that are not bound yet.
     */
    private void showClaimPanel() {
        if (tipText != null) tipText.setVisibility(View.VISIBLE);
        if (contentPanel != null) contentPanel.setVisibility(View.GONE);
    }

    private void showClaimedPanel() {
        if (contentPanel != null) contentPanel.setVisibility(View.VISIBLE);
        if (tipText != null) tipText.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes.overlordRedPacket;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(StringRes.overlordRedPacketTitle));
        View statusBar = findViewById(IdRes.redPacketStatusBar);
        if (statusBar.getLayoutParams() != null) {
            // The spacer under the title takes the status bar height, so the page content starts
            // below the status bar.
            statusBar.getLayoutParams().height = ActivityUtils.getStatusBarHeight();
        }
        // Views are bound before loadInfo because the presenter answers through callbacks that use
        // loadingView and the bound views.
        initViews();
        loadInfo();
    }

    private void initViews() {
        loadingView = new LoadingHelper(findViewById(IdRes.redPacketLoading));
        headerImage = findViewById(IdRes.redPacketHeader);
        topCard = findViewById(IdRes.redPacketTopCard);
        dividerContainer = findViewById(IdRes.redPacketDividerContainer);
        balanceCard = findViewById(IdRes.redPacketBalanceCard);
        sectionOne = findViewById(IdRes.redPacketSectionOne);
        sectionTwo = findViewById(IdRes.redPacketSectionTwo);
        activityTimeText = findViewById(IdRes.redPacketTime);
        digitContainer = findViewById(IdRes.redPacketDigits);
        ruleButton = findViewById(IdRes.redPacketRuleButton);
        descText = findViewById(IdRes.redPacketDesc);
        firstActionButton = findViewById(IdRes.redPacketFirstAction);
        secondActionButton = findViewById(IdRes.redPacketSecondAction);
        userNameText = findViewById(IdRes.redPacketUserName);
        amountText = findViewById(IdRes.redPacketAmount);
        amountTextSecond = findViewById(IdRes.redPacketAmountSecond);
        ruleLink = findViewById(IdRes.redPacketRuleLink);
        claimButton = findViewById(IdRes.redPacketClaim);
        tipText = findViewById(IdRes.redPacketTip);
        contentPanel = findViewById(IdRes.redPacketContentPanel);
        bottomCard = findViewById(IdRes.redPacketBottomCard);
        pager = findViewById(IdRes.redPacketPager);
        dividerView = findViewById(IdRes.redPacketDivider);
        firstIndicator = findViewById(IdRes.redPacketFirstIndicator);
        secondIndicator = findViewById(IdRes.redPacketSecondIndicator);
        // The header's measured height is still 0 during onCreate, so the margin is computed in a
        // posted runnable that runs after layout has had a chance to measure it.
        headerImage.post(new Runnable() {
            @Override
            public void run() {
                adjustTopCardMargin(headerImage.getMeasuredHeight());
            }
        });

        // Backgrounds are built in code as rounded rectangles, with radii given in dp and
        // converted to pixels.
        activityTimeText.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.timeBackground), DensityUtils.dp2px(10.0f)));
        // SHOW_DIVIDER_MIDDLE draws the divider only between children, never before the first or
        // after the last. Here it is 9dp between the cards, and below it is 3dp between the digit
        // tiles built in buildAmountDigits.
        dividerContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        dividerContainer.setDividerDrawable(DrawableUtil.createDividerDrawable(getResources().getColor(ColorRes.dividerSpace), DensityUtils.dp2px(9.0f)));
        balanceCard.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.cardColor), DensityUtils.dp2px(6.0f)));
        digitContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        digitContainer.setDividerDrawable(DrawableUtil.createDividerDrawable(getResources().getColor(ColorRes.dividerSpace), DensityUtils.dp2px(3.0f)));
        sectionOne.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.cardColor), DensityUtils.dp2px(6.0f)));
        sectionTwo.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.cardColor), DensityUtils.dp2px(6.0f)));
        ruleButton.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.digitBackground), DensityUtils.dp2px(this, 10.0f)));
        bottomCard.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.cardColor), DensityUtils.dp2px(6.0f)));
        dividerView.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.dividerLine), DensityUtils.dp2px(2.25f)));
        // Only onPageSelected acts. Page 0 or 1 gets the rounded indicator background and the
        // other indicator is cleared, while any other position changes nothing.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    firstIndicator.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.indicator), DensityUtils.dp2px(2.25f)));
                    secondIndicator.setBackground(null);
                } else if (position == 1) {
                    secondIndicator.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.indicator), DensityUtils.dp2px(2.25f)));
                    firstIndicator.setBackground(null);
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // The user name is set once here, not in refreshInfoViews, so it does not change on a
        // later refresh.
        userNameText.setText(UserManager.getUserName());
        // The page starts with the tip visible and the content panel hidden until a claim
        // finishes.
        showClaimPanel();
        new ItemDividerHelper(this, DividerItemDecoration.VERTICAL).setDividerDrawable(DrawableUtil.createDividerDrawable(getResources().getColor(ColorRes.listDivider), DensityUtils.dp2px(this, 0.5f)));
        // claimButton gets its listener later, in refreshInfoViews, depending on the claim state.
        ruleLink.setOnClickListener(this);
        ruleButton.setOnClickListener(this);
    }

    // Places the top card in proportion to the measured header image height.
    private void adjustTopCardMargin(int imageHeight) {
        double margin = 0.0d;
        if (imageHeight > 0) {
            // With a measured height of 545 px the margin is 545 * 194 / 272.5 = 388 px, so the
            // card top stays at the same fraction of the image height.
            margin = imageHeight * 194.0d / 272.5d;
        }
        // A height of 0 or less leaves the margin at 0, so the fixed 194dp value is used instead.
        if (margin == 0.0d) {
            margin = DensityUtils.dp2px(194.0f);
        }
        // The margin is applied only when the card's parent is a FrameLayout. Otherwise the layout
        // is left unchanged.
        if (topCard.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) topCard.getLayoutParams();
            params.topMargin = (int) margin;
            topCard.setLayoutParams(params);
        }
    }

    private void loadInfo() {
        // Also used as the retry action of the error view after a failed load.
        mPresenter.requestInfo();
    }

    /**
     * Redraws every data-dependent view from packetInfo, so it can run again after a reward
     * changes the claim state and balance.
     */
    private void refreshInfoViews() {
        // Start and end times are multiplied by 1000L, treating them as seconds and turning them
        // into the epoch milliseconds that formatDate expects. The long literal makes the product
        // a long.
        activityTimeText.setText(String.format("活动时间：%s-%s", formatDate(packetInfo.getStartTime() * 1000L), formatDate(packetInfo.getEndTime() * 1000L)));
        buildAmountDigits(DensityUtils.formatAmount(packetInfo.getTotalAmount()));
        descText.setText(!TextUtils.isEmpty(packetInfo.getDescription()) ? Html.fromHtml(packetInfo.getDescription()) : "");
        // Action state 1 gives both buttons the active texts and colour, and every other value
        // gives the inactive ones.
        if (packetInfo.getActionState() == 1) {
            firstActionButton.setText(getResources().getString(StringRes.firstActionActive));
            secondActionButton.setText(getResources().getString(StringRes.secondActionActive));
            firstActionButton.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.actionActive), DensityUtils.dp2px(5.0f)));
            secondActionButton.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.actionActive), DensityUtils.dp2px(5.0f)));
        } else {
            firstActionButton.setText(getResources().getString(StringRes.firstActionInactive));
            secondActionButton.setText(getResources().getString(StringRes.secondActionInactive));
            firstActionButton.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.actionInactive), DensityUtils.dp2px(5.0f)));
            secondActionButton.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.actionInactive), DensityUtils.dp2px(5.0f)));
        }
        amountText.setText(buildAmountSpan(amountText, DensityUtils.formatAmount(packetInfo.getFirstAmount())));
        amountTextSecond.setText(buildAmountSpan(amountTextSecond, DensityUtils.formatAmount(packetInfo.getSecondAmount())));
        // Only claim state 1 shows the left-to-right gradient and attaches the click listener.
        // Every other state greys the button and removes its listener, so taps do nothing.
        if (packetInfo.getClaimState() == 1) {
            int[] colors = {getResources().getColor(ColorRes.claimGradientStart), getResources().getColor(ColorRes.claimGradientEnd)};
            claimButton.setBackground(DrawableUtil.createGradient(GradientDrawable.Orientation.LEFT_RIGHT, colors, DensityUtils.dp2px(17.75f)));
            claimButton.setOnClickListener(this);
        } else {
            claimButton.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.claimDisabled), DensityUtils.dp2px(17.75f)));
            claimButton.setOnClickListener(null);
        }
        // Each refresh builds a new adapter with two new fragments, replacing the previous pages.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RedPacketFragments.newFirstPage(packetInfo.getFirstPageList(), packetInfo.getFirstPageExtra()));
        fragments.add(RedPacketFragments.newSecondPage(packetInfo.getSecondPageList(), packetInfo.getSecondPageExtra()));
        pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(pagerAdapter);
        // setAdapter does not report the initial page to the listener, so page 0 is selected by
        // hand and the first indicator is highlighted before any swipe.
        if (pagerAdapter.getCount() > 0 && pager.getCurrentItem() == 0 && pageChangeListener != null) {
            pageChangeListener.onPageSelected(0);
        }
    }

    /**
     * Rebuilds the digit tiles from the formatted amount. For "12.5" the container gets tiles for
     * 1 and 2, a 5dp round dot aligned to the bottom, then a tile for 5: four children in all. Any
     * other character that is not a dot also gets its own tile.
     */
    private void buildAmountDigits(String amount) {
        // Old tiles are removed first, so a refresh replaces the previous amount instead of
        // appending to it.
        if (digitContainer != null && digitContainer.getChildCount() > 0) {
            digitContainer.removeAllViews();
        }
        // An empty amount leaves the container empty.
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        LinearLayout.LayoutParams digitParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(25.0f), DensityUtils.dp2px(33.0f));
        digitParams.gravity = Gravity.CENTER_VERTICAL;
        int length = amount.length();
        for (int i = 0; i < length; i++) {
            char c = amount.charAt(i);
            if (c == '.') {
                View dotView = new View(this);
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(5.0f), DensityUtils.dp2px(5.0f));
                dotParams.gravity = Gravity.BOTTOM;
                dotParams.bottomMargin = DensityUtils.dp2px(7.0f);
                dotView.setLayoutParams(dotParams);
                dotView.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.digitBackground), DensityUtils.dp2px(2.25f)));
                digitContainer.addView(dotView);
            } else {
                TextView textView = new TextView(this);
                textView.setIncludeFontPadding(false);
                textView.setLayoutParams(digitParams);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26.0f);
                textView.setText(String.valueOf(c));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(ColorRes.cardColor));
                textView.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.digitBackground), DensityUtils.dp2px(6.0f)));
                digitContainer.addView(textView);
            }
        }
    }

    /**
     * Builds the amount followed by the unit string and 元. For "8.88", indices 0 to 3 get the
     * value text style and the rest get the unit text style.
     */
    private SpannableString buildAmountSpan(TextView textView, String amount) {
        final String suffix = getString(StringRes.amountUnit) + "元";
        SpannableString spannableString = new SpannableString(amount + suffix);
        // Fits the line height to the drawn text bounds.
        spannableString.setSpan(new LineHeightSpan() {
            @Override
            public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
                // The bounds come from the TextView's own paint over the whole amount-plus-unit
                // text, so they follow the view's text size rather than the TextAppearanceSpan
                // sizes applied below.
                Rect bounds = new Rect();
                textView.getPaint().getTextBounds(amount + suffix, 0, (amount + suffix).length(), bounds);
                fm.descent = bounds.bottom;
                fm.bottom = bounds.bottom;
                fm.top = bounds.top;
                fm.ascent = bounds.top;
            }
        }, 0, (amount + suffix).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, StyleIds.amountValueText), 0, amount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, StyleIds.amountUnitText), amount.length(), (amount + suffix).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    private String formatDate(long timestamp) {
        // Takes milliseconds. format receives the long boxed as a Number, which SimpleDateFormat
        // reads as epoch milliseconds. The output is year, month and day with Chinese unit
        // characters, and a new formatter is made on each call.
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(timestamp);
    }

    @Override
    public void onClick(View view) {
        if (view == ruleLink) {
            // Rules come only from loaded data. With no data, or empty rules, a toast is shown
            // instead of the dialog.
            String rule = (packetInfo != null) ? packetInfo.getRules() : null;
            if (TextUtils.isEmpty(rule)) {
                showToast("暂无活动规则");
            } else {
                new RuleDialog(this).setContent(rule).show();
            }
        } else if (view == ruleButton) {
            Navigator.openPage(4);
        } else if (view == claimButton) {
            // isClaiming stops a second claim request while one is in progress and shows a toast
            // instead.
            if (mPresenter.isClaiming()) {
                showToast("正在领取，请稍后。");
            } else {
                mPresenter.claim();
            }
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown only while the activity is active, since presenter callbacks can arrive
        // after the screen has started closing.
        if (ActivityUtils.isActive(this)) {
            loadingView.showLoading();
        }
    }

    @Override
    public void onInfoLoaded(OverlordRedPacketInfo info) {
        if (ActivityUtils.isActive(this)) {
            // The info is stored before the redraw because refreshInfoViews reads the field, not
            // the argument.
            packetInfo = info;
            loadingView.hide();
            refreshInfoViews();
        }
    }

    @Override
    public void onInfoFailed(String message) {
        if (ActivityUtils.isActive(this)) {
            // Cleared so the rule link falls back to its no-rules toast. The error view's retry
            // calls loadInfo, which restarts the request.
            packetInfo = null;
            loadingView.showError(message, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadInfo();
                }
            });
        }
    }

    @Override
    public void onClaimFinished() {
        if (ActivityUtils.isActive(this)) {
            // A finished claim swaps the tip for the content panel.
            showClaimedPanel();
        }
    }

    @Override
    public void onClaimFailed(String message) {
        if (ActivityUtils.isActive(this)) {
            showClaimPanel();
            ToastUtil.show(message);
        }
    }

    @Override
    public void onRewardReceived(long amount, long balance, int count) {
        if (ActivityUtils.isActive(this)) {
            // count replaces the claim state, so after the redraw only a count of 1 leaves the
            // claim button enabled. Any other value greys it and removes its listener, and the
            // dialog then shows the amount received.
            showClaimPanel();
            if (packetInfo != null) {
                packetInfo.setClaimState(count);
                packetInfo.setBalance(balance);
            }
            refreshInfoViews();
            new RewardDialog(this).setAmount(amount).show();
        }
    }

    @Override
    public OverlordRedPacketPresenter initPresenter() {
        // The presenter is given this activity as its view, which is how the callbacks above are
        // reached.
        return new OverlordRedPacketPresenter(this);
    }
}
