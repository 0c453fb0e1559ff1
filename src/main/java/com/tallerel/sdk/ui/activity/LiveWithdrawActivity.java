/*
 * Shows the live withdraw balance, the bound account and identity status, and submits withdrawals.
 * onCreate builds the views and asks the presenter for withdraw data; onWithdrawDataLoaded stores
 * it in withdrawData and showWithdrawData renders it, while a failure clears it and offers a
 * retry. Taps are handled in onClick, where the bind, identity and submit actions are refused
 * while the presenter reports a withdrawal in progress. The bind and identity actions set
 * needRefresh, so onResume reloads the data once on return. A successful withdrawal writes the new
 * balance into withdrawData, redraws the page and shows a result dialog.
 */
package com.tallerel.sdk.ui.activity;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.LineHeightSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallerel.framework.utils.ToastUtil;
import com.tallerel.sdk.support.helper.LoadingHelper;
import com.tallerel.sdk.support.helper.Navigator;
import com.tallerel.sdk.support.util.ActivityUtils;
import com.tallerel.sdk.support.util.DensityUtils;
import com.tallerel.sdk.support.util.DrawableUtil;
import com.tallerel.sdk.helper.util.ResourceIds.ColorRes;
import com.tallerel.sdk.helper.util.ResourceIds.IdRes;
import com.tallerel.sdk.helper.util.ResourceIds.LayoutRes;
import com.tallerel.sdk.helper.util.ResourceIds.StringRes;
import com.tallerel.sdk.helper.util.ResourceIds.StyleIds;
import com.tallerel.sdk.presenter.LiveWithdrawPresenter;
import com.tallerel.sdk.presenter.LiveWithdrawPresenter.LiveWithdrawView;
import com.tallerel.sdk.common.base.BaseTitleActivity;
import com.tallerel.sdk.common.entity.WithdrawDataInfo;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.view.dialog.WithdrawConfirmDialog;
import com.tallerel.sdk.view.dialog.WithdrawResultDialog;
import com.tallerel.sdk.ui.widget.AlphaRelativeLayout;
import com.tallerel.sdk.ui.widget.AlphaTextView;

public class LiveWithdrawActivity extends BaseTitleActivity<LiveWithdrawPresenter> implements LiveWithdrawView, View.OnClickListener {

    //余额
    private TextView balanceText;

    private TextView accountText;

    private TextView tipText;

    private View bgView;

    private EditText amountInput;

    private AlphaTextView bindButton;

    //全部提现
    private AlphaTextView allButton;

    private AlphaTextView submitText;

    private AlphaTextView recordButton;

    private TextView noticeText;

    private LinearLayout dividerLayout;

    private AlphaRelativeLayout bankCardLayout;

    private AlphaRelativeLayout accountLayout;

    private View submitButton;

    private View progressView;

    private LoadingHelper loadingHelper;

    /**
     * Last loaded data, or null before the first load and after a failed one; every page redraw
     * reads from it.
     */
    private WithdrawDataInfo withdrawData;


    /**
     * Set by the bind and identity actions; onResume clears it before reloading, so each return
     * triggers at most one reload.
     */
    private boolean needRefresh;

    /**
     * Resets the page to an empty state: a zero balance, blank fields and the bind button hidden.
     */
    private void clearWithdrawInfo() {
        balanceText.setText(buildAmountSpan(balanceText, String.format("%s%s", getResources().getString(StringRes.balance_prefix), DensityUtils.formatAmount(0L))));
        amountInput.setText("");
        accountText.setText("");
        tipText.setText("");
        bindButton.setText("");
        bindButton.setVisibility(View.GONE);
        noticeText.setText("");
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
    }

