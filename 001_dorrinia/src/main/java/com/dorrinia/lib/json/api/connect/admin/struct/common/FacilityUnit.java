/*
 * Lists 24 syslog-style facilities, kernel through Local7, with two security and two clock-daemon
 * entries. Declaration order gives ordinals 0 to 23 in the same order as the standard syslog
 * facility codes, so inserting or reordering constants shifts every later ordinal.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

public enum FacilityUnit
{
    FacilityKernel,
    FacilityUserLevel,
    FacilityMailSystem,
    FacilitySystemDaemons,
    FacilitySecurity1,
    FacilityInternal,
    FacilityLinePrinter,
    FacilityNetworkNews,
    FacilityUucpSubsystem,
    FacilityClockDaemon1,
    FacilitySecurity2,
    FacilityFtpDaemon,
    FacilityNtpSubsystem,
    FacilityLogAudit,
    FacilityLogAlert,
    FacilityClockDaemon2,
    FacilityLocal0,
    FacilityLocal1,
    FacilityLocal2,
    FacilityLocal3,
    FacilityLocal4,
    FacilityLocal5,
    FacilityLocal6,
    FacilityLocal7,
}
