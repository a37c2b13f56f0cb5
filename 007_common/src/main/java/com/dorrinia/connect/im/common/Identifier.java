/*
 * Wraps a string as a case-insensitive key: the constructor keeps the input and its lower-cased
 * form, equality, hashing, ordering and toString all use the lower-cased form, and original()
 * returns the input unchanged.
 */
package com.dorrinia.connect.im.common;

import java.util.Objects;

public class Identifier implements Comparable<Identifier> {
	
	public static Identifier of(String string){
		return new Identifier(string);
	}
	
	public static String normalize(String str){
		// Uses the JVM's default locale, so the result can vary with that setting.
		return str.toLowerCase();
	}
	
	private final String original;
	private final String normalized;
	
	public Identifier(String string){
		this.original = string;
		this.normalized = normalize(string);
	}
	
	public Identifier(Identifier identifier){
		this.original = identifier.original;
		this.normalized = identifier.normalized;
	}

	public String original(){
		return original;
	}
	
	@Override
	public int hashCode() {
		int hash = 7;
		hash = 47 * hash + Objects.hashCode(this.normalized);
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match, so subclass instances never equal plain Identifiers.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Identifier other = (Identifier) obj;
		return Objects.equals(this.normalized, other.normalized);
	}

	@Override
	public String toString(){
		return normalized;
	}

	@Override
	public int compareTo(Identifier o) {
		if (this == o) {
			return 0;
		}
		
		// A null argument sorts before any Identifier.
		if (o == null) {
			return 1;
		}
		
		if (this.normalized == null) {
			return o.normalized == null ? 0 : -1;
		}
		return this.normalized.compareTo(o.normalized);
	}
}
