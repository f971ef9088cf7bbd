package com.zalravik.Storage.Database.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One row: its values by column name.
 */
public class DatabaseObject implements DatabaseSerializable {

	private Map<String, Object> values = new LinkedHashMap<>();

	public DatabaseObject put(String key, Object value) {
		values.put(key, value);
		return this;
	}

	public String getString(String key) {
		// A missing column gives null; a value that is no string throws ClassCastException.
		return (String) values.get(key);
	}

	/**
	 * Any number the database gave (an SQLite REAL, a MySQL DOUBLE) as a double.
	 */
	public double getDouble(String key) {
		// A missing or NULL value throws NullPointerException.
		return ((Number) values.get(key)).doubleValue();
	}

	@Override
	public Map<String, Object> serialize() {
		// The live map, so columns are inserted in the order their values were put.
		return values;
	}

}
