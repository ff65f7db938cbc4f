/*
 * Gives typed access to the views of the activity_download layout, which is rooted at a
 * ConstraintLayout. inflate creates the view tree and passes its root to bind, which finds eleven
 * required children by id. Only when all of them are present is an instance built; otherwise a
 * NullPointerException naming the first missing id is thrown.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

/**
 * Instances exist only through bind, so every field is a non-null reference to a view inside
 * rootView.
 */
public final class ActivityDownloadBinding implements ViewBinding {
    public final ImageView downloadClose;
    public final RelativeLayout downloadFail;
    public final LinearLayout downloadHead;
    public final ImageView downloadImg;
    public final TextView downloadName;
    public final ProgressBar downloadProgress;
    public final TextView downloadRote;
    public final LinearLayout downloadSuc;
    public final TextView failCancel;
    public final TextView failRetry;
    /**
     * Returned by getRoot typed as ConstraintLayout, so callers can use it without a cast.
     */
    private final ConstraintLayout rootView;
    public final TextView tips;

    /**
     * Assigns without validation; bind is its sole caller and has already null-checked each view.
     */
    private ActivityDownloadBinding(ConstraintLayout rootView, ImageView downloadClose, RelativeLayout downloadFail, LinearLayout downloadHead, ImageView downloadImg, TextView downloadName, ProgressBar downloadProgress, TextView downloadRote, LinearLayout downloadSuc, TextView failCancel, TextView failRetry, TextView tips) {
        this.rootView = rootView;
        this.downloadClose = downloadClose;
        this.downloadFail = downloadFail;
        this.downloadHead = downloadHead;
        this.downloadImg = downloadImg;
        this.downloadName = downloadName;
        this.downloadProgress = downloadProgress;
        this.downloadRote = downloadRote;
        this.downloadSuc = downloadSuc;
        this.failCancel = failCancel;
        this.failRetry = failRetry;
        this.tips = tips;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form with no parent: the returned root is detached until the caller adds it to a
     * hierarchy.
     */
    public static ActivityDownloadBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z true requires a non-null viewGroup, since the root is then added to it with addView.
     */
    public static ActivityDownloadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the inflater returns the inflated root itself rather than
        // viewGroup, which is what bind needs.
        View inflate = layoutInflater.inflate(R.layout.activity_download, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The passed view must be a ConstraintLayout holding all eleven ids with matching widget
     * types; a wrong type raises ClassCastException at its cast.
     */
    public static ActivityDownloadBinding bind(View view) {
        // i is reassigned before every lookup so that, when a check fails, it still holds the id
        // that was not found, for the error message.
        int i = R.id.download_close;
        ImageView downloadClose = (ImageView) ViewBindings.findChildViewById(view, i);
        if (downloadClose != null) {
            i = R.id.download_fail;
            RelativeLayout downloadFail = (RelativeLayout) ViewBindings.findChildViewById(view, i);
            if (downloadFail != null) {
                i = R.id.download_head;
                LinearLayout downloadHead = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (downloadHead != null) {
                    i = R.id.download_img;
                    ImageView downloadImg = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (downloadImg != null) {
                        i = R.id.download_name;
                        TextView downloadName = (TextView) ViewBindings.findChildViewById(view, i);
                        if (downloadName != null) {
                            i = R.id.download_progress;
                            ProgressBar downloadProgress = (ProgressBar) ViewBindings.findChildViewById(view, i);
                            if (downloadProgress != null) {
                                i = R.id.download_rote;
                                TextView downloadRote = (TextView) ViewBindings.findChildViewById(view, i);
                                if (downloadRote != null) {
                                    i = R.id.download_suc;
                                    LinearLayout downloadSuc = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (downloadSuc != null) {
                                        i = R.id.fail_cancel;
                                        TextView failCancel = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (failCancel != null) {
                                            i = R.id.fail_Retry;
                                            TextView failRetry = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (failRetry != null) {
                                                i = R.id.tips;
                                                TextView tips = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (tips != null) {
                                                    // Only reached when all eleven lookups returned
                                                    // non-null.
                                                    return new ActivityDownloadBinding((ConstraintLayout) view, downloadClose, downloadFail, downloadHead, downloadImg, downloadName, downloadProgress, downloadRote, downloadSuc, failCancel, failRetry, tips);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if fail_cancel is absent, the eight lookups before it succeed, i is
        // R.id.fail_cancel, and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
