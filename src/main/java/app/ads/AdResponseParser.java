/*
 * Turns a JSON reply string into an AdResponse, filling in the status, the message and, when an
 * ads object is present, a list of NativeAd records. parseResponse reads nearly every field with
 * opt calls, so a missing key gives an empty string or a default value rather than an error. It
 * hands the choice of one image URL to findCreativeUrl. A JSONException is printed and the partly
 * filled response is still returned, so the result is null only for input that StringUtil.isEmpty
 * rejects.
 */
package app.ads;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdResponseParser {
	public static AdResponse parseResponse(String jsonResponse) {
		AdResponse response = null;
		// Empty input returns null rather than an empty AdResponse, so callers must check for
		// null.
		if (StringUtil.isEmpty(jsonResponse)) {
			return response;
		}

		response = new AdResponse();
		try {
			JSONObject responseObject = new JSONObject(jsonResponse);
			response.status = responseObject.optString("status");
			response.message = responseObject.optString("message");
			JSONObject adObject = responseObject.optJSONObject("ads");
			if (adObject != null) {
				// AdList is a non-static inner class, so it is created through the response
				// instance.
				response.ads = response.new AdList();
				response.ads.totalRecords = adObject.optInt("total_records");

				JSONArray adsArray = adObject.optJSONArray("ad");
				// With no ad array, or an empty one, adList stays null while totalRecords is still
				// set.
				if (adsArray != null && adsArray.length() > 0) {
					ArrayList<NativeAd> nativeAds = new ArrayList<NativeAd>();
					for (int i = 0; i < adsArray.length(); i++) {
						NativeAd na = new NativeAd();
						// An element that is not an object is skipped.
						JSONObject adObj = adsArray.optJSONObject(i);
						if (adObj != null) {
							na.category = adObj.optString("appcategory");
							na.installs = adObj.optString("appinstalls");
							// A missing rating becomes 0.
							na.appRating = adObj.optDouble("apprating", 0); 
							na.reviewCount = adObj.optString("appreviewnum");
							na.appSize = adObj.optString("appsize");
							na.campaignId = adObj.optString("campaignid");
							na.clickUrl = adObj.optString("clkurl");
							na.connectionType = adObj.optString("connectiontype");
							na.convFlow = adObj.optString("convflow");
							na.countries = adObj.optString("countries");
							na.description = adObj.optString("description");
							na.deviceType = adObj.optString("devicetype");
							na.iconUrl = adObj.optString("icon");
							na.incent = adObj.optString("incent");
							na.market = adObj.optString("market");
							na.minOsVersion = adObj.optString("minosv");
							na.os = adObj.optString("os");
							na.payout = adObj.optString("payout");
							na.packageName = adObj.optString("pkgname");
							na.title = adObj.optString("title");
							
							ArrayList<String> impUrls = new ArrayList<String>();
							JSONArray impUrlsArray = adObj.optJSONArray("impurls");
							if (impUrlsArray != null) {
								for(int j = 0; j < impUrlsArray.length(); j++) {
									// getString can throw where the opt calls cannot, and that
									// exception ends the whole parse; adList then stays null
									// because it is assigned only after the loop.
									impUrls.add(impUrlsArray.getString(j));								
								}
							}
							// Always a list, possibly empty, so a parsed ad never has a null
							// impressionUrls.
							na.impressionUrls = impUrls;
							
							JSONObject creativesObj = adObj.optJSONObject("creatives");
							na.creativeUrl = findCreativeUrl(creativesObj);
							
							nativeAds.add(na);
						}
					}
					response.ads.adList = nativeAds;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return response;
	}

	// Returns the first creative URL found, checking the sizes in this order.
	public static String findCreativeUrl(JSONObject creativesObj) {
		// Stays an empty string, not null, when no size matches or creativesObj is null.
		String result = "";
		String[] urlKeys = new String[] {
				"320x50",
				"300x250",
				"320x480",
				"480x320",
				"1024x768",
				"768x1024",
				"728x90",
				"1200x627"
		};
		
		try {
			for(String key : urlKeys) {
				// Sizes are tried in array order: if both 300x250 and 1200x627 are present, the
				// 300x250 URL wins because it comes first.
				if(creativesObj != null && creativesObj.has(key)) {
					JSONArray jArray = creativesObj.optJSONArray(key);
					// A size key whose array is empty is passed over and the next size is tried.
					if(jArray != null && jArray.length() > 0) {
						// Only the first URL of the chosen size is used.
						result = jArray.getString(0);
						break;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
