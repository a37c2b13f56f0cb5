package com.dorrinia.lib.json.api.client;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jabsorb.client.ClientError;
import org.json.JSONObject;

/**
 * The KFileUploader performs uploading of a file to the server using HTTP multipart/form-data POST
 */
public class KFileUploader
{
	private static final String BOUNDARY = "oenTaSw1bFXUrxErSyEntRIdXgzF4Z6G77XOC";
	private KJsonRpcSession session;
	
	protected KFileUploader( KJsonRpcSession session )
	{
		this.session = session;
	}
	
	/**
	 * Uploads a text file in UTF-8 format to the server.
	 * 
	 * @param file The file to be uploaded.
	 * @return Id to be used in the API call.
	 */
	public String uploadTextFile( File file )
	{
		return uploadTextFile( file, "UTF-8" );
	}
	
	/**
	 * Uploads a text file to the server, using <code>charsetName</code> for the request headers.
	 * 
	 * @param file The file to be uploaded.
	 * @param charsetName The character set name used to encode the request headers.
	 * @return Id to be used in the API call.
	 */
	public String uploadTextFile( File file, String charsetName )
	{
		return (String)uploadTextFile( file, charsetName, false );
	}
	
	/**
	 * Uploads a text file in UTF-8 format to the server.
	 * 
	 * @param file The file to be uploaded.
	 * @return Server's JSON response with file id to be used in the API call.
	 */
	public JSONObject uploadTextFileWithFullResponse( File file )
	{
		return (JSONObject)uploadTextFile( file, "UTF-8", true );
	}
	
	/**
	 * Uploads a text file to the server, using <code>charsetName</code> for the request headers.
	 * 
	 * @param file The file to be uploaded.
	 * @param charsetName The character set name used to encode the request headers.
	 * @return Server's JSON response with file id to be used in the API call.
	 */
	public JSONObject uploadTextFileWithFullResponse( File file, String charsetName )
	{
		return (JSONObject)uploadTextFile( file, charsetName, true );
	}
	
	/**
	 * Uploads a text file to the server, using <code>charsetName</code> for the request headers.
	 * 
	 * @param file The file to be uploaded.
	 * @param charsetName The character set name used to encode the request headers.
	 * @param fullResponse Should the method return the full server's JSON response?
	 * @return <code>String</code> if <code>fullResponse</code> is false or <code>JSONObject</code> 
	 * if <code>fullResponse</code> is true.
	 */
	private Object uploadTextFile( File file, String charsetName, boolean fullResponse )
	{
		HttpURLConnection con = null;
		InputStream in = null;
		InputStream fileInput = null;
		OutputStream out = null;
		String messageBodyProps = "";
		String messageBodyEnd = "";
		byte [] messageBody = null;
		
		try
		{
			// prepare file to be uploaded
			FileInputStream fstream = new FileInputStream( file );
			fileInput = new BufferedInputStream( fstream );
		
			messageBodyProps += "--" + BOUNDARY + "\r\n";
			messageBodyProps += "Content-Disposition: form-data; name=\"" + file.getName( ) + "\"; filename=\"" + file.getName( ) + "\"\r\n";
			messageBodyProps += "Content-Type: application/octet-stream\r\n";
			messageBodyProps += "Content-Transfer-Encoding: binary\r\n";
			messageBodyProps += "\r\n"; // binary data follows
			
			messageBody = readAsByteArray( fileInput );
			
			messageBodyEnd += "\r\n";
			messageBodyEnd += "--" + BOUNDARY + "--\r\n"; // end of the multipart request

			long contentLength = messageBodyProps.getBytes( charsetName ).length + messageBody.length
					+ messageBodyEnd.getBytes( charsetName ).length;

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
			con.setRequestProperty( "Cookie", getCookie( ) );
			con.setRequestProperty( "X-Token", session.getToken( ) );
			con.setRequestProperty( "Content-Type", "multipart/form-data; boundary=" + BOUNDARY );
			con.setRequestProperty( "Content-Length", Long.toString( contentLength ) ); 
			con.connect( );

			// write request body
			out = con.getOutputStream( );
			out.write( messageBodyProps.getBytes( charsetName ) ); // binary data header
			out.write( messageBody ); // binary data
			out.write( messageBodyEnd.getBytes( charsetName ) ); // closing boundary
			out.flush( );

			// obtain answer
			int responseCode = con.getResponseCode( );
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
			
			if ( fullResponse ) 
				return response;
			else 
			{
				// get the file id from the JSON and return it
				String ret = getFileId( response );
				return ret;
			}
		}
		catch( RuntimeException e )
		{
			throw e;
		}
		catch( Exception e )
		{
			throw new ClientError( e );
		}
		finally
		{
			if ( con != null )
				con.disconnect( );
			KStreamUtil.closeNoThrow( in );
			KStreamUtil.closeNoThrow( fileInput );
			KStreamUtil.closeNoThrow( out );
		}
	}
	
	/**
	 * Reads content of an InputStream.
	 */
	private byte[] readAsByteArray( InputStream input )
	{
		byte[] bucket = new byte[32 * 1024];
		ByteArrayOutputStream result = null; 
		try 
		{
			result = new ByteArrayOutputStream( bucket.length );
		    int bytesRead = 0;
		    while( bytesRead != -1 ) 
			{
		        bytesRead = input.read( bucket );
		        if( bytesRead > 0 )
		            result.write( bucket, 0, bytesRead );
		    }
		}
		catch( IOException e )
		{
			throw new ClientError( e );
		}
		return result.toByteArray();
	}
	
	/**
	 * @return Upload URL
	 */
	private String getUrl( )
	{
		return session.getUrl( ) + "upload/";
	}

	/**
	 * @return Cookie to be set to the HTTP request
	 */
	private String getCookie( )
	{
		return session.getCookie( );
	}
	
	/**
	 * Extract file id from the server's response.
	 */
	public static String getFileId( JSONObject response ) throws Exception
	{
		String fileId = null;
		if( response.has( "result" ) )
		{
			JSONObject result = response.getJSONObject( "result" ).getJSONObject( "fileUpload" );
			if ( result.has( "id" ) && ( result.getString( "id" ) != null ) )
			{
				fileId = result.getString( "id" );
			}
			else
				throw new Exception( "No id found in response: " + response.toString( ) );
		}
		else
			throw new Exception( "No result in response: " + response.toString( ) );

		return fileId;
	}
}
