/*
 * Builds an entry icon view that, when shown, picks at most one of three icons (gift box, market
 * wall, mt wall) by successive random draws against configured rates, then opens a matching screen
 * when tapped. The constructor inflates the layout, reads GiftConfig and prepares ImageLoader.
 * show then makes the draws, loads the chosen icon from a local GIF file or through ImageLoader,
 * and attaches rootView to the caller's container. The gift branch also runs a preload draw, whose
 * outcome is kept in skipPreload and later decides, on US-region devices, whether a gift tap opens
 * the ad page or news. Every click reports an event, opens its target and then calls destroy.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.mobi.inner.InnerSdk;
import com.android.mobi.inner.activity.AppGiftAdActivity;
import com.android.mobi.inner.activity.NewsActivity;
import com.android.mobi.inner.app.InnerSDKLog;
import com.android.mobi.inner.dot.InnerEventsManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import inner.android.mobi.innersdk.R;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Shows exactly one entry icon:
 * 1. By default the GIF gift box is shown, controlled by a switch and a rate.
 * 2. If the gift box is not shown, the ad wall icon is shown, controlled by a rate.
 * 3. If the ad wall icon is not shown, the mt market wall icon is shown, controlled by a rate.
 * 4. If none of the three icons is chosen, no icon appears.
 */
public class GiftEntryView {

    /**
     * Public and non-final, so other code can change the tag used by most log calls in this class.
     */
    public static String logTag = "inner_sdk";
    /**
     * Clickable containers for the three icons; their visibility, not that of the image views,
     * decides which icon the user sees, and destroy hides all three.
     */
    FrameLayout giftLayout;
    FrameLayout marketLayout;
    FrameLayout mtLayout;
    Context context;
    /**
     * Image views that receive either a GifDrawable as background or a bitmap from ImageLoader,
     * depending on the icon URL suffix.
     */
    GifImageView giftImageView;
    GifImageView marketImageView;
    GifImageView mtImageView;
    /**
     * Set only when a local GIF decodes; the show*Gif methods and their animation listeners check
     * these for null, and destroy clears them.
     */
    GifDrawable giftGif;
    GifDrawable marketGif;
    GifDrawable mtGif;
    /**
     * Shared by all three network icon loads; built in initViews.
     */
    private DisplayImageOptions imageOptions;
    /**
     * Inflated without a parent and attached to the caller's container by show; destroy empties it
     * and sets it to null.
     */
    private ViewGroup rootView;
    /**
     * Never null after initViews, because a missing stored config is replaced by a default
     * instance.
     */
    private GiftConfig giftConfig;
    /**
     * Set to true in preloadAd when the preload draw fails and never reset; shouldShowAdPage reads
     * it when the gift icon is tapped.
     */
    private boolean skipPreload;

    /**
     * The views must exist before listeners are attached, so initViews runs first; initViews also
     * creates a Handler, which needs a Looper on the calling thread.
     */
    public GiftEntryView(Context context) {
        this.context = context;
        initViews();
        setupClickListeners();
    }

    /**
     * Draws SdkUtils.randomRate and shows the market icon when the draw is not above the rate, so
     * a stored rate of 0 cannot disable it because 0 means 50. Example: with rate 30, a draw of 30
     * shows it and a draw of 31 does not.
     */
    private boolean shouldShowMarketIcon() {
        int showRate = giftConfig.marketRate;
        if (showRate == 0) {
            showRate = 50;
        }
        int rateRandomNum = SdkUtils.randomRate();

        InnerSDKLog.d(logTag, "\u662f\u5426\u51fa\u73b0\u5e7f\u544a\u5899\u7684\u968f\u673a\u6570\uff1a" + rateRandomNum + " \u6982\u7387\uff1a" + showRate);
        if (rateRandomNum > showRate) {
            InnerSDKLog.d(logTag, "\u6ca1\u6709\u6982\u7387\u51fa\u73b0\u5e7f\u544a\u5899\u56fe\u6807");
            return false;
        }

        return true;
    }

