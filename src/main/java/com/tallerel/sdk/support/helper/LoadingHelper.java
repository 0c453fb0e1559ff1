/*
 * Swaps a content view for a state panel that holds a progress spinner and a message. The panel is
 * built lazily and inserted as the next sibling of the content view, under the same parent, with
 * the same layout params. Every later show call reuses that panel, and hide brings the content
 * view back.
 */
package com.tallerel.sdk.support.helper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingHelper {

    private final View contentView;
    private LinearLayout stateView;
    private ProgressBar progressBar;
    private TextView messageView;

    public LoadingHelper(View contentView) {
        this.contentView = contentView;
    }

    /**
     * On the first call the content view must already be attached to a ViewGroup parent, because
     * the panel is inserted there. Every call resets the spinner, the text and the click listener.
     * A loading call made after showError therefore drops the retry listener.
     */
    private void show(boolean progress, String message, View.OnClickListener retry) {
        if (stateView == null) {
            stateView = new LinearLayout(contentView.getContext());
            stateView.setOrientation(LinearLayout.VERTICAL);
            stateView.setGravity(Gravity.CENTER);
            progressBar = new ProgressBar(contentView.getContext());
            messageView = new TextView(contentView.getContext());
            stateView.addView(progressBar);
            stateView.addView(messageView);
            ViewGroup parent = (ViewGroup) contentView.getParent();
            parent.addView(stateView, parent.indexOfChild(contentView) + 1, contentView.getLayoutParams());
        }
        progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        messageView.setText(message);
        stateView.setOnClickListener(retry);
        // The panel stays clickable even with no retry listener, so touches on it are consumed and
        // do not reach the views behind it.
        stateView.setClickable(true);
        stateView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public void showLoading() {
        show(true, null, null);
    }

    public void showWithText(String text) {
        show(true, text, null);
    }

    public void showError(String message, View.OnClickListener retry) {
        show(false, message, retry);
    }

    public void hide() {
        // hide before any show only makes the content view visible, since no panel exists yet.
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
        contentView.setVisibility(View.VISIBLE);
    }
}
