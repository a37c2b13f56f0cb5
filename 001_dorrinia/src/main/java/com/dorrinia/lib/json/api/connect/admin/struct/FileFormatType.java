/*
 * Two fixed constants naming file formats: XML, then CSV.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum FileFormatType {
	
	TypeXml,
	TypeCsv;

}
