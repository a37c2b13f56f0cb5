package com.dorrinia.lib.json.api.client;

/**
 * The KApiClient is the main class of the library. It manages the RPC communication
 * with Dorrinia Web Administration.
 *
 */
public abstract class KApiClient
{
	private KJsonRpcSession session;
	private KJsonRpcClient client;
	private KFileUploader fileUploader;
	
	public KApiClient( )
	{
		session = new KJsonRpcSession( );
		client = new KJsonRpcClient( session );
		fileUploader = new KFileUploader( session );
	}

	/**
	 * Log in.
	 */
	public abstract void login( String hostname, String username, String password );
	
	/**
	 * Log out.
	 */
	public abstract void logout( );
	
	/**
	 * Get API object for the remote calls.
	 */
	public <T extends KApiInterface> T getApi( Class<T> clazz )
	{
		return client.getProxy( clazz );
	}
	
	public KJsonRpcSession getSession( )
	{
		return session;
	}
	
	public KJsonRpcClient getClient()
	{
		return client;
	}
	
	public KFileUploader getFileUploader( )
	{
		return fileUploader;
	}
}
