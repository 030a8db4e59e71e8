package app.ads;

public interface GifFinishListener {
	public void onGifFinished(int numberOfLoops);
}
