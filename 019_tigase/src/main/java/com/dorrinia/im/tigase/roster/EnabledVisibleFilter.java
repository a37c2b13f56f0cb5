/*
 * Store filter that admits a user only when status and visible are both true.
 */
package com.dorrinia.im.tigase.roster;

import com.dorrinia.im.tigase.user.XmppUsersStore;

public class EnabledVisibleFilter implements XmppUsersStore.Filter
{
    @Override
    public boolean pass( boolean status, boolean visible )
    {
        return status && visible;
    }
}
