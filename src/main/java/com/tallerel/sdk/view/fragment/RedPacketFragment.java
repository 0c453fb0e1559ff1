/*
 * Shows one tab of red packets from a list passed in the arguments. Each row shows the title, the
 * amount in yuan and a receive button. Clicking an enabled button asks RedPacketReceivePresenter
 * to receive that item's id. The presenter answers through onReceived or onReceiveFailed. On
 * success, matching items are marked received, every row is rebuilt, and the new coin figures are
 * passed to the Callback that was given to newInstance.
 */
package com.tallerel.sdk.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallerel.framework.base.BaseMvpFragment;
import com.tallerel.sdk.common.entity.RedPacketItemInfo;
import com.tallerel.sdk.lib.util.R;
import com.tallerel.sdk.presenter.RedPacketReceivePresenter;
import com.tallerel.sdk.support.util.ActivityUtils;
import com.tallerel.sdk.support.util.DensityUtils;
import com.tallerel.sdk.ui.widget.AlphaTextView;

import java.util.ArrayList;
import java.util.List;

/** One tab of the red packet centre: its red packets, each received with a click once ready. */
public class RedPacketFragment extends BaseMvpFragment<RedPacketReceivePresenter> implements RedPacketReceivePresenter.ReceiveView {

    /**
     * Implemented by the host to hear of coin changes. Only onRedPacketReceived is called in this
     * fragment.
     */
    public interface Callback {
        void onRewardCoinsChanged(long levelRewardCoins);

        void onCoinsChanged(long myCoins);

        void onRedPacketReceived(long id, long myCoins, long levelCoins, long levelRewardCoins, long loginCoins, long loginRewardCoins);
    }

    /**
     * Set only by newInstance and kept in a plain field rather than in the arguments.
     */
    private Callback callback;
    /**
     * Filled from the arguments in onViewCreated. onReceived changes the statuses in place, and
     * showList renders from this same list.
     */
    private List<RedPacketItemInfo> list;
    private LinearLayout listLayout;

    public static Fragment newInstance(String title, List<RedPacketItemInfo> list, String pkgUrl, Callback callback) {
        RedPacketFragment fragment = new RedPacketFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        // Wrapping the list in an ArrayList makes the argument Serializable, whatever List type
        // the caller passed.
        args.putSerializable("list", new ArrayList<>(list));
        fragment.setArguments(args);
        fragment.callback = callback;
        return fragment;
    }

    public String getTitle() {
        return getArguments().getString("title");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_red_packet;
    }

    @Override
    public RedPacketReceivePresenter initPresenter() {
        return new RedPacketReceivePresenter(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is read here, not in onCreate, so onReceived and showList rely on the view
        // having been created.
        list = (List<RedPacketItemInfo>) getArguments().getSerializable("list");
        listLayout = view.findViewById(R.id.red_packet_list);
        showList();
    }

    private void showList() {
        // All rows are removed and inflated again, so this method can run again after any status
        // change without duplicating rows.
        listLayout.removeAllViews();
        for (final RedPacketItemInfo item : list) {
            // Inflated without attaching, so the row gets listLayout's layout params and is added
            // explicitly further down.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_red_packet, listLayout, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(item.getTitle());
            ((TextView) row.findViewById(R.id.tv_amount)).setText(DensityUtils.formatAmount(item.getAmount()) + "元");
            AlphaTextView receiveButton = row.findViewById(R.id.tv_receive);
            // Status 1 reads 领取 (receive), status 2 reads 已领取 (received), and any other value
            // reads 未达成 (not reached). Only status 1 enables the button, so only those rows react
            // to the listener.
            receiveButton.setText(item.getStatus() == 1 ? "领取" : item.getStatus() == 2 ? "已领取" : "未达成");
            receiveButton.setEnabled(item.getStatus() == 1);
            receiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final item is captured per iteration, so each row sends its own id.
                    mPresenter.receive(item.getId());
                }
            });
            listLayout.addView(row);
        }
    }

    @Override
    public void onReceived(long id, long coins, long levelCoins, long levelRewardCoins, long loginCoins, long loginRewardCoins) {
        // If ActivityUtils.isAlive reports the fragment gone, nothing is changed and the host is
        // not told.
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        // Every item with this id is marked received (status 2), duplicates included, and the loop
        // does not stop at the first match.
        for (RedPacketItemInfo item : list) {
            if (item.getId() == id) {
                item.setStatus(2);
            }
        }
        // Rebuilding before the callback means the row already shows 已领取 and is disabled when the
        // host reacts.
        showList();
        callback.onRedPacketReceived(id, coins, levelCoins, levelRewardCoins, loginCoins, loginRewardCoins);
    }

    @Override
    public void onReceiveFailed(String msg) {
        // A failure only shows the message. Statuses stay as they were, so the button stays
        // enabled and can be tried again.
        showToast(msg);
    }
}
