/*
 * Loads red packet activity data through RedPacketPresenter and shows it: a header with the
 * player's account and role, up to two tabbed red packet lists, amount texts, a per-tab countdown,
 * and buttons that lead to other pages. Presenter callbacks store the result in redPacketDataInfo
 * and remainSeconds, which initTabs, updateAmountTexts, updateCountdown and getTabNames all read.
 * The selected pager page drives the amount texts and the countdown through the page change
 * listener, and initTabs also calls that listener directly for page 0. onCreate and onNewIntent
 * both rebuild the role header and request the data again, so a reused activity refreshes in
 * place.
 */
package com.tallerel.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tallerel.framework.base.BaseMvpActivity;
import com.tallerel.sdk.api.RoleInfo;
import com.tallerel.sdk.common.core.SdkManager;
import com.tallerel.sdk.common.entity.RedPacketDataInfo;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.support.helper.Navigator;
import com.tallerel.sdk.support.helper.LoadingHelper;
import com.tallerel.sdk.support.util.DensityUtils;
import com.tallerel.sdk.support.util.DrawableUtil;
import com.tallerel.sdk.lib.util.R;
import com.tallerel.sdk.support.util.ActivityUtils;
import com.tallerel.sdk.presenter.RedPacketPresenter;
import com.tallerel.sdk.ui.widget.AlphaImageView;
import com.tallerel.sdk.ui.widget.AlphaTextView;
import com.tallerel.sdk.ui.widget.SimpleViewPagerIndicator;
import com.tallerel.sdk.view.adapter.RedPacketPagerAdapter;
import com.tallerel.sdk.view.dialog.RedPacketReceivedDialog;
import com.tallerel.sdk.view.dialog.RuleDialog;
import com.tallerel.sdk.view.fragment.RedPacketFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the presenter and fragment callbacks and is the single click listener for the buttons
 * wired in initViews; onClick tells those buttons apart by view identity.
 */
