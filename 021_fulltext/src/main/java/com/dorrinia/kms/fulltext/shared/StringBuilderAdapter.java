/*
 * Exposes a StringBuilder through UnitedString by keeping the reference, so searches see its
 * current contents.
 */
package com.dorrinia.kms.fulltext.shared;

public class StringBuilderAdapter implements UnitedString {
	private StringBuilder str;

	public StringBuilderAdapter(StringBuilder str) {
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

	/**
	 * StringBuilder has no char overload of indexOf, so the char is turned into a one-character
	 * string.
	 */
	public int indexOf(char ch) {
		return str.indexOf(ch+"");
	}

	public int indexOf(char ch, int fromIndex) {
		return str.indexOf(ch+"", fromIndex);
	}
	
	public int length() {
		return str.length();
	}
}
