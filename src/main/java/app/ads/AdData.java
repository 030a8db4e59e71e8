package app.ads;

/**
 * The payload of AdListener.onAdLoaded/onAdClosed and AdLoadListener.onLoad.
 */
public class AdData {
}
