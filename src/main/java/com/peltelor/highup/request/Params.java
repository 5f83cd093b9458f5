/*
 * Collects request fields into a JSONObject and returns either the object itself or its encrypted
 * string form.
 */
package com.peltelor.highup.request;

import com.peltelor.highup.utils.Encryption;

import org.json.JSONException;
import org.json.JSONObject;

public class Params {
	private JSONObject jsonObject;

	public Params() {
		jsonObject = new JSONObject();
	}

	public Params put(String key, Object value) {
		// A JSONException is only printed, so a rejected value is left out and the chain
		// continues.
		try {
			jsonObject.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	public JSONObject getJson() {
		return jsonObject;
	}

	public String getParams() {
		// If encryption throws, the empty string is returned and the error is only printed.
		String p = "";
		try {
			p = Encryption.encrypt(jsonObject.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return p;
	}
}