public class RedPacketActivity extends BaseMvpActivity<RedPacketPresenter> implements RedPacketPresenter.Callback, View.OnClickListener, RedPacketFragment.Callback {
    private RedPacketDataInfo redPacketDataInfo;
    /**
     * Remaining seconds per tab: index 0 is the level tab and index 1 is the login tab, in the
     * same order as tabTitles. updateCountdown decrements both entries on every tick, and a null
     * array makes the countdown read as ended.
     */
    private long[] remainSeconds;
    private View titleLayout;
    private View titleBackground;
    private View roleInfoLayout;
    private View noRoleLayout;
    private TextView accountText;
    private TextView roleInfoText;
    private AlphaTextView tabActionButton;
    private TextView myRedPacketText;
    private TextView bonusText;
    private TextView countdownText;
    private View otherRedPacketLayout;
    private AlphaImageView liveRedPacketButton;
    private AlphaImageView overlordRedPacketButton;
    private TextView loginDaysText;
    private AlphaTextView redPacketListButton;
    private AlphaTextView entryButton;
    private AlphaTextView closeButton;
    private AlphaTextView ruleButton;
    private View contentLayout;
    private SimpleViewPagerIndicator indicator;
    private ViewPager viewPager;
    private RedPacketPagerAdapter pagerAdapter;
    private RoleInfo roleInfo;
    private LoadingHelper loadStateHelper;
    /**
     * Kept in a field so initTabs can call onPageSelected by hand after installing a new adapter.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Index of the selected page, kept across reloads so initTabs can reopen the same tab when it
     * still exists.
     */
    private int currentPosition = 0;
    /**
     * These titles double as keys. Fragments carry them, and getCurrentTabTitle is compared
     * against them to choose the amounts, the countdown entry and the record type. That makes
     * index 0 the level tab and index 1 the login tab.
     */
    private final String[] tabTitles = new String[]{"冲级红包", "登录红包"};
    /**
     * Posted on countdownText once per second; it only calls updateCountdown, which reposts it
     * while ticking goes on.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            RedPacketActivity.this.updateCountdown();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_red_packet;
    }

    @Override
    public RedPacketPresenter initPresenter() {
        return new RedPacketPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be looked up before initRoleInfo and the load callbacks touch them, so
        // initViews runs first.
        super.onCreate(savedInstanceState);
        initViews();
        initRoleInfo();
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending posts keeps the one-second loop from running after the activity is
        // destroyed.
        if (this.countdownRunnable != null && this.countdownText != null) {
            this.countdownText.removeCallbacks(this.countdownRunnable);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The role may have changed while the activity was reused, so the header and the data are
        // both rebuilt.
        initRoleInfo();
        requestData();
    }

    private void requestData() {
        // Results come back through onLoadStart, onLoadFailed or onLoadSuccess.
        this.mPresenter.loadData();
    }

    @Override
    public void onLoadStart() {
        this.loadStateHelper.showLoading();
    }

    @Override
    public void onLoadFailed(String msg) {
        // With the data cleared, the rule button shows its no-rules toast and later amount updates
        // fall back to zero; the retry listener reruns the same request.
        this.redPacketDataInfo = null;
        this.loadStateHelper.showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedPacketActivity.this.requestData();
            }
        });
    }

    @Override
    public void onLoadSuccess(RedPacketDataInfo data) {
        this.redPacketDataInfo = data;
        this.loadStateHelper.hide();
        if (this.redPacketDataInfo != null) {
            // The pair follows tabTitles order, level first and login second. The countdown does
            // not start here; it starts when initTabs selects a page.
            this.remainSeconds = new long[]{this.redPacketDataInfo.getLevelRemainSeconds(), this.redPacketDataInfo.getLoginRemainSeconds()};
        } else {
            this.remainSeconds = null;
        }
        // Only a show status of 1 reveals the content and builds tabs. Any other status hides the
        // content, and the pager keeps whatever adapter it already had.
        if (this.redPacketDataInfo == null || this.redPacketDataInfo.getShowStatus() != 1) {
            this.contentLayout.setVisibility(View.GONE);
        } else {
            this.contentLayout.setVisibility(View.VISIBLE);
            initTabs(this.redPacketDataInfo);
        }
        updateOtherRedPacketButtons();
        int totalLoginDays = 0;
        int continuousLoginDays = 0;
        if (this.redPacketDataInfo != null) {
            totalLoginDays = this.redPacketDataInfo.getTotalLoginDays();
            continuousLoginDays = this.redPacketDataInfo.getContinuousLoginDays();
        }
        // Missing data shows both day counts as 0.
        this.loginDaysText.setText(String.format("已累计登录%s天，连续登录%s天", totalLoginDays, continuousLoginDays));
    }

    private void initTabs(RedPacketDataInfo data) {
        // count is 0, 1 or 2, as computed by getTabCount.
        int count = getTabCount(data);
        String pkgUrl = null;
        if (count > 0) {
            List<Fragment> fragments = new ArrayList<>();
            if (this.redPacketDataInfo != null) {
                pkgUrl = this.redPacketDataInfo.getPkgUrl();
            }
            // The icon array only matches the titles in length; its entries are left as zeros.
            int[] iconRIdArr = new int[count];
            String[] tabs = new String[count];
            // With a single tab, the level list wins when it is non-empty; otherwise the login
            // list is the one getTabCount counted. Example: an empty level list and 3 login items
            // give one tab titled tabTitles[1].
            if (count == 1) {
                if (data.getLevelRedPacketList() == null || data.getLevelRedPacketList().size() <= 0) {
                    tabs[0] = this.tabTitles[1];
                    fragments.add(RedPacketFragment.newInstance(this.tabTitles[1], data.getLoginRedPacketList(), pkgUrl, this));
                } else {
                    tabs[0] = this.tabTitles[0];
                    fragments.add(RedPacketFragment.newInstance(this.tabTitles[0], data.getLevelRedPacketList(), pkgUrl, this));
                }
            } else {
                tabs[0] = this.tabTitles[0];
                tabs[1] = this.tabTitles[1];
                fragments.add(RedPacketFragment.newInstance(this.tabTitles[0], data.getLevelRedPacketList(), pkgUrl, this));
                fragments.add(RedPacketFragment.newInstance(this.tabTitles[1], data.getLoginRedPacketList(), pkgUrl, this));
            }
            this.indicator.setTitles(tabs, iconRIdArr);
            this.indicator.setVisibility(View.VISIBLE);
            this.pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager(), fragments);
        } else {
            this.indicator.setTitles(new String[0], new int[0]);
            this.indicator.setVisibility(View.GONE);
            // With no tabs, the pager still gets a new adapter built from a null list, which
            // replaces the fragments from an earlier load.
            this.pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager(), null);
        }
        this.viewPager.setAdapter(this.pagerAdapter);
        if (this.pagerAdapter.getCount() > 0) {
            // A saved position beyond the new tab count resets to 0. Example: position 1 when only
            // one tab remains.
            if (this.currentPosition < 0 || this.currentPosition >= this.pagerAdapter.getCount()) {
                this.currentPosition = 0;
                this.viewPager.setCurrentItem(0);
            } else {
                this.viewPager.setCurrentItem(this.currentPosition);
            }
            // setCurrentItem(0) on a fresh adapter fires no page change, so refresh by hand
            if (this.viewPager.getCurrentItem() == 0 && this.pageChangeListener != null) {
                this.pageChangeListener.onPageSelected(0);
            }
        } else {
            // With zero tabs no page is ever selected, so the amounts are reset here instead.
            this.currentPosition = 0;
            showZeroAmounts();
        }
    }

    /**
     * Counts non-empty lists; null data or a null list counts as none.
     */
    private int getTabCount(RedPacketDataInfo data) {
        int tabCount = 0;
        if (data == null) {
            return 0;
        }
        if (data.getLevelRedPacketList() != null && data.getLevelRedPacketList().size() > 0) {
            tabCount++;
        }
        if (data.getLoginRedPacketList() != null && data.getLoginRedPacketList().size() > 0) {
            tabCount++;
        }
        return tabCount;
    }

