package com.dorrinia.lib.json.api.client;

import com.dorrinia.lib.json.api.client.serializer.KArraySerializer;
import com.dorrinia.lib.json.api.client.serializer.KBeanSerializer;
import com.dorrinia.lib.json.api.client.serializer.KEnumSerializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.jabsorb.JSONSerializer;
import org.jabsorb.client.ClientError;
import org.jabsorb.client.ErrorResponse;
import org.jabsorb.serializer.SerializerState;
import org.jabsorb.serializer.impl.BooleanSerializer;
import org.jabsorb.serializer.impl.DateSerializer;
import org.jabsorb.serializer.impl.NumberSerializer;
import org.jabsorb.serializer.impl.PrimitiveSerializer;
import org.jabsorb.serializer.impl.RawJSONObjectSerializer;
import org.jabsorb.serializer.impl.StringSerializer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KJsonRpcClient implements InvocationHandler
{
	private final static String JSON_RPC_VERSION = "2.0";
	
	private final Logger logger = LoggerFactory.getLogger( KJsonRpcClient.class );
	private JSONSerializer serializer = new JSONSerializer( );
	private KJsonRpcSession session;
	private boolean parametersInArray;
	
	protected KJsonRpcClient( KJsonRpcSession session )
	{
		this.session = session;
		
		if( session == null )
		{
			throw new IllegalArgumentException( "Session is not initialized." );
		}

		try
		{
			// Register default serializers
			serializer.registerSerializer( new DateSerializer( ) );
			serializer.registerSerializer( new StringSerializer( ) );
			serializer.registerSerializer( new NumberSerializer( ) );
			serializer.registerSerializer( new BooleanSerializer( ) );
			serializer.registerSerializer( new PrimitiveSerializer( ) );
			serializer.registerSerializer( new RawJSONObjectSerializer( ) );
			// library-specific serializers for beans, arrays and enums
			serializer.registerSerializer( new KBeanSerializer( ) );
			serializer.registerSerializer( new KArraySerializer( ) );
			serializer.registerSerializer( new KEnumSerializer( ) );
			
			serializer.setMarshallClassHints( false );
			serializer.setMarshallNullAttributes( false );			

			// do not process duplicatives when sending data to the server
			serializer.setFixupCircRefs( false );
			serializer.setFixupDuplicatePrimitives( false );
			serializer.setFixupDuplicates( false );
		}
		catch( Exception e )
		{
			throw new ClientError( e );
		}
	}
	
	/**
	 * Returns a proxy class to be used for remote method calls.
	 * 
	 * @param clazz Class that defined all necessary interface methods.
	 * @return Proxy class
	 */
	public <T> T getProxy( Class<T> clazz )
	{
		Object result = Proxy.newProxyInstance( clazz.getClassLoader(), new Class<?>[] { clazz }, this );
		return clazz.cast( result );
	}

	/**
	 * This is the method being called whenever a proxy method is invoked.
	 */
	public Object invoke( Object proxyObj, Method method, Object[] args ) throws Throwable
	{
		String methodName = method.getName( );

		/*
		 * Handle any Object methods ourself
		 */
		if( methodName.equals( "hashCode" ) )
		{
			return new Integer( System.identityHashCode( proxyObj ) );
		}
		else if( methodName.equals( "equals" ) )
		{
			return ( ( proxyObj == args[0] ) ? Boolean.TRUE : Boolean.FALSE );
		}
		else if( methodName.equals( "toString" ) )
		{
			return proxyObj.getClass( ).getName( ) + '@' + Integer.toHexString( proxyObj.hashCode( ) );
		}
		
		return invokeImpl( method, args );
	}
	
	/**
	 * The method sending a JSON RPC request to the server to perform the appropriate method.
	 */
	private Object invokeImpl( Method method, Object[] args ) throws Throwable
	{
		// create a JSON RPC message
		JSONObject message = new JSONObject( );
		String methodTag = method.getDeclaringClass( ).getSimpleName( ) + "." + method.getName( );
		message.put( "method", methodTag );
		
		if( parametersInArray )
		{
			if ( args != null )
			{
				// put parameters to an array
				SerializerState state = new SerializerState( );
				JSONArray params = (JSONArray)serializer.marshall( state, null, args, "params" );
				message.put( "params", params );
			}
			else
				message.put( "params", new JSONArray( ) );
		}
		else
		{
			if ( args != null )
			{
				JSONObject params = new JSONObject( );
				List<String> paramNames = lookupParameterNames( method );
				if ( paramNames.size( ) == args.length )
				{
					SerializerState state = new SerializerState( );
					for ( int i = 0; i < paramNames.size( ); i++ )
					{
						Object value = serializer.marshall( state, null, args[i], "result" );
						if ( !value.equals( null ) )
							params.put( paramNames.get( i ), value );
					}
				}
				else
					throw new IllegalStateException( "Some parameter has no name annotation." );
				
				message.put( "params", params );
			}
			else
				message.put( "params", new JSONObject( ) );
		}
		message.put( "jsonrpc", JSON_RPC_VERSION );
		message.put( "id", getId( ) );
		
		// process query
		Object rawResult = processJsonRequest( message, method );

		// process response
		Class<?> returnType = method.getReturnType( );
		if( returnType.equals( void.class ) )
		{
			return null;
		}
		else
		{
			return serializer.unmarshall( new SerializerState( ), returnType, rawResult );
		}
	}
	
	/**
	 * Sends the JSON RPC message to the server and returns the result part of the response.
	 */
	public Object processJsonRequest( JSONObject message, Method method ) throws JSONException
	{
		logger.debug( "JSON Query:\n" + message.toString( ) );
		
		// send & receive query
		JSONObject responseMessage = session.sendAndReceive( message, method );

		logger.debug( "JSON Response:\n" + responseMessage );
		
		if ( !responseMessage.has( "result" ) )
		{
			// check for error
			processException( responseMessage );
		}

		// get the result JSONObject or JSONArray
		Object rawResult = responseMessage.get( "result" );

		// error if the result is null
		if ( rawResult == null )
		{
			// check for error
			processException( responseMessage );
		}
		
		return rawResult;
	}
	
	/**
	 * Checks error codes and fill-in appropriate exception fields.
	 */
	private void processException( JSONObject responseMessage )
		throws JSONException
	{
		// error if no result
		JSONObject error = responseMessage.optJSONObject( "error" );
		
		// extract the error fields
		Integer code = null;
		String msg = null;
		String trace = null;
		if ( error != null )
		{
			code = new Integer(  error.has( "code" ) ? error.getInt( "code" ) : 0 );
			msg = error.has( "message" ) ? error.getString( "message" ) : null;
			if ( msg == null )
			{
				msg = error.has( "msg" ) ? error.getString( "msg" ) : null;
			}
			
			// replace the string parameters
			if ( error.has( "data" ) )
			{
				JSONObject data = error.getJSONObject( "data" );
				if ( data.has( "messageParameters" ) && !data.isNull( "messageParameters" ) )
				{
					JSONObject messageParameters = data.getJSONObject( "messageParameters" );
					if ( msg != null && messageParameters.has( "positionalParameters" ) )
					{
						JSONArray positionalParameters = messageParameters.getJSONArray( "positionalParameters" );
						for ( int i = 0; i < positionalParameters.length( ); i++ )
						{
							String param = positionalParameters.getString( i );
							msg = msg.replace( String.format( "%%%d", i + 1), param );
						}
					}
				}
			}
			
			trace = error.has( "trace" ) ? error.getString( "trace" ) : null;
		}
		else
		{
			// unknown message format
			code = new Integer( 590 );
			msg = "Unknown response:" + responseMessage.toString( 2 );
			trace = null;
		}
		
		// throw the ErrorResponse exception
		throw new ErrorResponse( code, msg, trace );
	}
	
	/**
	 * Returns the message id; always 1.
	 */
	private int getId( )
	{
		return 1;
	}
	
	/**
	 * Retrieves names of the parameters based on an annotation.
	 */
	private List<String> lookupParameterNames( Method method )
	{
		List<String> ret = new ArrayList<String>( );
	    Annotation[][] parameterAnnotations = method.getParameterAnnotations( );
	    for ( Annotation[] annotations : parameterAnnotations )
	    {
	        for ( Annotation annotation : annotations )
	        {
	            if ( annotation instanceof KParameterName )
	            {
	                KParameterName kParameterName = (KParameterName)annotation;
	                ret.add( kParameterName.value( ) );
	            }
	        }
	    }
	    
	    return ret;
	}
	
	/**
	 * Set a flag indicating if null attributes will be transfered or not.
	 * If true, null attributes are transferred.
	 * The default is disabled.
	 * 
	 * @param marshallNullAttributes Set to true to enable.
	 */
	public void setMarshallNullAttributes( boolean marshallNullAttributes )
	{
		serializer.setMarshallNullAttributes( marshallNullAttributes );
	}
	
	/**
	 * Returns a flag indicating if null attributes will be transfered or not.
	 */
	public boolean isMarshallNullAttributes( )
	{
		return serializer.getMarshallNullAttributes( );
	}

	/**
	 * Sets if parameters should be served to server in array or named method parameters are used. The default is disabled (false.)
	 */
	public void setParametersInArray( boolean parametersInArray )
	{
		this.parametersInArray = parametersInArray;
	}

	/**
	 * Returns if parameters are served to JSON-RPC server in array.
	 */
	public boolean isParametersInArray( )
	{
		return parametersInArray;
	}
}
