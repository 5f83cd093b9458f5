/*
 * Builds the shared request parameter map, seeding platform, device id, version and session
 * passkey from HUApp; callers chain put for extra fields and read the map with getParams.
 */
package com.peltelor.highup.request;

import com.peltelor.highup.HUApp;

import java.util.HashMap;
import java.util.Map;

public class MapPrams {
	private Map<String, Object> map;

	public MapPrams() {
		map = new HashMap<>();
		map.put("customerid", HUApp.getCustId());
		map.put("platform", "android");
		// The passkey is read from the stored bean only when a customer id is set; an id of 0
		// sends an empty passkey.
		String passkey = HUApp.getCustId() == 0 ? "" : HUApp.getMBean().getPasskey();
		map.put("deviceid", HUApp.getDevice());
		map.put("passkey", passkey);
		map.put("version", HUApp.getVERSION());
	}

	/**
	 * The int argument is not read; this form differs only by leaving out customerid.
	 */
	public MapPrams(int type) {
		map = new HashMap<>();
		String passkey = HUApp.getCustId() == 0 ? "" : HUApp.getMBean().getPasskey();
		map.put("platform", "android");
		map.put("deviceid", HUApp.getDevice());
		map.put("passkey", passkey);
		map.put("version", HUApp.getVERSION());
	}

	public MapPrams put(String key, Object object) {
		map.put(key, object);
		return this;
	}

	public Map<String, Object> getParams() {
		return map;
	}
}
