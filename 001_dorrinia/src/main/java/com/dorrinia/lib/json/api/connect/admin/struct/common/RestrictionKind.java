package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * RestrictionKind
 *
 */
public enum RestrictionKind {

    /** contains the field a vaild regular expression */
    Regex,
    /** contains the field a valid number of bytes range */
    ByteLength,
    /**
     * Declaration order fixes ordinal(): Regex is 0, ForbiddenNameList 2 and
     * ForbiddenCharacterList 5.
     */
    ForbiddenNameList,
    ForbiddenPrefixList,
    ForbiddenSuffixList,
    /** forbidden chars list */
    ForbiddenCharacterList

}