    private void showWithdrawData() {
        // With no data the page shows the cleared state instead.
        if (withdrawData == null) {
            clearWithdrawInfo();
            return;
        }

        balanceText.setText(buildAmountSpan(balanceText, String.format("%s%s", getResources().getString(StringRes.balance_prefix), DensityUtils.formatAmount(withdrawData.getBalance()))));
        // Each redraw empties the typed amount, including the one after a successful withdrawal.
        amountInput.setText("");
        accountText.setText(withdrawData.getAccount());
        // The tip value is wrapped in a font tag before it goes into the format string, and
        // Html.fromHtml renders that tag as colored text.
        tipText.setText(Html.fromHtml(String.format(getResources().getString(StringRes.withdraw_tip_format), "<font color='#00AAFD'>" + withdrawData.getTipValue() + "</font>")));
        bindButton.setText(getResources().getString(withdrawData.getBindState() == 1 ? StringRes.bind_done : StringRes.bind_todo));
        bindButton.setBackground(DrawableUtil.createRoundRect(getResources().getColor(withdrawData.getBindState() == 1 ? ColorRes.state_done : ColorRes.accent),
                DensityUtils.dp2px(10f)));
        bindButton.setVisibility(View.VISIBLE);
        // identityState follows the same rule: only 1 counts as done.
        noticeText.setText(getResources().getString(withdrawData.getIdentityState() == 1 ? StringRes.identity_done : StringRes.identity_todo));
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
    }

