/*
 * Shows a withdrawal page for one withdrawal type: it loads the account data through
 * LiveWithdrawPresenter, fills the balance, account, status and amount grid from the returned
 * WithdrawDataInfo, and submits the chosen amount. The presenter drives the page by calling the
 * LiveWithdrawView methods for page loading, data success or failure, request start, request
 * failure and withdrawal success, and each callback touches views only while
 * ActivityUtils.isAlive(this) reports true. withdrawData is the shared state that bindData
 * renders, and null renders the empty state. needRefresh makes onResume reload after the user
 * leaves for the status or identity flows.
 */
package com.tallerel.sdk.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallerel.framework.base.BaseMvpFragment;
import com.tallerel.framework.base.BaseRecyclerAdapter;
import com.tallerel.framework.utils.ToastUtil;
import com.tallerel.sdk.support.helper.LoadingHelper;
import com.tallerel.sdk.support.helper.Navigator;
import com.tallerel.sdk.support.helper.RecyclerUtil;
import com.tallerel.sdk.support.util.ActivityUtils;
import com.tallerel.sdk.support.util.DensityUtils;
import com.tallerel.sdk.support.util.DrawableUtil;
import com.tallerel.sdk.support.util.RedPacketDialog;
import com.tallerel.sdk.presenter.LiveWithdrawPresenter;
import com.tallerel.sdk.common.core.AppContext;
import com.tallerel.sdk.common.entity.WithdrawConfigItemInfo;
import com.tallerel.sdk.common.entity.WithdrawDataInfo;
import com.tallerel.sdk.common.user.UserManager;
import com.tallerel.sdk.view.dialog.WithdrawConfirmDialog;
import com.tallerel.sdk.view.dialog.WithdrawResultDialog;
import com.tallerel.sdk.ui.widget.AlphaRelativeLayout;
import com.tallerel.sdk.ui.widget.AlphaTextView;

import java.util.List;

/**
 * Acts as the presenter's view and as the single click listener for the service row, bind row,
 * submit button, status button and rule text, telling them apart by reference in onClick.
 */
public class WithdrawFragment extends BaseMvpFragment<LiveWithdrawPresenter> implements LiveWithdrawPresenter.LiveWithdrawView, View.OnClickListener {

    private AlphaTextView submitText;
    private View submitProgress, submitButton;

    private RecyclerView recyclerView;
    private LoadingHelper loadingHelper;
    private TextView maxAmountText;
    private AlphaRelativeLayout serviceLayout, bindLayout;
    private TextView accountText, nameText, tipText;
    private LinearLayout infoLayout;

    private AlphaTextView ruleView;
    private AlphaTextView statusButton;
    /**
     * Latest data from the presenter; null after a failed load, which makes bindData fall back to
     * showEmpty.
     */
    private WithdrawDataInfo withdrawData;
    private WithdrawAdapter adapter;
    /**
     * Withdrawal type from the arguments, or -1 when none were given; passed to every presenter
     * request, the result dialog and the rule page.
     */
    private int type;
    /**
     * Set when the user leaves for the status dialog or identity flow, cleared in onResume when it
     * triggers a reload.
     */
    private boolean needRefresh;

