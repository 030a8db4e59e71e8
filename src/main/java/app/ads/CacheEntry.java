/*
 * Pairs a cached string value with a long timestamp.
 */
package app.ads;

public class CacheEntry {
	public String value;
	public long timestamp;
}
