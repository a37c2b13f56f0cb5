/*
 * Six restriction kinds: Regex, ByteLength and four forbidden-list variants.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public enum RestrictionKind {
    
     Regex, ByteLength, ForbiddenNameList, ForbiddenPrefixList, ForbiddenSuffixList, ForbiddenCharacterList;

}