    /**
     * Stores the type under "KEY_TYPE", the same key initViews reads back.
     */
    public static WithdrawFragment newInstance(int type) {
        WithdrawFragment fragment = new WithdrawFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LiveWithdrawPresenter initPresenter() {
        return new LiveWithdrawPresenter(this);
    }

    @Override
    public void showPageLoading() {
        if(ActivityUtils.isAlive(this)){
            loadingHelper.showLoading();
        }
    }

    @Override
    public void onRequestFailed(String error) {
        if(ActivityUtils.isAlive(this)){
            showSubmitText();
            ToastUtil.show(error);
        }
    }

    @Override
    public void onWithdrawDataLoaded(WithdrawDataInfo withdrawData) {
        if(ActivityUtils.isAlive(this)){
            loadingHelper.hide();
            this.withdrawData = withdrawData;
            bindData();
        }
    }

    @Override
    public void onWithdrawDataFailed(String error) {
        if(ActivityUtils.isAlive(this)){
            withdrawData = null;
            loadingHelper.showError(error, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void onWithdrawSuccess(long balance, String title, String message) {
        if (ActivityUtils.isAlive(this)){
            showSubmitText();
            if(withdrawData != null){
                withdrawData.setBalance(balance);
            }
            bindData();
            if(getContext() != null){
                WithdrawResultDialog dialog = new WithdrawResultDialog(getContext());
                dialog.withType(type)
                        .withMessage(title, message)
                        .show();
            }
        }
    }

    @Override
    public void onRequestStarted() {
        if(ActivityUtils.isAlive(this)){
            showSubmitProgress();
        }
    }

    @Override
    protected int getLayoutResId() {
        return RedPacketDialog.LayoutRes.withdrawFragment;
    }

    /**
     * initViews must run first: it sets type and the views that showSubmitText and loadData rely on.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        showSubmitText();
        loadData();
    }

    @Override
    public void onClick(View v) {
        if(v == statusButton){
            if(mPresenter.isWithdrawing()){
                showToast("正在提现，请稍后。");
                return;
            }
            // A bind state of 1 means the account is done, so the status button only toasts;
            // otherwise the confirm dialog is shown when data exists.
            if(withdrawData != null && withdrawData.getBindState() == 1){
                showToast(getString(RedPacketDialog.StringRes.accountStatusDone));
                return;
            }

            if(withdrawData != null && getContext() != null){
                WithdrawConfirmDialog dialog = new WithdrawConfirmDialog(getContext());
                dialog.withTitle(withdrawData.getDialogTitle())
                        .withContent(withdrawData.getDialogContent())
                        .withNote(withdrawData.getDialogNote())
                        .show();
            }
            // Set even when the dialog was not shown, so returning to the page always reloads the
            // data.
            needRefresh = true;
        } else if(v == serviceLayout){
            Navigator.openCustomerService(getActivity());
        } else if(v == bindLayout){
            if(mPresenter.isWithdrawing()){
                showToast("正在提现，请稍后。");
                return;
            }
            // An identity state of 1 blocks reopening the identity flow; otherwise it opens and
            // the page reloads on its next onResume.
            if(withdrawData != null && withdrawData.getIdentityState() == 1){
                showToast(getString(RedPacketDialog.StringRes.bindStatusDone));
                return;
            }
            Navigator.openIdentityCollect(UserManager.getCurrentUser(), false, "", true);
            needRefresh = true;
        } else if(v == ruleView){
            Navigator.openWithdrawRule(type);
        } else if(v == submitButton){
            if(mPresenter.isWithdrawing()){
                showToast("正在提现，请稍后。");
                return;
            }
            // Requires a non-empty list with a selected item; findSelectedIndex returns -1 when
            // nothing is selected, which would otherwise fail in getDataAtIndex.
            if(adapter == null || adapter.getItemCount() == 0 || adapter.findSelectedIndex() == -1){
                showToast(getString(RedPacketDialog.StringRes.selectAmountTip));
                return;
            }
            // Sends the raw amount of the selected item, in the same units the adapter divides by
            // 100 for display.
            mPresenter.withdraw(type, adapter.getDataAtIndex(adapter.findSelectedIndex()).getAmount());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before reloading makes one return trigger exactly one request.
        if(needRefresh){
            needRefresh = false;
            loadData();
        }
    }

    private void loadData(){
        // mPresenter is null-checked, since the retry listener and onResume can call this at any
        // point in the lifecycle.
        if(mPresenter != null){
            mPresenter.requestWithdrawData(type);
        }
    }

    /**
     * Swaps the submit label for the progress view; showSubmitText does the reverse, and both skip
     * views that were not found.
     */
    private void showSubmitProgress(){
        if(submitProgress != null){
            submitProgress.setVisibility(View.VISIBLE);
        }
        if(submitText != null){
            submitText.setVisibility(View.GONE);
        }
    }

    private void showSubmitText(){
        if(submitText != null){
            submitText.setVisibility(View.VISIBLE);
        }
        if(submitProgress != null){
            submitProgress.setVisibility(View.GONE);
        }
    }

    private void showEmpty(){
        // Shows a zero balance through the same format bindData uses, so the layout does not
        // change between empty and loaded states.
        maxAmountText.setText(
                Html.fromHtml(String.format("可提现额度：<font color='#EF0000'>%s元</font>", DensityUtils.formatAmount(0)))
        );

        accountText.setText("");
        nameText.setText("");

        statusButton.setText("");
        // The status button is hidden rather than left blank, since its text and color depend on
        // data that is absent.
        statusButton.setVisibility(View.GONE);

        tipText.setText("");
        if(adapter != null){
            adapter.clearDatas();
        }
    }

    private void bindData(){
        // Any path that rebinds without data, such as a withdrawal success after a failed load,
        // ends here.
        if(withdrawData == null){
            showEmpty();
            return;
        }

        maxAmountText.setText(
                Html.fromHtml(String.format("可提现额度：<font color='#EF0000'>%s元</font>", DensityUtils.formatAmount(withdrawData.getBalance())))
        );

        accountText.setText(withdrawData.getAccount());
        // Inserts the tip value, wrapped in a colored font tag, into the account name format
        // string, then parses the result as HTML.
        nameText.setText(Html.fromHtml(
                String.format(getResources().getString(RedPacketDialog.StringRes.accountNameFormat), "<font color='#00AAFD'>" + withdrawData.getTipValue() + "</font>")
        ));

        // Bind state 1 picks the done text and done background color; any other value picks the
        // pending ones, for both the text and the rounded background.
        statusButton.setText(getResources().getString(
                withdrawData.getBindState() == 1 ? RedPacketDialog.StringRes.accountStatusDone : RedPacketDialog.StringRes.accountStatusPending
        ));
        statusButton.setBackground(DrawableUtil.createRoundRect(
                getResources().getColor(
                        withdrawData.getBindState() == 1 ? RedPacketDialog.ColorRes.buttonDoneBg : RedPacketDialog.ColorRes.buttonPendingBg
                ), DensityUtils.dp2px(10f)));
        statusButton.setVisibility(View.VISIBLE);

        // Identity state 1 picks the done text, any other value the pending text.
        tipText.setText(getResources().getString(
                withdrawData.getIdentityState() == 1 ? RedPacketDialog.StringRes.bindStatusDone : RedPacketDialog.StringRes.bindStatusPending
        ));

        if(adapter != null){
            // Clearing before adding replaces the list, so the grid shows only the latest config
            // items with whatever selection state they carry.
            adapter.clearDatas();
            adapter.addDatas(withdrawData.getConfigItems());
        }
    }

    private void initViews(View contentView) {
        // Read first because loadData and every click branch pass type to the presenter or
        // navigator.
        type = getArguments() != null ? getArguments().getInt("KEY_TYPE", -1) : -1;
        loadingHelper = new LoadingHelper(contentView.findViewById(RedPacketDialog.IdRes.loadingLayout));
        // Created before any data arrives, so bindData and the submit check always find an adapter
        // after this runs.
        adapter = new WithdrawAdapter();

        maxAmountText = contentView.findViewById(RedPacketDialog.IdRes.maxAmountText);
        ruleView = contentView.findViewById(RedPacketDialog.IdRes.ruleText);
        submitText = contentView.findViewById(RedPacketDialog.IdRes.submitText);

        recyclerView = contentView.findViewById(RedPacketDialog.IdRes.amountList);
        infoLayout = contentView.findViewById(RedPacketDialog.IdRes.infoLayout);

        submitButton = contentView.findViewById(RedPacketDialog.IdRes.submitButton);
        accountText = contentView.findViewById(RedPacketDialog.IdRes.accountText);
        nameText = contentView.findViewById(RedPacketDialog.IdRes.nameText);

        statusButton = contentView.findViewById(RedPacketDialog.IdRes.statusButton);
        submitProgress = contentView.findViewById(RedPacketDialog.IdRes.submitProgress);
        serviceLayout = contentView.findViewById(RedPacketDialog.IdRes.serviceLayout);
        bindLayout = contentView.findViewById(RedPacketDialog.IdRes.bindLayout);

        tipText = contentView.findViewById(RedPacketDialog.IdRes.bindTipText);
        // Draws a half-dp divider only between the rows of the info block, not before the first or
        // after the last.
        infoLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        infoLayout.setDividerDrawable(DrawableUtil.createDividerDrawable(getResources().getColor(RedPacketDialog.ColorRes.dividerColor), DensityUtils.dp2px(0.5f)));

        submitButton.setBackground(DrawableUtil.createRoundRect(getResources().getColor(RedPacketDialog.ColorRes.submitButtonBg), DensityUtils.dp2px(20f)));
        // Lays out the amount items three per row.
        recyclerView.setLayoutManager(RecyclerUtil.createGridLayoutManager(recyclerView, 3));
        recyclerView.setAdapter(adapter);

        serviceLayout.setOnClickListener(this);
        bindLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        statusButton.setOnClickListener(this);
        ruleView.setOnClickListener(this);
    }


    /**
     * Grid adapter for the amount options; the selection lives in each WithdrawConfigItemInfo, not
     * in the adapter.
     */
    private static class WithdrawAdapter extends BaseRecyclerAdapter<WithdrawConfigItemInfo, ItemViewHolder>{

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(
                    RedPacketDialog.LayoutRes.withdrawAmountItem, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            final WithdrawConfigItemInfo item = getDataAtIndex(position);
            holder.amountText.setBackgroundResource(
                    item.isSelected() ? RedPacketDialog.DrawableRes.amountItemSelected : RedPacketDialog.DrawableRes.amountItemNormal);
            // Amounts are shown divided by 100: 1000 has no remainder and prints as (int)(1000 /
            // 100), giving "10元"; an amount with a remainder, such as 1050, goes through
            // DensityUtils.formatAmount instead.
            holder.amountText
                    .setText(String.format("%s元",
                            item.getAmount() % 100 > 0 ? DensityUtils.formatAmount(item.getAmount()) : (int) (item.getAmount() / 100)));
            holder.descText.setText(item.getDesc());

            holder.amountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, so the tapped cell selects the item
                    // that was bound to it.
                    toggleSelection(position);
                }
            });
        }

        /**
         * 切换选中状态，同时取消之前的选中项
         */
        private void toggleSelection(int position){
            // Tapping a selected item deselects it; tapping another first deselects and redraws
            // the current one. Example: with item 2 selected, tapping item 4 clears 2, redraws 2,
            // selects 4, redraws 4; tapping 4 again leaves nothing selected.
            WithdrawConfigItemInfo info = getDataAtIndex(position);

            if(info.isSelected()){
                info.setSelected(false);
            } else{
                int selected = findSelectedIndex();
                if(selected != -1){
                    getDataAtIndex(selected).setSelected(false);
                    notifyItemChanged(selected);
                }
                info.setSelected(true);
            }

            notifyItemChanged(position);
        }


        /**
         * 查找选中项的位置，没有选中项时返回 -1
         */
        public int findSelectedIndex(){
            // Linear scan that returns the first selected index; a null or empty data list gives
            // -1.
            List<WithdrawConfigItemInfo> list = getDatas();
            if(list != null){
                int count = list.size();
                for (int i = 0; i < count; i++){
                    WithdrawConfigItemInfo info = list.get(i);
                    if(info.isSelected()){
                        return i;
                    }
                }

            }
            return -1;
        }
    }


    /**
     * Holds the amount and description text views of one grid cell, looked up once per inflated
     * item view.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder{
        private TextView amountText, descText;
        public ItemViewHolder(View itemView) {
            super(itemView);
            amountText = itemView.findViewById(RedPacketDialog.IdRes.amountText);
            descText = itemView.findViewById(RedPacketDialog.IdRes.amountDescText);
        }
    }
}