    private void initRoleInfo() {
        // Without a role, the role header and login days are hidden and the no-role layout is
        // shown.
        this.roleInfo = SdkManager.getRoleInfo();
        if (this.roleInfo == null) {
            this.roleInfoLayout.setVisibility(View.GONE);
            this.loginDaysText.setVisibility(View.GONE);
            this.noRoleLayout.setVisibility(View.VISIBLE);
        } else {
            this.roleInfoLayout.setVisibility(View.VISIBLE);
            this.loginDaysText.setVisibility(View.VISIBLE);
            this.noRoleLayout.setVisibility(View.GONE);
            this.accountText.setText(UserManager.getUserName());
            // Builds the role text. Example: server "S1", level "30" and name "Ann" give "S1", a
            // line break, then "30级", the space string twice, the role label, the colon and "Ann".
            // An empty level leaves only the label part, and an empty server name means no line
            // break is added.
            StringBuilder serverSb = new StringBuilder();
            if (!TextUtils.isEmpty(this.roleInfo.getServerName())) {
                serverSb.append(this.roleInfo.getServerName());
            }
            if (!TextUtils.isEmpty(this.roleInfo.getRoleLevel()) || !TextUtils.isEmpty(this.roleInfo.getRoleName())) {
                if (!serverSb.toString().equals("")) {
                    serverSb.append("\n");
                }
                if (TextUtils.isEmpty(this.roleInfo.getRoleLevel())) {
                    if (!TextUtils.isEmpty(this.roleInfo.getRoleName())) {
                        serverSb.append("角色名").append(getString(R.string.colon)).append(this.roleInfo.getRoleName());
                    }
                } else {
                    serverSb.append(this.roleInfo.getRoleLevel()).append("级");
                    if (!TextUtils.isEmpty(this.roleInfo.getRoleName())) {
                        serverSb.append(getString(R.string.space)).append(getString(R.string.space)).append("角色名").append(getString(R.string.colon)).append(this.roleInfo.getRoleName());
                    }
                }
            }
            this.roleInfoText.setText(serverSb.toString());
        }
        // Posted so it runs after layout, when the title's measured height is known; before the
        // layout pass that height reads 0.
        this.titleLayout.post(new Runnable() {
            @Override
            public void run() {
                // When a height was measured, the background takes the title height plus the
                // status bar height (e.g. a 48 px title and a 24 px status bar give 72 px) and the
                // title uses the title background color.
                if (RedPacketActivity.this.titleLayout.getMeasuredHeight() > 0) {
                    RedPacketActivity.this.titleBackground.getLayoutParams().height = RedPacketActivity.this.titleLayout.getMeasuredHeight() + ActivityUtils.getStatusBarHeight();
                    RedPacketActivity.this.titleBackground.setVisibility(View.VISIBLE);
                    RedPacketActivity.this.titleLayout.setBackgroundColor(RedPacketActivity.this.getResources().getColor(R.color.title_background));
                    if (RedPacketActivity.this.titleLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams) RedPacketActivity.this.titleLayout.getLayoutParams()).topMargin = ActivityUtils.getStatusBarHeight();
                    }
                    return;
                }
                // With no measured height, the background is hidden and the title uses the primary
                // color. Both paths push the title below the status bar through topMargin, but
                // only when its params are FrameLayout params.
                RedPacketActivity.this.titleBackground.setVisibility(View.GONE);
                RedPacketActivity.this.titleLayout.setBackgroundColor(RedPacketActivity.this.getResources().getColor(R.color.primary));
                if (RedPacketActivity.this.titleLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) RedPacketActivity.this.titleLayout.getLayoutParams()).topMargin = ActivityUtils.getStatusBarHeight();
                }
            }
        });
    }

    private void initViews() {
        this.loadStateHelper = new LoadingHelper(findViewById(R.id.load_state_layout));
        this.titleLayout = findViewById(R.id.title_layout);
        this.contentLayout = findViewById(R.id.content_layout);
        this.titleBackground = findViewById(R.id.title_background);
        this.roleInfoLayout = findViewById(R.id.role_info_layout);
        this.noRoleLayout = findViewById(R.id.no_role_layout);
        this.accountText = findViewById(R.id.tv_account);
        this.roleInfoText = findViewById(R.id.tv_role_info);
        this.indicator = findViewById(R.id.indicator);
        this.viewPager = findViewById(R.id.view_pager);
        this.tabActionButton = findViewById(R.id.tv_tab_action);
        this.myRedPacketText = findViewById(R.id.tv_my_red_packet);
        this.bonusText = findViewById(R.id.tv_bonus);
        this.countdownText = findViewById(R.id.tv_countdown);
        this.otherRedPacketLayout = findViewById(R.id.other_red_packet_layout);
        this.liveRedPacketButton = findViewById(R.id.iv_live_red_packet);
        this.overlordRedPacketButton = findViewById(R.id.iv_overlord_red_packet);
        this.loginDaysText = findViewById(R.id.tv_login_days);
        this.redPacketListButton = findViewById(R.id.tv_red_packet_list);
        this.entryButton = findViewById(R.id.tv_entry);
        this.ruleButton = findViewById(R.id.tv_rule);
        this.closeButton = findViewById(R.id.tv_close);
        // Rounded backgrounds are built in code, with radii of 10 dp and 13.75 dp converted to
        // pixels.
        this.tabActionButton.setBackground(DrawableUtil.createRoundRect(getResources().getColor(R.color.button_background), DensityUtils.dp2px(this, 10.0f)));
        this.loginDaysText.setBackground(DrawableUtil.createRoundRect(getResources().getColor(R.color.login_days_background), DensityUtils.dp2px(this, 10.0f)));
        this.closeButton.setBackground(DrawableUtil.createRoundRect(getResources().getColor(R.color.button_background), DensityUtils.dp2px(this, 13.75f)));
        // Posted until after layout; the close button's top margin becomes the status bar height
        // plus 14.5 dp when its params are FrameLayout params.
        this.closeButton.post(new Runnable() {
            @Override
            public void run() {
                if (RedPacketActivity.this.closeButton.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) RedPacketActivity.this.closeButton.getLayoutParams()).topMargin = ActivityUtils.getStatusBarHeight() + DensityUtils.dp2px(14.5f);
                }
            }
        });
        this.indicator.setTextDpSize(15);
        this.indicator.setTextSelectDpSize(15);
        this.indicator.setColorTextNormal(getResources().getColor(R.color.tab_text_normal));
        this.indicator.setColorTextSelected(getResources().getColor(R.color.primary));
        this.indicator.setFixTabWidth(DensityUtils.dp2px(80.0f));
        this.indicator.setIndicatorWidth(DensityUtils.dp2px(60.0f));
        // Scrolls the indicator along with the pager. On each selection it stores the position,
        // then refreshes the amounts and the countdown for the new tab.
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                RedPacketActivity.this.indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                RedPacketActivity.this.currentPosition = position;
                RedPacketActivity.this.updateAmountTexts();
                RedPacketActivity.this.updateCountdown();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        this.viewPager.addOnPageChangeListener(this.pageChangeListener);
        // Tapping a title animates to that page; positions at or beyond the adapter count are
        // ignored.
        this.indicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (RedPacketActivity.this.pagerAdapter != null && position < RedPacketActivity.this.pagerAdapter.getCount()) {
                    RedPacketActivity.this.viewPager.setCurrentItem(position, true);
                }
            }
        });
        this.redPacketListButton.setOnClickListener(this);
        this.entryButton.setOnClickListener(this);
        this.ruleButton.setOnClickListener(this);
        this.liveRedPacketButton.setOnClickListener(this);
        this.overlordRedPacketButton.setOnClickListener(this);
        this.tabActionButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
    }

    // Shows the remaining time of the selected tab and ticks both tabs down once per second
    private void updateCountdown() {
        // The countdown runs only while its text view is visible and the activity is not
        // finishing. Otherwise nothing is posted and ticking stops.
        if (!isFinishing() && this.countdownText != null && this.countdownText.getVisibility() == View.VISIBLE) {
            // Clearing any queued tick first keeps a single loop alive when a page switch calls
            // this method while a tick is pending.
            if (this.countdownRunnable != null) {
                this.countdownText.removeCallbacks(this.countdownRunnable);
            }
            if (this.remainSeconds == null) {
                this.countdownText.setText("活动已结束");
                return;
            }
            // The tab title picks the array entry. With no tabs or an unknown title, the ended
            // text is shown and ticking stops.
            String selectTabText = getCurrentTabTitle();
            if (selectTabText != null && (selectTabText.equals(this.tabTitles[0]) || selectTabText.equals(this.tabTitles[1]))) {
                long remainTime;
                if (selectTabText.equals(this.tabTitles[0])) {
                    remainTime = this.remainSeconds[0];
                } else {
                    remainTime = this.remainSeconds[1];
                }
                // Example: {0, 5} on the level tab shows the ended text, both entries drop to {-1,
                // 4} and ticking goes on, so the login tab still counts correctly if selected.
                // Once both entries are negative, nothing more is posted.
                if (remainTime <= 0) {
                    this.countdownText.setText("活动已结束");
                    if (this.remainSeconds[0] >= 0 || this.remainSeconds[1] >= 0) {
                        this.remainSeconds[0]--;
                        this.remainSeconds[1]--;
                        this.countdownText.postDelayed(this.countdownRunnable, 1000);
                    }
                    return;
                }
                // formatRemainTime builds the time text, then both entries drop by one second
                // before the next tick is queued.
                this.countdownText.setText(Html.fromHtml(String.format("活动仅剩：<font color='#ff8500'>%s</font>", formatRemainTime(remainTime))));
                this.remainSeconds[0]--;
                this.remainSeconds[1]--;
                this.countdownText.postDelayed(this.countdownRunnable, 1000);
                return;
            }
            this.countdownText.setText("活动已结束");
        }
    }

    /**
     * Returns the title of the fragment at the pager's current item, or null when there are no
     * tabs or the item is not a RedPacketFragment.
     */
    private String getCurrentTabTitle() {
        if (this.pagerAdapter != null && this.pagerAdapter.getCount() > 0) {
            Fragment fragment = this.pagerAdapter.getItem(this.viewPager.getCurrentItem());
            if (fragment instanceof RedPacketFragment) {
                return ((RedPacketFragment) fragment).getTitle();
            }
        }
        return null;
    }

    private void updateOtherRedPacketButtons() {
        // The other-packet area shows when either status equals 1, and each button then follows
        // its own status.
        if (this.redPacketDataInfo != null && (this.redPacketDataInfo.getLiveRedPacketStatus() == 1 || this.redPacketDataInfo.getOverlordRedPacketStatus() == 1)) {
            this.otherRedPacketLayout.setVisibility(View.VISIBLE);
            this.liveRedPacketButton.setVisibility(this.redPacketDataInfo.getLiveRedPacketStatus() == 1 ? View.VISIBLE : View.GONE);
            this.overlordRedPacketButton.setVisibility(this.redPacketDataInfo.getOverlordRedPacketStatus() == 1 ? View.VISIBLE : View.GONE);
        } else {
            this.otherRedPacketLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The level tab shows the level coins and rewards, and the login tab shows the login ones. Any
     * other case, or no data (a reload failed after the tabs were built), falls back to zero amounts.
     */
    private void updateAmountTexts() {
        if (this.pagerAdapter == null || this.pagerAdapter.getCount() <= 0 || this.redPacketDataInfo == null) {
            showZeroAmounts();
            return;
        }
        // Chooses by fragment title rather than position, because a single tab may hold either the
        // level list or the login list.
        Fragment fragment = this.pagerAdapter.getItem(this.viewPager.getCurrentItem());
        if (fragment instanceof RedPacketFragment) {
            String tabName = ((RedPacketFragment) fragment).getTitle();
            if (!TextUtils.isEmpty(tabName)) {
                if (tabName.equals(this.tabTitles[0])) {
                    this.myRedPacketText.setText(Html.fromHtml(String.format("我的红包%s<font color='#F00000'>%s</font>元", getString(R.string.colon), DensityUtils.formatAmount(this.redPacketDataInfo.getLevelCoins()))));
                    this.bonusText.setText(Html.fromHtml(String.format("奖金%s<font color='#ff8500'>%s</font>元", getString(R.string.colon), DensityUtils.formatAmount(this.redPacketDataInfo.getLevelRewardCoins()))));
                    return;
                } else if (tabName.equals(this.tabTitles[1])) {
                    this.myRedPacketText.setText(Html.fromHtml(String.format("我的红包%s<font color='#F00000'>%s</font>元", getString(R.string.colon), DensityUtils.formatAmount(this.redPacketDataInfo.getLoginCoins()))));
                    this.bonusText.setText(Html.fromHtml(String.format("奖金%s<font color='#ff8500'>%s</font>元", getString(R.string.colon), DensityUtils.formatAmount(this.redPacketDataInfo.getLoginRewardCoins()))));
                    return;
                }
            }
            showZeroAmounts();
            return;
        }
        showZeroAmounts();
    }

    /**
     * Both texts show 0.00, in the same colored markup used for real amounts.
     */
    private void showZeroAmounts() {
        this.myRedPacketText.setText(Html.fromHtml(String.format("我的红包%s<font color='#F00000'>%s</font>元", getString(R.string.colon), "0.00")));
        this.bonusText.setText(Html.fromHtml(String.format("奖金%s<font color='#ff8500'>%s</font>元", getString(R.string.colon), "0.00")));
    }

    @Override
    public void onRewardCoinsChanged(long levelRewardCoins) {
        // Acts only while ActivityUtils.isActive reports true. Only the level reward is stored,
        // then the texts are redrawn for the current tab.
        if (ActivityUtils.isActive(this)) {
            if (this.redPacketDataInfo != null) {
                this.redPacketDataInfo.setLevelRewardCoins(levelRewardCoins);
            }
            updateAmountTexts();
        }
    }

    /**
     * Maps the selected tab to a record type for toRedPacketRecord: 1 for level, 2 for login, -1
     * when nothing matches.
     */
    private int getCurrentTabType() {
        String selectTabText = getCurrentTabTitle();
        if (!TextUtils.isEmpty(selectTabText)) {
            if (selectTabText.equals(this.tabTitles[0])) {
                return 1;
            }
            if (selectTabText.equals(this.tabTitles[1])) {
                return 2;
            }
        }
        return -1;
    }

    @Override
    public void onCoinsChanged(long myCoins) {
        if (ActivityUtils.isActive(this)) {
            if (this.redPacketDataInfo != null) {
                // Stores myCoins, then redraws the amount texts, which show the tab-specific coins
                // of the current tab.
                this.redPacketDataInfo.setMyCoins(myCoins);
            }
            updateAmountTexts();
        }
    }

    @Override
    public void onRedPacketReceived(long id, long myCoins, long levelCoins, long levelRewardCoins, long loginCoins, long loginRewardCoins) {
        if (ActivityUtils.isActive(this)) {
            if (this.redPacketDataInfo != null) {
                this.redPacketDataInfo.setMyCoins(myCoins);
                this.redPacketDataInfo.setLevelCoins(levelCoins);
                this.redPacketDataInfo.setLevelRewardCoins(levelRewardCoins);
                this.redPacketDataInfo.setLoginCoins(loginCoins);
                this.redPacketDataInfo.setLoginRewardCoins(loginRewardCoins);
            }
            updateAmountTexts();
            // Every balance is stored before the redraw, then a received dialog opens for the
            // packet id.
            new RedPacketReceivedDialog(this).setRedPacketId(id).show();
        }
    }

    /**
     * Negative input is clamped to zero. Example: 90061 seconds gives 1 day with 3661 left, 1 hour
     * with 61 left, then 1 minute and 1 second, so the result is "1天01:01:01".
     */
    private String formatRemainTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long days = seconds / 86400;
        long remainder = seconds % 86400;
        long hours = remainder / 3600;
        remainder %= 3600;
        return days + "天" + padZero(hours) + ":" + padZero(remainder / 60) + ":" + padZero(remainder % 60);
    }

    /**
     * Pads single digits: 5 becomes "05" and 12 stays "12"; input is never negative because
     * formatRemainTime clamps it first.
     */
    private String padZero(long time) {
        StringBuilder stringBuilder = new StringBuilder();
        if (time < 10) {
            stringBuilder.append("0").append(time);
        } else {
            stringBuilder.append(time);
        }
        return stringBuilder.toString();
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the fields assigned in initViews.
        if (v == this.redPacketListButton) {
            Navigator.toRedPacketList(getTabNames());
        } else if (v == this.entryButton) {
            Navigator.toEntryPage(0);
        } else if (v == this.ruleButton) {
            // Opens the rule dialog only when loaded data has non-empty rule text; otherwise shows
            // a toast.
            String rule = this.redPacketDataInfo != null ? this.redPacketDataInfo.getRuleText() : null;
            if (TextUtils.isEmpty(rule)) {
                showToast("暂无活动规则");
            } else {
                new RuleDialog(this).setContent(rule).show();
            }
        } else if (v == this.liveRedPacketButton) {
            Navigator.toLiveRedPacket();
        } else if (v == this.overlordRedPacketButton) {
            Navigator.toOverlordRedPacket();
        } else if (v == this.tabActionButton) {
            Navigator.toRedPacketRecord(getCurrentTabType());
        } else if (v == this.closeButton) {
            finish();
        }
    }

    /**
     * Lists the pager titles in page order, then adds the live and overlord labels whose status is
     * 1. Example: both tabs plus live status 1 give the level title, the login title, then the
     * live label.
     */
    private String[] getTabNames() {
        List<String> tabList = new ArrayList<>();
        if (this.pagerAdapter != null && this.pagerAdapter.getCount() > 0) {
            for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
                Fragment fragment = this.pagerAdapter.getItem(i);
                if (fragment instanceof RedPacketFragment) {
                    tabList.add(((RedPacketFragment) fragment).getTitle());
                }
            }
        }
        if (this.redPacketDataInfo != null) {
            if (this.redPacketDataInfo.getLiveRedPacketStatus() == 1) {
                tabList.add("直播红包");
            }
            if (this.redPacketDataInfo.getOverlordRedPacketStatus() == 1) {
                tabList.add("霸主红包");
            }
        }
        return tabList.toArray(new String[0]);
    }
}
