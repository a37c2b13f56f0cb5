/*
 * Exposes a String through UnitedString, forwarding each call unchanged so code such as
 * findEmailAddress can search plain strings.
 */
package com.dorrinia.kms.fulltext.shared;

public class StringAdapter implements UnitedString {
	private String str;
	public StringAdapter(String str) {
		this.str = str;
	}
	public char charAt(int index) {
		return str.charAt(index);
	}

	public int indexOf(String str) {
		return this.str.indexOf(str);
	}

	public int indexOf(String str, int fromIndex) {
		return this.str.indexOf(str, fromIndex);
	}
	
	public int indexOf(char ch) {
		return str.indexOf(ch);
	}

	public int indexOf(char ch, int fromIndex) {
		return str.indexOf(ch, fromIndex);
	}

	public int length() {
		return str.length();
	}
}
