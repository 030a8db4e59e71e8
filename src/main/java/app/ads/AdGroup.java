/*
 * Groups promo ads under an identifier and a display name.
 */
package app.ads;

import java.util.ArrayList;

public class AdGroup {
	public String groupId;
	public String groupName;
	public ArrayList<PromoAd> items;
}
