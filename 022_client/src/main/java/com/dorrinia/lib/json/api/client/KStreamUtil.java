/*
 * Small stream helpers: one reads an entire stream as UTF-8 text, and the other closes a stream
 * while ignoring null and close errors.
 */
package com.dorrinia.lib.json.api.client;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class KStreamUtil
{
	public static String readToString( InputStream in )
	{
		StringBuilder buffer = new StringBuilder( );
		try
		{
			Reader reader = new BufferedReader( new InputStreamReader( in, "UTF-8" ) );
			char[] buf = new char[1000];
			// n starts at 0, so the first pass appends nothing, and the loop stops when read
			// returns -1 at the end of the stream; the stream itself is left open.
			for( int n = 0; n >= 0; n = reader.read( buf ) )
			{
				buffer.append( buf, 0, n );
			}
		}
		catch( Exception e )
		{
			throw new RuntimeException( e );
		}
		return buffer.toString( );
	}
	
	public static void closeNoThrow( Closeable stream )
	{
		if( stream == null )
		{
			return;
		}
		try
		{
			stream.close( );
		}
		catch( IOException e ) { }
	}
}
