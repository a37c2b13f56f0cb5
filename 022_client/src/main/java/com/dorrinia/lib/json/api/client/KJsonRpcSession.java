/*
 * Holds the connection state shared by the RPC client and the file uploader: the base URL built
 * from hostname and apiPath, and the cookie and token that authenticate later calls.
 * sendAndReceive posts one JSON-RPC message, adds the Cookie and X-Token headers unless the call
 * is a login or is annotated as needing no authentication, and returns the parsed response. After
 * a successful login it captures the Set-Cookie headers and the token; after a successful logout
 * it clears both. While checkToken is on, a login must therefore succeed before any authenticated
 * call is sent.
 */
package com.dorrinia.lib.json.api.client;

import com.dorrinia.lib.json.api.client.KAuthentication.AuthenticationMode;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.jabsorb.client.ClientError;
import org.json.JSONObject;

public class KJsonRpcSession
{
	private String hostname;
	private String apiPath = "/admin/api/jsonrpc/";
	private String cookie;
	private String token;	
	/**
	 * When true, an authenticated call made while no token is known fails before anything is sent.
	 */
	private boolean checkToken = true;
	/**
	 * These two flags switch login and logout detection from the method name to the KLoginMethod
	 * and KLogoutMethod annotations.
	 */
	private boolean loginWithAnnotation;
	private boolean logoutWithAnnotation;

	protected KJsonRpcSession( )
	{
		initSsl( );
	}
	  
