/*
 * Turns JSON strings stored in the SDK preferences into config objects by reflection. load fetches
 * the string by key and passes it to read, which creates an instance and sets each public
 * ConfigKey field from the JSON by the field's type. Lists, string arrays and nested objects go
 * through readValue, which recurses back into read. Nothing is cached, so every getter parses the
 * stored string again and sees a new value on the next call.
 */
package app.ads;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reads the config JSON stored in the SDK's preferences into the classes annotated with ConfigKey,
 * anew on each call.
 */
public class ConfigStore {
	private final Context context;

	private ConfigStore(Context context) {
		this.context = context;
	}

	public static ConfigStore getInstance(Context context) {
		return new ConfigStore(context);
	}

	public GiftConfig getGiftConfig() {
		return load("gift_config", GiftConfig.class);
	}

	public AdConfig getAdConfig() {
		return load("ad_config", AdConfig.class);
	}

	/**
	 * Null when nothing is stored under the key or it cannot be read.
	 */
	private <T> T load(String key, Class<T> type) {
		String json = SdkUtils.getString(context, key, null);
		if (StringUtil.isEmpty(json)) {
			return null;
		}
		try {
			return read(type, new JSONObject(json), null);
		} catch (Exception e) {
			AdLog.debug(AdLog.TAG, "config " + key + " unreadable: " + e);
			return null;
		}
	}

	/**
	 * Fills the fields of a new instance by their ConfigKey names; a missing key leaves the
	 * default. A non-static nested class is created with root, the enclosing config instance.
	 */
	static <T> T read(Class<T> type, JSONObject json, Object root) throws Exception {
		T instance;
		// An inner class that is not static needs the enclosing instance as its hidden constructor
		// argument; root supplies the top-level config object at every depth of nesting.
		if (type.isMemberClass() && !Modifier.isStatic(type.getModifiers())) {
			instance = type.getDeclaredConstructor(type.getEnclosingClass()).newInstance(root);
		} else {
			instance = type.getDeclaredConstructor().newInstance();
		}
		// At the top level root is null, so the new instance becomes the root that is passed down
		// to nested reads.
		if (root == null) {
			root = instance;
		}
		for (Field field : type.getFields()) {
			ConfigKey key = field.getAnnotation(ConfigKey.class);
			// isNull is true both for an absent key and for a JSON null, so either one keeps the
			// field's default: null for a Boolean, 0 for an int.
			if (key == null || json.isNull(key.name())) {
				continue;
			}
			String name = key.name();
			Class<?> cls = field.getType();
			if (cls == int.class) {
				field.setInt(instance, json.getInt(name));
			} else if (cls == long.class) {
				field.setLong(instance, json.getLong(name));
			} else if (cls == float.class) {
				// JSON numbers come back as double and are narrowed, so 1.5 is stored as 1.5f.
				field.setFloat(instance, (float) json.getDouble(name));
			} else if (cls == boolean.class || cls == Boolean.class) {
				field.set(instance, json.getBoolean(name));
			} else if (cls == String.class) {
				field.set(instance, json.getString(name));
			} else {
				field.set(instance, readValue(field.getGenericType(), json.get(name), root));
			}
		}
		return instance;
	}

	private static Object readValue(Type type, Object value, Object root) throws Exception {
		if (type instanceof ParameterizedType) {
			// Only the first type argument is used, and recursion handles deeper levels. For
			// example, a flow of [[a,b],[c]] declared as a list of lists becomes two lists, of
			// sizes 2 and 1.
			Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
			JSONArray array = (JSONArray) value;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				list.add(readValue(itemType, array.get(i), root));
			}
			return list;
		}
		if (type == String[].class) {
			JSONArray array = (JSONArray) value;
			String[] strings = new String[array.length()];
			for (int i = 0; i < strings.length; i++) {
				strings[i] = array.getString(i);
			}
			return strings;
		}
		// Any other type must be a class read from a JSON object; a mismatched cast throws, and
		// load turns that into null.
		return read((Class<?>) type, (JSONObject) value, root);
	}
}
