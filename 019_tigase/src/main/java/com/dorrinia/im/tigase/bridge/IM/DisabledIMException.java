/*
 * Checked exception with no fields or message; only its type carries meaning.
 */
package com.dorrinia.im.tigase.bridge.IM;

public class DisabledIMException  extends Exception
{

}
