/*
 * Names the kinds of software build, from Alpha pre-release through Rc and Final to Patch.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

public enum BuildType
{
    Alpha,
    Beta,
    Rc,
    Final,
    Patch,
}
