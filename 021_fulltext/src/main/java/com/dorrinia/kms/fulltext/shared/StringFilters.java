package com.dorrinia.kms.fulltext.shared;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Class that contains string tokenizers and filters used during indexing. */
public class StringFilters {
	private static boolean java16 = false;
	private static Class normalizerClass = null;
	private static Method decomposeMethod;
	private static Object conversionParam;

	static {
		Field field;
		Class localNormalizerClass;

		// internal sun.text normalizer
		try {
			localNormalizerClass = Class.forName("sun.text.Normalizer");

			decomposeMethod = localNormalizerClass.getDeclaredMethod("decompose", new Class[] { String.class, Boolean.TYPE, Integer.TYPE });
			
			normalizerClass = localNormalizerClass;
			java16 = false;
		} catch (Exception e) {
		}

		// java 1.6
		if(normalizerClass == null){
			try {
				localNormalizerClass = Class.forName("java.text.Normalizer");
				Class normalizerFormClass = Class.forName("java.text.Normalizer$Form");	

				field = normalizerFormClass.getDeclaredField("NFD");
				conversionParam = field.get(normalizerFormClass);

				decomposeMethod = localNormalizerClass.getMethod("normalize", new Class[] { CharSequence.class, normalizerFormClass  });
				
				normalizerClass = localNormalizerClass;
				java16 = true;
			} catch (Exception e) {
			}
		}		
	}

	/**
	 * Replaces, in place, every char that is not a letter or digit with a space. An apostrophe
	 * survives only between two letters or digits. "it's-ok!" becomes "it's ok ", and the length
	 * is unchanged.
	 */
	public static void finalIndexFilter(StringBuilder sb) {
                boolean wasApp = false;
                for(int i = 0; i < sb.length(); ++i){
                    char ch = sb.charAt(i);
					
                    if (!Character.isLetterOrDigit(ch)) {
                        if (wasApp) {
                            sb.setCharAt(i - 1, ' ');
                            sb.setCharAt(i, ' ');
                            wasApp = false;
                        } else {
                            if (ch == '\'') {
                                if (i > 0 && sb.charAt(i - 1) == ' '){
                                    sb.setCharAt(i - 1, ' ');
                                    sb.setCharAt(i, ' ');
                                }
                                if (i == 0) sb.setCharAt(i, ' ');
                                else wasApp = true;
                            } else {
								sb.setCharAt(i, ' ');
							}
						}
                    } else {
						wasApp = false;
					}
                }

				// An apostrophe at the very end is blanked here.
				if (wasApp) 
					sb.setCharAt(sb.length() - 1, ' ');		
	}
	
	/**
	 * Trims whitespace in place. "   " becomes "": end stops at 0, and the second delete clamps
	 * its end to the shorter length.
	 */
	public static void leftRightTrim(StringBuilder sb){
		int start;
		for(start = 0; start < sb.length(); ++start){
			char ch = sb.charAt(start);
			if(!Character.isWhitespace(ch)){
				break;
			}
		}
		int end;
		for(end = sb.length()-1; end > 0; --end){
			char ch = sb.charAt(end);
			if(!Character.isWhitespace(ch)){
				break;
			}
		}
		// The tail is deleted first so that start still indexes the original head.
		sb.delete(end+1, sb.length());
		sb.delete(0, start);
	}
	
	/** 
	  * This method removes orthographic signs from string.
	  * @param	unprocessedStr is string to be processed
	  * @return result string without orthographic signs
	  */
	public static String removeAccents(String unprocessedStr){
		// Returns null when no normalizer was found or the call fails; callers must handle null.
		if(normalizerClass == null)
			return null;

		String normalizedStr; 

		try {
			if(java16){
				normalizedStr = (String) decomposeMethod.invoke(normalizerClass, new Object[]{unprocessedStr, conversionParam});
			} else {
				normalizedStr = (String) decomposeMethod.invoke(normalizerClass, new Object[]{unprocessedStr, false, 0});
			}
			// After decomposition, accents are separate combining marks, so "é" becomes "e".
			return normalizedStr.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
		} catch (Exception e) {
			return null;
		}	
	}	

	/** characters that valid mostly in local part of email (can be at the begin of domain part) */	 
	private static final String OTHER_LOCAL_PART_CHARS = ".!#$%&'*+-/=?^_`{|}~";

	/**
	 * ASCII only; non-ASCII letters never count as domain characters.
	 */
	public static boolean isDomainChar(char ch) 
	{
		return 	(ch >= 'a' && ch <= 'z') ||
				(ch >= 'A' && ch <= 'Z') ||
				(ch >= '0' && ch <= '9') ||
				ch == '.' || ch == '-';
	}

	public static boolean isMailAddressLocalPartChar(char ch) {
		if((ch >= 'a' && ch <= 'z') ||
				(ch >= 'A' && ch <= 'Z') ||
				(ch >= '0' && ch <= '9')) {
			return true;
		}
		return (OTHER_LOCAL_PART_CHARS.indexOf(ch) != -1);
	}

	public static boolean isMailAddressChar(char ch) {
		return isDomainChar(ch) || isMailAddressLocalPartChar(ch);
	}

	/** 
	 * Finds valid email address in the string, starting from specified position.
	 * 
	 * @param str is a string to be processed
	 * @param startFrom is position to start searching at
	 * @return int array [0]-begining of the address, [1]-end of the address, [2]-position of the '@' character; null if the address was not found
	 */
	public static int[] findEmailAddress(UnitedString str, int startFrom) {
		int posStart;
		int pos = startFrom;
		int posEnd;

		if (pos >= str.length())
			return null;

		//find email address
		while ((pos = str.indexOf('@', pos)) != -1) {
			posEnd = pos + 1;
			// check domain part
			boolean f = false;
			// f is true when the previous char was not a dot, so a dot right after '@' or a second
			// consecutive dot stops the scan.
			for(; posEnd < str.length() && isDomainChar(str.charAt(posEnd)); ++posEnd) {
				if (str.charAt(posEnd) != '.'){
					f = true;
				} else {
					if (f) // '.' not allowed as first domain char
						f = false;
					else // '.' not allowed as second or more consecutive 
						break;
				}
			}
			// totally invalid domain part found, continue after it
			if (posEnd == pos + 1 || posEnd - pos > 253) {
				pos = posEnd;
				continue;
			}
			// cut trailing dots
			for (; str.charAt(posEnd - 1) == '.'; --posEnd);
			// check local part
			for (posStart = pos - 1; posStart > 0 && isMailAddressLocalPartChar(str.charAt(posStart));)
				--posStart;
			// posStart is -1 only when '@' is at index 0. It then becomes 0, which gives an empty
			// local part.
			if (posStart < 0 || !isMailAddressLocalPartChar(str.charAt(posStart)))
				++posStart;
			// totally invalid local part found, continue after the domain part
			if (pos == posStart || pos - posStart > 64) {
				pos = posEnd;
				continue;
			}
			return new int[]{posStart, posEnd, pos};
		}
		return null;
	}
}
