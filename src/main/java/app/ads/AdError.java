/*
 * Describes a failed load: the slot that failed and an error code, which stays null when only the
 * slot is set.
 */
package app.ads;

public class AdError {
	public String slotId;
	public String code;
}
