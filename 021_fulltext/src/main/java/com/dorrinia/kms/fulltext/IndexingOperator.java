/*
 * Defines the operations an indexing driver offers for requesting data, taking in users, changes
 * and items, reindexing and disk space.
 */
package com.dorrinia.kms.fulltext;

import java.util.List;

public interface IndexingOperator {

	void sendNextRequest();
	
	void setUsers( List< UserIdentity > users );

	void addChanges( List< Change > changes );
	
	void addItems( List< EmailMessage > items );

	void reindex( List< UserIdentity > users );
	
	void setFreeSpaceAvailable( boolean freeSpaceAvailable );

}
