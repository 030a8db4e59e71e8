/*
 * Loads and reports a rewarded video for one ad slot through the Google Mobile Ads rewarded video
 * API. loadAd builds a fresh listener, takes the top activity, gets the rewarded video instance
 * for it, wraps that instance in an AdSession, and requests a load only when no video is loaded
 * yet. The listener then turns SDK callbacks into tracked events, named from the slot name plus a
 * suffix, and into calls on adListener, the click listener and the cancel listener. The
 * view-related methods return null or do nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.UUID;

public class RewardedVideoAdAdapter extends AdAdapter {

    private RewardedVideoAd mAd;
    private RewardedVideoAdListener listener;
    private AdClickListener clickListener;
    private AdCancelListener cancelListener;

    /**
     * A new random UUID string is made on each loadAd call.
     */
    private String mRequestId;
    private AdSession session;
    /**
     * Set once in the constructor; every tracked event name starts with its slotName.
     */
    private AdSlot slot;
    private AdUnit adUnit;
    private int adIndex;

    public RewardedVideoAdAdapter(Context context, AdSlot adSlot) {
        super(context);
        slot = adSlot;
    }

    @Override
    public void loadAd(int index, AdUnit adUnit) {
        AdLog.info(AdLog.TAG, "new RewardedVideoAdAdapter loadAd    Ad id:" + slot.slotId + " Ad name:" + slot.slotName);
        this.adUnit = adUnit;
        this.adIndex = index;

        mRequestId = String.valueOf(UUID.randomUUID());

        // The listener is built before the ad instance is obtained, so it can be attached as soon
        // as the instance exists.
        createListener(adUnit);
        // With no top activity, nothing is requested and no failure is reported, so callers get no
        // callback at all.
        Activity activity = TopActivityProvider.getInstance().getTopActivity();
        if (activity != null) {
            mAd = MobileAds.getRewardedVideoAdInstance(activity);
            // The listener set here replaces any earlier one on the instance.
            mAd.setRewardedVideoAdListener(listener);
            session = new AdSession(context, mAd, slot, index);
            // If a video is already loaded, no new request and no REQUEST event are sent, though
            // the session is still replaced.
            if(!mAd.isLoaded()) {
                mAd.loadAd(adUnit.key, new AdRequest.Builder().build());
                // The event name is the slot name plus a fixed suffix: a slot named home gives
                // home_AD_REWARDED_VIDEO_REQUEST.
                EventTracker.getInstance(context).track(slot.slotName + "_AD_REWARDED_VIDEO_REQUEST", "    Ad id:" + slot.slotId + " Ad name:" + slot.slotName + " sessionID:" + session.getSessionId());
            }
        }
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public String getAdType() {
        return null;
    }

    @Override
    public BaseAd getAd() {
        return null;
    }

    @Override
    public AdUnit getAdUnit() {
        return adUnit;
    }

    /**
     * The index that was passed to loadAd.
     */
    @Override
    public int getAdIndex() {
        return adIndex;
    }

    @Override
    public void registerView(ViewGroup viewGroup) {

    }

    @Override
    public void setCancelListener(AdCancelListener cancelListener) {
        AdLog.debug(AdLog.TAG, "cancel--onRewardedVideoAd setOnCancelAdListener");
        this.cancelListener = cancelListener;
    }

    @Override
    public void setClickListener(AdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setTouchListener(View.OnTouchListener listener) {

    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {

    }

    @Override
    public void destroy() {
        // Does nothing when loadAd never obtained an instance.
        if (mAd != null) mAd.destroy(context);
    }

    private void createListener(final AdUnit au) {
        // Each callback reads session, slot and the listeners from the adapter's fields when it
        // fires, so it sees whatever the latest loadAd set.
        listener = new RewardedVideoAdListener() {

            @Override
            public void onRewardedVideoAdLoaded() {
                AdLog.debug(AdLog.TAG, "onRewardedVideoAdLoaded");
                EventTracker.getInstance(context).track(slot.slotName + "_AD_REWARDED_VIDEO_FILL", "    Ad id:" + slot.slotId + " Ad name:" + slot.slotName + " sessionID:" + session.getSessionId());

                // A fill reaches adListener as a session start, not through onAdLoaded.
                if (adListener != null)
                    adListener.onSessionStarted(session);
            }

            @Override
            public void onRewardedVideoAdOpened() {
                AdLog.debug(AdLog.TAG, "onRewardedVideoAdOpened");

                EventTracker.getInstance(context).track(slot.slotName + "_AD_REWARDED_VIDEO_OPEN", "    Ad id:" + slot.slotId + " Ad name:" + slot.slotName + " sessionID:" + session.getSessionId());
            }

            @Override
            public void onRewardedVideoStarted() {
                AdLog.debug(AdLog.TAG, "onRewardedVideoStarted");

                EventTracker.getInstance(context).track(slot.slotName + "_AD_REWARDED_VIDEO_START", "    Ad id:" + slot.slotId + " Ad name:" + slot.slotName + " sessionID:" + session.getSessionId());
            }

            // Closing the video calls the cancel listener and ends the session with session.close().
            @Override
            public void onRewardedVideoAdClosed() {
                AdLog.debug(AdLog.TAG, "onRewardedVideoAdClosed");

                EventTracker.getInstance(context).track(slot.slotName + "_AD_REWARDED_VIDEO_CLOSE", "    Ad id:" + slot.slotId + " Ad name:" + slot.slotName + " sessionID:" + session.getSessionId());

                AdLog.debug(AdLog.TAG,"cancel--RewardedVideo mOnCancelAdListener");
                // cancelAd runs before the session is closed.
                if (cancelListener != null) cancelListener.cancelAd();
                session.close();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // The reward item is not passed on; only a log line is written.
                AdLog.debug(AdLog.TAG, "onRe++++++++++++++++++++++++++++++++warded");
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                AdLog.debug(AdLog.TAG, "onRewardedVideoAdLeftApplication");

                // Leaving the app counts as the click: the click listener fires first, then a
                // CLICK event is tracked.
                if (clickListener != null) clickListener.onAdClicked();

                EventTracker.getInstance(context).track(slot.slotName + "_AD_REWARDED_VIDEO_CLICK", "    Ad id:" + slot.slotId + " Ad name:" + slot.slotName + " sessionID:" + session.getSessionId());
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int error) {
                AdLog.debug(AdLog.TAG, "onRewardedVideoAdFailedToLoad" + error);
                EventTracker.getInstance(context).track(slot.slotName + "_AD_REWARDED_VIDEO_FAIL", "    Ad id:" + slot.slotId + " Ad name:" + slot.slotName + " sessionID:" + session.getSessionId());
                AdError adError = new AdError();
                adError.slotId = slot.slotId;
                // The SDK's int error code is carried as a string, so 3 becomes "3".
                adError.code = String.valueOf(error);

                // Failures are reported to adListener, and nothing here tries the load again.
                if (adListener != null) adListener.onAdFailed(adError);
            }
        };
    }
}
