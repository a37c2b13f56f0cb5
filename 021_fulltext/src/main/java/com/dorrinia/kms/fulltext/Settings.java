/*
 * Typed settings store keeping string values and integer values in two EnumMaps keyed by the enum
 * constants; get returns null for any key never set. The three-argument integer setter parses text
 * and falls back to a default.
 */
package com.dorrinia.kms.fulltext;

import java.util.EnumMap;

public class Settings {

	public static enum StringType {
		StorePath;
	}
	
	private EnumMap<StringType, String> stringValues = new EnumMap<StringType, String>(StringType.class);
	
	public String get(StringType type) {
		return stringValues.get(type);
	}
	
	public void set(StringType type, String value) {
		stringValues.put(type, value);
	}
	
	public static enum IntegerType {
		IndexerCacheSize,
		SearcherCacheSize,
		IndexMergeFactor;
	}

	private EnumMap<IntegerType, Integer> integerValues = new EnumMap<IntegerType, Integer>(IntegerType.class);
	
	public Integer get(IntegerType type) {
		return integerValues.get(type);
	}
	
	public void set(IntegerType type, Integer value) {
		integerValues.put(type, value);
	}
	
	/**
	 * Example: set(IndexMergeFactor, "abc", 10) stores 10, and a null value also stores 10; the
	 * default may itself be null, which is then stored.
	 */
	public void set(IntegerType type, String value, Integer defaultValue) {
		Integer val = defaultValue;
		if (value != null) {
			try {
				val = Integer.parseInt(value);
			} catch (NumberFormatException ex) {
				// Ignore, the default value will be used.
			}
		}
		integerValues.put(type, val);
	}
}
