/*
 * Abstract AdClickListener base with empty onError and onLoaded(NativeAd) bodies, so subclasses
 * override only the hooks they need.
 */
package app.ads;

public abstract class DefaultAdListener implements AdClickListener {
   public void onError(int code, String message) {
   }

   public void onLoaded(NativeAd ad) {
   }
}