	/**
	 * Turns off SSL certificate checking. It should be avoided in general.
	 */
	private void initSsl( )
	{
		try
		{
			// Create all-trusting host name verifier
			HttpsURLConnection.setDefaultHostnameVerifier( new HostnameVerifier( )
			{
				public boolean verify( String string, SSLSession ssls )
				{
					return true;
				}
			} );

			// Create a trust manager that does not validate certificate chains
			TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager( )
			{
				public X509Certificate[] getAcceptedIssuers( ) { return null; }
				public void checkClientTrusted( X509Certificate[] certs, String authType ) { }
				public void checkServerTrusted( X509Certificate[] certs, String authType ) { }
			}};

			// Install the all-trusting trust manager
			SSLContext sc = SSLContext.getInstance( "SSL" );
			sc.init( null, trustAllCerts, new SecureRandom( ) );
			HttpsURLConnection.setDefaultSSLSocketFactory( sc.getSocketFactory( ) );
		}
		catch( Exception e )
		{
			throw new IllegalStateException( e );
		}
	}
	
	/**
	 * Returns full URL for API.
	 */
	public String getUrl( )
	{
		return hostname + apiPath;
	}

	/**
	 * Set the server hostname including 'https://' eg. https://localhost:4081.
	 */
	public void setHostname( String hostname )
	{
		this.hostname = hostname;
	}
	
	/**
	 * Returns the hostname previously set by <code>setHostname</code> method.
	 */
	public String getHostname( )
	{
		return hostname;
	}
	
	/**
	 * Returns the apiPath previously set by <code>setApiPath</code> method.
	 */
	public String getApiPath( )
	{
		return apiPath;
	}
	
	/**
	 * Set the apiPath eg. /admin/api/jsonrpc/ .
	 */
	public void setApiPath( String apiPath )
	{
		this.apiPath = apiPath;
	}
	  
	/**
	 * Check if the login method is being invoked. Login requests are sent without authentication headers.
	 */
	private boolean isLoginMethod( Method method )
	{
		// A request with no interface method behind it is never treated as login or logout, so it
		// takes the authenticated path.
		if ( method == null )
			return false;
		
		if ( loginWithAnnotation )
			return method.isAnnotationPresent( KLoginMethod.class );
		else
		{
			String methodName = method.getName( );
			return (methodName.equals( "login" ));
		}
	}

	/**
	 * Check if the logout method is being invoked. In this case we need to clear appropriate information.
	 */
	private boolean isLogoutMethod( Method method )
	{
		if ( method == null )
			return false;
		
		if ( logoutWithAnnotation )
			return method.isAnnotationPresent( KLogoutMethod.class );
		else
		{
			String methodName = method.getName( );
			return (methodName.equals( "logout" ));
		}
	}
	
	public String getCookie( )
	{
		return cookie;
	}
	
	/**
	 * With setToken, this lets a caller restore an existing session without calling login.
	 */
	public void setCookie( String cokie )
	{
		this.cookie = cokie;
	}
	
	public String getToken( )
	{
		return token;
	}
	
	public void setToken( String token )
	{
		this.token = token;
	}
	  
	public void setCheckToken( boolean checkToken )
	{
		this.checkToken = checkToken;
	}

	public boolean isCheckToken( )
	{
		return checkToken;
	}
	
	public JSONObject sendAndReceive( JSONObject message, Method method )
	{
		HttpURLConnection con = null;
		InputStream in = null;
		OutputStream out = null;
		
		try
		{
			// create request
			URL url = new URL( getUrl() );		
			con = (HttpURLConnection)url.openConnection( );
			con.setAllowUserInteraction( false );
			con.setDefaultUseCaches( false );
			con.setDoInput( true );
			con.setDoOutput( true );
			con.setUseCaches( false );
			con.setInstanceFollowRedirects( true );
			con.setRequestMethod( "POST" );
			con.setRequestProperty( "Content-Type", "application/json-rpc; charset=UTF-8" );
			con.setRequestProperty( "Accept", "application/json-rpc" );
			con.setRequestProperty( "X-Requested-With", "XMLHttpRequest" );
			
			// A method without the annotation is treated as requiring authentication.
			AuthenticationMode authenticationMode = AuthenticationMode.AUTHENTICATION_REQUIRED;
			if ( method != null && method.isAnnotationPresent( KAuthentication.class ) )
			{
				authenticationMode = method.getAnnotation( KAuthentication.class ).value();
			}
			
			// Login requests never carry the cookie or token, even when the login method has no
			// KAuthentication annotation.
			if ( !isLoginMethod( method ) && authenticationMode == AuthenticationMode.AUTHENTICATION_REQUIRED )
			{
				// The check runs before connect, so no request reaches the server without a token.
				if( checkToken && ( token == null ) )
				{
					throw new IllegalStateException( "No token is set. Use login first." );
				}
				
				if( cookie != null )
				{
					con.setRequestProperty( "Cookie", cookie );
				}
				
				if( token != null )
				{
					con.setRequestProperty( "X-Token", token );
				}
			}
			con.connect( );

			// write request body
			out = con.getOutputStream( );
			// The body is always encoded as UTF-8, matching the charset in the Content-Type
			// header.
			out.write( message.toString( ).getBytes( "UTF-8" ) );
			out.flush( );

			// obtain answer
			int responseCode = con.getResponseCode( );
			// The error body is read on a best-effort basis; if reading fails, the message part of
			// the ClientError stays empty.
			if( responseCode != 200 )
			{
				String msg = "";
				try
				{
					in = con.getErrorStream( );
					msg = KStreamUtil.readToString( in );
				}
				catch( Exception e ) {}
				
				throw new ClientError( String.format( "HTTP_ERROR_%d: %s", responseCode, msg ) );
			}

			// read response JSON
			in = con.getInputStream( );
			JSONObject response = new JSONObject( KStreamUtil.readToString( in ) );
			
			JSONObject ret = processLogInOut( message, response, con, method );
			return ret;
		}
		catch( RuntimeException e )
		{
			// Runtime exceptions, including the ClientError and IllegalStateException thrown
			// above, pass through unwrapped; only checked exceptions are wrapped in ClientError.
			throw e;
		}
		catch( Exception e )
		{
			throw new ClientError( e );
		}
		finally
		{
			// The connection is disconnected and both streams are closed on every path, including
			// errors.
			if ( con != null )
				con.disconnect( );
			KStreamUtil.closeNoThrow( in );
			KStreamUtil.closeNoThrow( out );
		}
	}

	private JSONObject processLogInOut( JSONObject message, JSONObject response, 
			HttpURLConnection con, Method method ) throws Exception
	{
		// check for login/logout method to manage sessionData
		if ( isLoginMethod( method ) )
		{
			// Only a response that contains a result changes state, so a failed login keeps the
			// previous cookie and token.
			if ( response.has( "result" ) )
			{
				// store cookie
				cookie = null;
				// Index 0 is the status line in HttpURLConnection, so the scan starts at 1 and
				// runs until the first null key; several Set-Cookie values such as "a=1; Path=/"
				// and "b=2" are joined as "a=1; Path=/;b=2".
				for( int i = 1; ; i++ )
				{
					String key = con.getHeaderFieldKey( i );
					
					if ( key != null && key.equalsIgnoreCase( "Set-Cookie" ) )
						if ( cookie == null )
							cookie = con.getHeaderField( i );
						else
							cookie += ";" + con.getHeaderField( i );
					
					if( key == null )
						break;
				}
				
				// store token
				JSONObject result = response.getJSONObject( "result" );
				
				// test whether token is in answer
				if ( result.has( "token" ) )
					token = result.getString( "token" );
				else
				{
					// we need to build mock response 
					// fill the token to result of returned response 
					result.put( "token", token );
					// When the server sends no token, the current token is written into the result
					// and the response is rebuilt as just {"result": ...}, so other top-level
					// fields such as id and jsonrpc are not returned.
					JSONObject newResult = new JSONObject( );
					newResult.put( "result", result );
					response = newResult;
				}
			}
		}
		else
		{
			// check for logout
			if ( isLogoutMethod( method ) && response.has( "result" ) )
			{
				// After this, every authenticated call fails the token check until the next login,
				// as long as checkToken is on.
				cookie = null;
				token = null;
			}
		}
		
		return response;
	}
	
	public boolean isLoginWithAnnotation( )
	{
		return loginWithAnnotation;
	}

	public void setLoginWithAnnotation( boolean loginWithAnnotation )
	{
		this.loginWithAnnotation = loginWithAnnotation;
	}

	public boolean isLogoutWithAnnotation( )
	{
		return logoutWithAnnotation;
	}

	public void setLogoutWithAnnotation( boolean logoutWithAnnotation )
	{
		this.logoutWithAnnotation = logoutWithAnnotation;
	}
}
