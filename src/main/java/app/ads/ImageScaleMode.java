package app.ads;

public enum ImageScaleMode {
	IN_SAMPLE_POWER_OF_2
}
