package pl.droidsonroids.gif;

/**
 * Stand-in for android-gif-drawable's listener (see GifDrawable).
 */
public interface AnimationListener {
	public void onAnimationCompleted(int loopNumber);
}