    /**
     * Each of the three listeners reports its own event name, opens its target, then calls
     * destroy, so the icon disappears after one tap.
     */
    private void setupClickListeners() {
        giftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // report the click event
                InnerEventsManager.getInstance(context).sendEvent("innersdk_present_on_icon_click", null, System.currentTimeMillis());
                InnerSDKLog.d(logTag, "\u70b9\u51fb\u793c\u7269\u76d2\u56fe\u6807");
                // The ad-or-news choice is made at tap time, so it sees the skipPreload value set
                // by preloadAd during show.
                if (shouldShowAdPage()) {
                    openGiftAd();
                } else {
                    openNews();

                }

                // remove the icon and destroy the gift box view
                destroy();
            }
        });

        marketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // report the click event
                InnerEventsManager.getInstance(context).sendEvent("innersdk_market_on_icon_click", null, System.currentTimeMillis());
                InnerSDKLog.d(logTag, "\u70b9\u51fb\u5e7f\u544a\u5899\u56fe\u6807");
                openAppWall();
                // remove the icon and destroy the gift box view
                destroy();
            }
        });

        mtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // report the click event
                InnerEventsManager.getInstance(context).sendEvent("innersdk_mt_center_on_icon_click", null, System.currentTimeMillis());
                InnerSDKLog.d(logTag, "\u70b9\u51fbmt\u5e94\u7528\u5899\u56fe\u6807");
                // The mt icon opens its wall directly through InnerSdk, without the package and
                // source-id checks that openAppWall applies.
                InnerSdk.getInstance().activityToWall(context);
                // remove the icon and destroy the gift box view
                destroy();
            }
        });

    }

    /**
     * Returns false, meaning news, only when the default locale's country contains US and the
     * preload draw failed; in every other case the ad page opens.
     */
    final boolean shouldShowAdPage() {
        if (isUsLocale() && skipPreload) {
            InnerSDKLog.d(logTag, "\u8bed\u8a00\u4e3a\u82f1\u8bed\uff0c\u6709\u6982\u7387\u51fa\u73b0\u65b0\u95fb\u754c\u9762");
            return false;
        }
        InnerSDKLog.d(logTag, "\u8fdb\u5165\u5e7f\u544a\u754c\u9762");
        return true;
    }

    /**
     * Opens the wall only when the app wall package is present and a non-empty source id is stored
     * under inner_market_source_id; otherwise the tap only logs, though destroy still removes the
     * icon.
     */
    final void openAppWall() {
        InnerSDKLog.d(logTag, "\u8fdb\u5165\u5e7f\u544a\u5899\u754c\u9762");
        String sourceId = SdkUtils.getString(context, "inner_market_source_id", "");
        if (InnerSdk.getInstance().isContainAppWll() && !TextUtils.isEmpty(sourceId)) {
            AppWallLauncher.openWall(context);
        } else {
            InnerSDKLog.d(InnerSDKLog.TAG, "\u6ca1\u6709appwall\u5305\u6216\u8005sourdid \uff0c\u4e0d\u80fd\u8fdb\u5165\u5e7f\u544a\u5899");
        }

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such as an
     * application or service context.
     */
    final void openNews() {
        InnerSDKLog.d(logTag, "\u8fdb\u5165\u5e7f\u544anews\u754c\u9762");
        Intent i = new Intent(context, NewsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Same launch pattern as openNews, targeting the gift ad activity instead.
     */
    final void openGiftAd() {
        InnerSDKLog.d(logTag, "\u8fdb\u5165\u5e7f\u544a\u754c\u9762");
        Intent i = new Intent(context, AppGiftAdActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Inflating with a null parent ignores the layout_ attributes on the layout file's root;
     * addView in show gives rootView the container's default params.
     */
    private void initViews() {
        // inflate the layout
        rootView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.layout_gift_view, null);
        // find the icon layouts and GIF views
        giftLayout = rootView.findViewById(R.id.imgViewGiftLayout);
        marketLayout = rootView.findViewById(R.id.imageStoreCenterLayout);
        mtLayout = rootView.findViewById(R.id.mtStoreCenterLayout);
        giftImageView = rootView.findViewById(R.id.imgViewGift);
        marketImageView = rootView.findViewById(R.id.imageStoreCenter);
        mtImageView = rootView.findViewById(R.id.mtStoreCenterView);

        // read the gift box ad configuration
        giftConfig = ConfigStore.getInstance(context).getGiftConfig();
        // A missing config falls back to a default instance, so later reads of giftConfig never hit
        // null.
        if (giftConfig == null) {
            giftConfig = new GiftConfig();
        }

        // ImageLoader is a process-wide singleton that must be initialised before loadImage; a
        // configuration already set elsewhere is kept.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
        // Disk caching only, power-of-two downsampling and ARGB_4444 keep memory use low; the
        // Handler is created on the constructing thread and used by ImageLoader to deliver
        // results.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false).delayBeforeLoading(0)
                .resetViewBeforeLoading(false).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.ARGB_4444).displayer(new SimpleBitmapDisplayer())
                .handler(new Handler()).build();


    }

    /**
     * Hides all three layouts, drops the GIF and image view references, and empties and clears
     * rootView; every icon click ends here. Nothing rebuilds the views afterwards, so a new
     * instance is needed to show an icon again.
     */
    final void destroy() {
        InnerSDKLog.d(logTag, "\u9500\u6bc1\u793c\u7269\u76d2view\u6309\u94ae");
        if (giftLayout != null) {
            giftLayout.setVisibility(View.GONE);
        }

        if (marketLayout != null) {
            marketLayout.setVisibility(View.GONE);
        }

        if (mtLayout != null) {
            mtLayout.setVisibility(View.GONE);
        }

        // Clearing the drawables makes the animation listeners' null checks skip stop if a loop
        // completes after destroy.
        marketGif = null;
        giftGif = null;
        mtGif = null;
        giftImageView = null;
        marketImageView = null;
        mtImageView = null;

        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }

    }

    /**
     * Shows the chosen entry icon in the given container.
     *
     * @param container the view that receives the icon view
     */
    public void show(ViewGroup container) {
        // Only a switch value of exactly 1 enables the icon; any other value returns before the
        // container is touched.
        if (giftConfig.presentIconSwitch != 1) {
            InnerSDKLog.d(logTag, "present_icon\u6309\u94ae\u4e3a\u5173");
            return;
        }
        // The draws run in order and are independent: the market draw happens only when the gift
        // draw fails, and the mt draw only when both fail, so at most one icon loads. Example with
        // all rates 50: a gift draw of 70 fails, a market draw of 20 succeeds, and only the market
        // icon loads.
        if (shouldShowGiftBox()) {
            // request the gift box icon
            loadGiftIcon();
            // preload the gift box ad
            preloadAd(context, "00503");

        } else if (shouldShowMarketIcon()) {
            // request the ad wall icon
            loadMarketIcon();

        } else if (shouldShowMtIcon()) {
            // request the mt wall icon
            loadMtIcon();
        } else {
            InnerSDKLog.d(logTag, "\u6ca1\u793c\u7269\u76d2\u6982\u7387\uff0c\u6ca1\u6709\u5e7f\u544a\u5899\u6982\u7387,\u4e5f\u6ca1\u6709mt\u5e7f\u544a\u5899\u6982\u7387");
        }


        // The container's existing children are removed so it holds only rootView; this also runs
        // when no icon was chosen and while a network icon is still loading.
        container.removeAllViews();
        container.addView(rootView);
    }


    /**
     * Preloads the gift box ad when the preload rate allows it.
     */
    private void preloadAd(Context context, String placementId) {
        // A preload rate of 0 means 50, as with the display rates.
        int rate = giftConfig.preloadRate;
        if (rate == 0) {
            rate = 50;
        }
        int randomNum = SdkUtils.randomRate();
        InnerSDKLog.d(logTag, "\u9884\u52a0\u8f7d \u5e7f\u544a\u754c\u6982\u7387\uff1a" + rate);
        InnerSDKLog.d(logTag, "\u9884\u52a0\u8f7d \u5e7f\u544a\u7684\u968f\u673a\u6570\uff1a\uff1a" + randomNum);
        // This skips when rate < draw, so equal values still preload. Example: rate 50 and draw 70
        // set skipPreload and request nothing.
        if (rate < randomNum) {
            skipPreload = true;
            InnerSDKLog.d(InnerSDKLog.TAG, "\u6ca1\u6709\u6982\u7387\u9884\u52a0\u8f7d\u5e7f\u544a ");
        } else {
            InnerSDKLog.d(InnerSDKLog.TAG, "\u6709\u6982\u7387\u9884\u52a0\u8f7d\u5e7f\u544a ");
            // An ad already cached for this placement makes a new request unnecessary.
            if (TopActivityProvider.getInstance().hasCachedAd(placementId)) {
                InnerSDKLog.d(InnerSDKLog.TAG, "\u6709\u5e7f\u544a\u7f13\u5b58\uff0c\u65e0\u9700\u9884\u52a0\u8f7d\u5e7f\u544a " + placementId);
                return;
            }
            InnerSDKLog.d(InnerSDKLog.TAG, "\u6ca1\u6709\u5e7f\u544a\u7f13\u5b58\uff0c\u9884\u52a0\u8f7d\u5e7f\u544a :" + placementId);
            // Requests a 330 by 300 ad flagged as a preload for the placement passed in from show.
            AdRequest adRequest = new AdRequest
                    .Builder(context, placementId)
                    .setWidth(330)
                    .setHeight(300)
                    .setPreload(true)
                    .build();
            // The callbacks are empty, so success or failure of this request changes nothing in
            // this view.
            TopActivityProvider.getInstance().loadAd(context, adRequest, new AdLoadListener() {
                @Override
                public void onLoadInterstitialAd(AdSession adSession) {

                }

                @Override
                public void onLoad(AdData adData) {

                }

                @Override
                public void onLoadFailed(AdError error) {

                }
            });
        }

    }

    /**
     * Loads the gift box icon.
     */
    private void loadGiftIcon() {
        // An empty URL loads nothing for the gift branch, though show still attaches rootView.
        String giftUrl = giftConfig.giftIconUrl;
        if (!TextUtils.isEmpty(giftUrl)) {
            String suffix = IconFileUtils.getSuffix(giftUrl);
            // GIF icons are read from the local file
            if (suffix.equals("gif")) {
                // The local file is looked up by the name IconFileUtils derives from the URL; if
                // it is absent nothing is shown and the network is not tried.
                String giftName = IconFileUtils.getFileName(giftUrl);
                File giftFile = IconFileUtils.getIconFile(context, giftName);
                if (giftFile.exists()) {
                    try {
                        giftGif = new GifDrawable(giftFile);
                        giftImageView.setBackgroundDrawable(giftGif);

                    } catch (IOException e) {
                        // A decode failure leaves giftGif null, so the showGiftGif call below does
                        // nothing.
                        InnerSDKLog.d(logTag, "show ad GIF exception:" + e.getMessage());
                        e.printStackTrace();
                    }
                    // show the GIF icon
                    showGiftGif();
                }

            } else {
                // The load is asynchronous and the layout is made visible only in the completion
                // callback, so a failed download never reaches setVisibility(VISIBLE).
                ImageLoader.getInstance().loadImage(giftUrl, imageOptions, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        super.onLoadingComplete(imageUri, view, bitmap);
                        giftImageView.setImageBitmap(bitmap);
                        giftImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        InnerSDKLog.d(logTag, "\u663e\u793a\u793c\u7269\u76d2\u5e73\u9762\u56fe\u6807");
                        giftLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

        }
    }

    /**
     * Loads the ad wall (market) icon.
     */
    private void loadMarketIcon() {
        // An empty URL loads nothing for the market branch, and the mt icon is not tried in its
        // place.
        String marketUrl = giftConfig.marketIconUrl;
        if (!TextUtils.isEmpty(marketUrl)) {
            // Without the app wall package the market icon is not loaded even though its draw
            // succeeded; show does not fall back to the mt icon.
            if (!InnerSdk.getInstance().isContainAppWll()) {
                InnerSDKLog.d(InnerSDKLog.TAG, "\u4e0d\u5305\u542bAPPwall\u7684\u5305\uff0c\u6ca1\u6cd5\u8fdb\u5165APPwall");
                return;
            }
            // prepare the app wall before its icon is shown
            AppWallLauncher.startService(context.getApplicationContext());

            String suffix = IconFileUtils.getSuffix(marketUrl);
            // GIF icons are read from the local file
            if (suffix.equals("gif")) {
                String marketName = IconFileUtils.getFileName(marketUrl);
                File marketFile = IconFileUtils.getIconFile(context, marketName);
                if (marketFile.exists()) {
                    try {
                        marketGif = new GifDrawable(marketFile);
                        marketImageView.setBackgroundDrawable(marketGif);

                    } catch (IOException e) {
                        // As in the gift path, a failure leaves marketGif null, so showMarketGif
                        // does nothing.
                        InnerSDKLog.d(logTag, "show market GIF exception:" + e.getMessage());
                        e.printStackTrace();
                    }
                    // show the GIF icon
                    showMarketGif();
                }

            } else {
                // Same callback pattern as the gift icon: marketLayout is revealed only after a
                // successful load.
                ImageLoader.getInstance().loadImage(marketUrl, imageOptions, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        super.onLoadingComplete(imageUri, view, bitmap);
                        marketImageView.setImageBitmap(bitmap);
                        marketImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        InnerSDKLog.d(logTag, "\u663e\u793a\u5546\u5e97\u5e73\u9762\u56fe\u6807");
                        marketLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

        }
    }

    /**
     * Loads the mt wall icon.
     */
    private void loadMtIcon() {
        // Unlike the market icon, no app wall package check guards the mt icon.
        String mtUrl = giftConfig.mtIconUrl;
        if (!TextUtils.isEmpty(mtUrl)) {
            String suffix = IconFileUtils.getSuffix(mtUrl);
            // GIF icons are read from the local file
            if (suffix.equals("gif")) {
                String mtName = IconFileUtils.getFileName(mtUrl);
                File mtFile = IconFileUtils.getIconFile(context, mtName);
                if (mtFile.exists()) {
                    try {
                        mtGif = new GifDrawable(mtFile);
                        mtImageView.setBackgroundDrawable(mtGif);

                    } catch (IOException e) {
                        InnerSDKLog.d(logTag, "show market GIF exception:" + e.getMessage());
                        e.printStackTrace();
                    }
                    // show the GIF icon
                    showMtGif();
                }

            } else {
                // Same callback pattern again: mtLayout is revealed only after a successful load.
                ImageLoader.getInstance().loadImage(mtUrl, imageOptions, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        super.onLoadingComplete(imageUri, view, bitmap);
                        mtImageView.setImageBitmap(bitmap);
                        mtImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        InnerSDKLog.d(logTag, "\u663e\u793amt\u5e94\u7528\u5899\u5e73\u9762\u56fe\u6807");
                        mtLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

        }
    }

    /**
     * Same draw rule as the other icons: shown when the draw is not above mtRate, with 0 meaning
     * 50.
     */
    private boolean shouldShowMtIcon() {
        int showRate = giftConfig.mtRate;
        if (showRate == 0) {
            showRate = 50;
        }
        int rateRandomNum = SdkUtils.randomRate();
        InnerSDKLog.d(logTag, "\u662f\u5426\u51fa\u73b0mt\u5e94\u7528\u5899view\u7684\u968f\u673a\u6570\uff1a" + rateRandomNum + " \u6982\u7387\uff1a" + showRate);
        if (rateRandomNum > showRate) {
            InnerSDKLog.d(logTag, "\u6ca1\u6709\u6982\u7387\u51fa\u73b0mt\u5e94\u7528\u5899\u56fe\u6807");
            return false;
        }
        return true;
    }

    /**
     * Same rule for the gift box; because show checks it first, it gets the first chance on every
     * display.
     */
    private boolean shouldShowGiftBox() {
        int showRate = giftConfig.giftRate;
        if (showRate == 0) {
            showRate = 50;
        }
        int rateRandomNum = SdkUtils.randomRate();
        InnerSDKLog.d(logTag, "\u662f\u5426\u51fa\u73b0\u793c\u7269\u76d2\u7684\u968f\u673a\u6570\uff1a" + rateRandomNum + " \u6982\u7387\uff1a" + showRate);
        if (rateRandomNum > showRate) {
            InnerSDKLog.d(logTag, "\u6ca1\u6709\u6982\u7387\u51fa\u73b0\u793c\u7269\u76d2\u56fe\u6807");
            return false;
        }
        return true;
    }

    /**
     * Uses the default locale's country code (US for en_US), so a device in another region returns
     * false even when its language is English.
     */
    public boolean isUsLocale() {
        Locale locale = Locale.getDefault();
        String str = locale.getCountry();// US region
        InnerSDKLog.d(logTag, "\u5730\u57df\uff1a\uff1a" + str);
        return str.contains("US");
    }

    /**
     * Adds a listener that stops the drawable when its first loop completes, so the GIF plays
     * once; the layout is made visible before start.
     */
    private void showGiftGif() {
        if (giftGif != null) {
            giftGif.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    if (giftGif != null) {
                        giftGif.stop();
                    }
                }
            });
            InnerSDKLog.d(logTag, "\u663e\u793a\u793c\u7269\u76d2gif\u56fe\u6807");
            giftLayout.setVisibility(View.VISIBLE);
            giftGif.start();
        }
    }

    /**
     * Same play-once behaviour for the mt GIF.
     */
    private void showMtGif() {
        if (mtGif != null) {
            mtGif.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    if (mtGif != null) {
                        mtGif.stop();
                    }
                }
            });
            InnerSDKLog.d(logTag, "\u663e\u793amt\u5e94\u7528\u5899gif\u56fe\u6807");
            mtLayout.setVisibility(View.VISIBLE);
            mtGif.start();
        }
    }

    /**
     * Same play-once behaviour for the market GIF.
     */
    private void showMarketGif() {
        if (marketGif != null) {
            marketGif.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    if (marketGif != null) {
                        marketGif.stop();
                    }
                }
            });
            InnerSDKLog.d(logTag, "\u663e\u793a\u5546\u5e97gif\u56fe\u6807");

            marketLayout.setVisibility(View.VISIBLE);
            marketGif.start();
        }
    }

}
