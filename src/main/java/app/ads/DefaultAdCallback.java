/*
 * Abstract AdClickListener base with empty onLoaded(PromoAd) and onError bodies, so subclasses
 * override only the hooks they need.
 */
package app.ads;

public abstract class DefaultAdCallback implements AdClickListener {
   public void onLoaded(PromoAd ad) {
   }

   public void onError(int code, String message) {
   }
}
