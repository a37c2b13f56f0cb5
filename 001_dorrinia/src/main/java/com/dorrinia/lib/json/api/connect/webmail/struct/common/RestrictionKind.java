package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Lists kinds of restriction, from a regex or a byte length to forbidden name, prefix, suffix and
 * character lists.
 */
public enum RestrictionKind {
    Regex,
    ByteLength,
    ForbiddenNameList,
    ForbiddenPrefixList,
    ForbiddenSuffixList,
    ForbiddenCharacterList
}
