/*
 * Parses the JSON string given to the constructor into a map from Double keys to Integer values
 * with Gson, using a TypeToken to carry the generic map type.
 */
package net.lantemex.android.champoffline;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ReadJSON {
	private Gson gson;
	private String data;
	private Type type;
	private HashMap<Double, Integer> hashmap;

	public ReadJSON(String data) {
		type = new TypeToken<HashMap<Double, Integer>>() {
		}.getType();

		gson = new Gson();
		hashmap = new HashMap<Double, Integer>();
		this.data = data;
	}

	public HashMap<Double, Integer> getRandomData() {
		// Each call parses the same string again and replaces the field, so the empty map made in
		// the constructor is discarded.
		hashmap = gson.fromJson(data, type);
		return hashmap;
	}
}
