/*
 * Gives typed access to the views of the activity_detail layout. inflate builds the view tree and
 * hands its root to bind, which looks up seventeen required child views by id and stores them in
 * one holder whose root is a RelativeLayout. bind either returns an instance with every field set
 * or throws, so code holding an ActivityDetailBinding can use its fields without null checks.
 * Callers may also skip inflate and pass an already inflated view to bind, as long as it is a
 * RelativeLayout that contains every required id.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilio.accumulate.R;

/**
 * Each public field is set once by the private constructor from a lookup in bind that has already
 * been checked for null.
 */
public final class ActivityDetailBinding implements ViewBinding {
    public final ImageView close;
    public final TextView detailsGold;
    public final ImageView detailsOfferImg;
    public final TextView detailsOfferName;
    public final TextView detailsPlay;
    public final ProgressBar detailsProgress;
    public final TextView hint;
    public final LottieAnimationView lavDetails;
    public final LinearLayout llGold;
    public final RelativeLayout llOfferIcon;
    public final RelativeLayout llPlay;
    public final ImageView offerPic;
    public final TextView resolveHint;
    public final FrameLayout rlHand;
    public final RelativeLayout rlHint;
    public final RelativeLayout rlProgress;
    public final RecyclerView rvDetails;
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout so callers need no cast.
     */
    private final RelativeLayout rootView;

    /**
     * Private so that bind is the only way to build an instance; it stores the arguments without
     * checking them, relying on bind to pass only non-null views.
     */
    private ActivityDetailBinding(RelativeLayout rootView, ImageView close, TextView detailsGold, ImageView detailsOfferImg, TextView detailsOfferName, TextView detailsPlay, ProgressBar detailsProgress, TextView hint, LottieAnimationView lavDetails, LinearLayout llGold, RelativeLayout llOfferIcon, RelativeLayout llPlay, ImageView offerPic, TextView resolveHint, FrameLayout rlHand, RelativeLayout rlHint, RelativeLayout rlProgress, RecyclerView rvDetails) {
        this.rootView = rootView;
        this.close = close;
        this.detailsGold = detailsGold;
        this.detailsOfferImg = detailsOfferImg;
        this.detailsOfferName = detailsOfferName;
        this.detailsPlay = detailsPlay;
        this.detailsProgress = detailsProgress;
        this.hint = hint;
        this.lavDetails = lavDetails;
        this.llGold = llGold;
        this.llOfferIcon = llOfferIcon;
        this.llPlay = llPlay;
        this.offerPic = offerPic;
        this.resolveHint = resolveHint;
        this.rlHand = rlHand;
        this.rlHint = rlHint;
        this.rlProgress = rlProgress;
        this.rvDetails = rvDetails;
    }

    /**
     * Returns the same view that was passed to bind, not a copy or a new lookup.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the returned root is in no hierarchy until
     * the caller adds it.
     */
    public static ActivityDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the new root is appended to viewGroup, so viewGroup must then be non-null;
     * when z is false viewGroup is only given to the inflater and may be null.
     */
    public static ActivityDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false here and calling addView below keeps this call returning the layout's own
        // root; letting the inflater attach would make it return viewGroup instead, which bind
        // could not use.
        View inflate = layoutInflater.inflate(R.layout.activity_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding runs after attaching, so if a required view is missing the exception is thrown
        // with the root already added to viewGroup.
        return bind(inflate);
    }

    /**
     * Requires view to be a RelativeLayout containing every id below, each of the cast type; a
     * child of the wrong type fails with ClassCastException at its cast, and a missing one skips
     * the remaining checks and reaches the throw at the bottom.
     */
    public static ActivityDetailBinding bind(View view) {
        // Holds the id currently looked up so a missing view can be reported by name
        int i = R.id.close;
        // findChildViewById searches the descendants of view, and the lookups run in a fixed
        // order, so the first absent id is the one reported.
        ImageView close = (ImageView) ViewBindings.findChildViewById(view, i);
        if (close != null) {
            i = R.id.details_gold;
            TextView detailsGold = (TextView) ViewBindings.findChildViewById(view, i);
            if (detailsGold != null) {
                i = R.id.details_offer_img;
                ImageView detailsOfferImg = (ImageView) ViewBindings.findChildViewById(view, i);
                if (detailsOfferImg != null) {
                    i = R.id.details_offer_name;
                    TextView detailsOfferName = (TextView) ViewBindings.findChildViewById(view, i);
                    if (detailsOfferName != null) {
                        i = R.id.details_play;
                        TextView detailsPlay = (TextView) ViewBindings.findChildViewById(view, i);
                        if (detailsPlay != null) {
                            i = R.id.details_progress;
                            ProgressBar detailsProgress = (ProgressBar) ViewBindings.findChildViewById(view, i);
                            if (detailsProgress != null) {
                                i = R.id.hint;
                                TextView hint = (TextView) ViewBindings.findChildViewById(view, i);
                                if (hint != null) {
                                    i = R.id.lav_details;
                                    LottieAnimationView lavDetails = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                                    if (lavDetails != null) {
                                        i = R.id.llGold;
                                        LinearLayout llGold = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (llGold != null) {
                                            i = R.id.llOfferIcon;
                                            RelativeLayout llOfferIcon = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                            if (llOfferIcon != null) {
                                                i = R.id.ll_play;
                                                RelativeLayout llPlay = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                if (llPlay != null) {
                                                    i = R.id.offerPic;
                                                    ImageView offerPic = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (offerPic != null) {
                                                        i = R.id.resolveHint;
                                                        TextView resolveHint = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (resolveHint != null) {
                                                            i = R.id.rlHand;
                                                            FrameLayout rlHand = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                            if (rlHand != null) {
                                                                i = R.id.rlHint;
                                                                RelativeLayout rlHint = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                if (rlHint != null) {
                                                                    i = R.id.rlProgress;
                                                                    RelativeLayout rlProgress = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (rlProgress != null) {
                                                                        i = R.id.rv_details;
                                                                        RecyclerView rvDetails = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                        if (rvDetails != null) {
                                                                            // The root is cast only after all seventeen lookups
                                                                            // succeed, so a root of the wrong type fails here
                                                                            // rather than earlier.
                                                                            return new ActivityDetailBinding((RelativeLayout) view, close, detailsGold, detailsOfferImg, detailsOfferName, detailsPlay, detailsProgress, hint, lavDetails, llGold, llOfferIcon, llPlay, offerPic, resolveHint, rlHand, rlHint, rlProgress, rvDetails);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i holding that view's id. For example, if
        // close and details_gold are found but details_offer_img is not, i is
        // R.id.details_offer_img and the message names it by its full resource name in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
