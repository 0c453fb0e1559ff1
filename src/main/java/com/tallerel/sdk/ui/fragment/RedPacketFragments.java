/*
 * Both factories build the same PageFragment. It keeps its ranking list and extra line in its
 * arguments Bundle and builds its view in code: a padded vertical LinearLayout with one TextView
 * per rank, showing rank, name and amount in yuan, then one TextView for the extra. Keeping the
 * data in the arguments lets a recreated fragment rebuild the same rows.
 */
package com.tallerel.sdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallerel.sdk.common.entity.OverlordRedPacketInfo.RankInfo;
import com.tallerel.sdk.support.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The overlord screen's two ranking pages. */
public class RedPacketFragments {

    public static Fragment newFirstPage(List<RankInfo> list, String extra) {
        return PageFragment.create(list, extra);
    }

    public static Fragment newSecondPage(List<RankInfo> list, String extra) {
        return PageFragment.create(list, extra);
    }

    /** Shows the ranking rows and the page's extra line. */
    public static class PageFragment extends Fragment {

        static PageFragment create(List<RankInfo> list, String extra) {
            Bundle args = new Bundle();
            // Copied into an ArrayList because putSerializable takes a Serializable; the copy also
            // keeps later changes to the caller's list out of the page. A null list throws here.
            args.putSerializable("list", new ArrayList<>(list));
            args.putString("extra", extra);
            PageFragment fragment = new PageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            // 12dp converted to pixels for the current display.
            int padding = DensityUtils.dp2px(12f);
            layout.setPadding(padding, padding, padding, padding);
            for (RankInfo info : (List<RankInfo>) getArguments().getSerializable("list")) {
                // Example: rank 1, name A and an amount that formatAmount renders as 1.00 give "1
                // A  1.00元"; the amount's conversion is left to DensityUtils.formatAmount.
                addText(layout, String.format(Locale.CHINA, "%d  %s  %s元", info.getRank(), info.getName(), DensityUtils.formatAmount(info.getAmount())));
            }
            // The extra line is always added; a null extra gives an empty last row.
            addText(layout, getArguments().getString("extra"));
            return layout;
        }

        private void addText(LinearLayout layout, String text) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setPadding(0, DensityUtils.dp2px(4f), 0, DensityUtils.dp2px(4f));
            layout.addView(textView);
        }
    }
}
