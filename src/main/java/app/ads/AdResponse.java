/*
 * Parsed form of an ad reply: a status, a message and an optional list of ads.
 */
package app.ads;

import java.util.ArrayList;

public class AdResponse {
	public String status;
	public String message;
	public AdList ads;

	public class AdList {
		public int totalRecords;
		public ArrayList<NativeAd> adList;
	}
}
