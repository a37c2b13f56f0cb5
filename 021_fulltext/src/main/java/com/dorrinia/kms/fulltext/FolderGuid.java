/*
 * Folder identifier that is lowercased for case-insensitive stores, so folder ids differing only
 * in case compare equal.
 */
package com.dorrinia.kms.fulltext;

public class FolderGuid extends Guid {
	
	public static boolean empty( FolderGuid guid ) {
		return guid == null || guid.empty();
	}

	public static FolderGuid create( String guid,
			StoreFeatures.CASE storeCase ) {
		if ( guid != null && storeCase == StoreFeatures.CASE.INSENSITIVE )
			return new FolderGuid( guid.toLowerCase() );
		return new FolderGuid( guid );
	}
	
	private FolderGuid( String guid ) {
		super( guid );
	}
}
