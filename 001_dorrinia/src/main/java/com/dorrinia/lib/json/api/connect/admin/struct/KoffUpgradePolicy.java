/*
 * Declares six constants in a plain enum with no fields or methods.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum KoffUpgradePolicy {
    KoffUPolicyAskVoluntary,
    KoffUPolicyAskRequired,
    KoffUPolicyAlwaysSilent,
    KoffUPolicyOnStartSilent,
    KoffUPolicyOnlyIfNecessaryAsk,
    KoffUPolicyOnlyIfNecessarySilent,
}
