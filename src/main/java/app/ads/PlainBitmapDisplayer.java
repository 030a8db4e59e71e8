package app.ads;

/**
 * Shows a loaded bitmap as it is, with no effect.
 */
public class PlainBitmapDisplayer {
}