    private void loadWithdrawData() {
        if (mPresenter != null) {
            // The same value 3 is also passed to withdraw, the result dialog and the records
            // screen.
            mPresenter.requestWithdrawData(3);
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes.live_withdraw;
    }

    private void initViews() {
        loadingHelper = new LoadingHelper(findViewById(IdRes.layout_loading));

        balanceText = findViewById(IdRes.tv_amount);
        accountText = findViewById(IdRes.tv_account);
        bgView = findViewById(IdRes.view_account_bg);
        allButton = findViewById(IdRes.tv_all);
        submitText = findViewById(IdRes.tv_records);
        tipText = findViewById(IdRes.tv_tip);
        bindButton = findViewById(IdRes.tv_withdraw);
        noticeText = findViewById(IdRes.tv_notice);
        bankCardLayout = findViewById(IdRes.layout_bank_card);
        accountLayout = findViewById(IdRes.layout_account);

        dividerLayout = findViewById(IdRes.layout_divider);

        amountInput = findViewById(IdRes.et_amount);
        submitButton = findViewById(IdRes.layout_submit);
        progressView = findViewById(IdRes.progress);
        recordButton = findViewById(IdRes.tv_record);

        int radius = DensityUtils.dp2px(5f);
        bgView.setBackground(DrawableUtil.strokeRoundDrawable(getResources().getColor(ColorRes.account_bg),
                radius,
                DensityUtils.dp2px(0.5f),
                getResources().getColor(ColorRes.account_stroke)));

        allButton.setBackground(DrawableUtil.cornerDrawable(getResources().getColor(ColorRes.accent), new float[]{0, 0, radius, radius, radius, radius, 0, 0}));

        submitButton.setBackground(DrawableUtil.createRoundRect(getResources().getColor(ColorRes.submit_bg),
                DensityUtils.dp2px(20f)));

        // SHOW_DIVIDER_MIDDLE draws the divider only between children, not before the first or
        // after the last.
        dividerLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        dividerLayout.setDividerDrawable(DrawableUtil.createDividerDrawable(getResources().getColor(ColorRes.divider), DensityUtils.dp2px(0.5f)));
        // Starts in the idle state, with the submit label shown and the progress hidden.
        showContent();

        bankCardLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        allButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
    }

    /**
     * showContent and showLoading swap the submit label and the inline progress while a withdraw
     * request runs. This is separate from the full-page loadingHelper.
     */
    private void showContent() {
        if (submitText != null) {
            submitText.setVisibility(View.VISIBLE);
        }

        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }

        if (submitText != null) {
            submitText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(StringRes.live_withdraw_title));
        View statusBar = findViewById(IdRes.status_bar);
        if (statusBar.getLayoutParams() != null) {
            statusBar.getLayoutParams().height = ActivityUtils.getStatusBarHeight();
        }

        initViews();

        // The first load happens here; needRefresh starts false, so the onResume that follows does
        // not load a second time.
        loadWithdrawData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            loadWithdrawData();
        }
    }

    @Override
    public void showPageLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void onRequestStarted() {
        showLoading();
    }

    @Override
    public void onRequestFailed(String message) {
        // Puts the submit label back in place of the inline progress so the user can try again
        // after the message.
        showContent();
        ToastUtil.show(message);
    }

    @Override
    public void onClick(View v) {
        if (v == bindButton) {
            // While a withdrawal runs, the bind, identity and submit actions are each refused with
            // the same toast.
            if (mPresenter.isWithdrawing()) {
                showToast("正在提现，请稍后。");
                return;
            }

            // An already bound account only gets the done message, and needRefresh is left as it
            // was.
            if (withdrawData != null && withdrawData.getBindState() == 1) {
                showToast(getString(StringRes.bind_done));
                return;
            }
            // The dialog text comes entirely from the loaded data; with no data no dialog appears,
            // yet needRefresh is still set.
            if (withdrawData != null) {
                new WithdrawConfirmDialog(this)
                        .withTitle(withdrawData.getDialogTitle())
                        .withContent(withdrawData.getDialogContent())
                        .withNote(withdrawData.getDialogNote()).show();
            }
            needRefresh = true;
        } else if (v == bankCardLayout) {
            Navigator.openCustomerService(this);
        } else if (v == accountLayout) {
            if (mPresenter.isWithdrawing()) {
                showToast("正在提现，请稍后。");
                return;
            }

            if (withdrawData != null && withdrawData.getIdentityState() == 1) {
                showToast(getString(StringRes.identity_done));
                return;
            }

            // Opens identity collection for the current user with an empty tip; the reload on
            // return picks up any new identity state.
            Navigator.openIdentityCollect(UserManager.getCurrentUser(), false, "", true);
            needRefresh = true;
        } else if (v == submitButton) {
            if (mPresenter.isWithdrawing()) {
                showToast("正在提现，请稍后。");
                return;
            }
            String amount = amountInput.getText().toString();
            // Only an empty amount is rejected here; parseAmount turns the text into the value
            // handed to the presenter.
            if (TextUtils.isEmpty(amount)) {
                showToast(getResources().getString(StringRes.amount_empty));
                return;
            }
            hideSoftInput(this);
            if (getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }
            mPresenter.withdraw(3, DensityUtils.parseAmount(amount));
        } else if (v == allButton) {
            // Fills in the whole balance through the same formatAmount used for the balance text,
            // or "0" when nothing is loaded or the balance is zero.
            String amount = withdrawData == null || withdrawData.getBalance() == 0 ? "0" : DensityUtils.formatAmount(withdrawData.getBalance());
            amountInput.setText(amount);
        } else if (v == recordButton) {
            Navigator.openWithdrawRecords(3);
        }
    }

    @Override
    public LiveWithdrawPresenter initPresenter() {
        return new LiveWithdrawPresenter(this);
    }

    @Override
    public void onWithdrawDataLoaded(WithdrawDataInfo withdrawDataInfo) {
        loadingHelper.hide();
        withdrawData = withdrawDataInfo;
        showWithdrawData();
    }

    @Override
    public void onWithdrawDataFailed(String message) {
        // Clearing withdrawData makes later taps behave as if nothing had been loaded; the retry
        // button repeats the same request.
        withdrawData = null;
        loadingHelper.showError(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWithdrawData();
            }
        });
    }

    @Override
    public void onWithdrawSuccess(long balance, String title, String message) {
        // Swaps the inline progress back for the submit label before the page is redrawn.
        showContent();
        if (withdrawData != null) {
            // The balance from the result is stored before the view is redrawn.
            withdrawData.setBalance(balance);
        }
        // Without loaded data the new balance is not stored and the redraw falls back to the
        // cleared state.
        showWithdrawData();
        new WithdrawResultDialog(this)
                .withType(3)
                .withMessage(title, message).show();
    }

    /**
     * Here amount already begins with the balance prefix, so the number style covers the prefix as
     * well as the digits and only the final unit character gets the unit style. The line height is
     * fitted to the drawn text bounds with the view's paint, the same way as the other amount
     * label.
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
                fontMetricsInt.ascent = fontMetricsInt.top = bounds.top;
                fontMetricsInt.descent = fontMetricsInt.bottom = bounds.bottom;
            }
        }, 0, (amount + "元").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, StyleIds.balance_number), 0, amount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, StyleIds.balance_unit), amount.length(), (amount + "元").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
