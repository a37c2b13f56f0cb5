/*
 * Named schema versions for the presence tables; SchemaUpgrade records V_1_0.
 */
package com.dorrinia.connect.im.presence.impl.db;

import com.dorrinia.connect.im.storage.Version;

public class SchemaVersions {
  public final static Version V_1_0 = Version.create(1, 0);
  public final static Version V_1_1 = Version.create(1, 1);
}
