/*
 * Wraps a single Apache HttpClient POST. The constructors build a client with 90-second connect
 * and read timeouts and retries turned off, and addHeader collects headers. execute sends those
 * headers with a body, then stores the status code and the full body in fields the caller reads
 * afterwards. Failures become a ServiceCallException carrying an ErrorCodeEnum name. The client is
 * shut down after the request, so each instance serves one call.
 */
package com.raltevan.sdk.service;

import android.util.Log;

import com.raltevan.sdk.enums.ErrorCodeEnum;
import com.raltevan.sdk.exception.ServiceCallException;
import com.raltevan.sdk.util.UtilManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.BasicHttpContext;

public class BaseService {

	public static final String APPLICATION_TYPE_JSON = "application/json";
	public static final String CONTENT_TYPE = "Content-Type";
	/**
	 * 1 * 90 * 1000 = 90000 ms, i.e. 90 seconds to connect; SOCKET_TIMEOUT allows the same 90
	 * seconds of silence while reading.
	 */
	public static final int SERVICE_CONNECTION_TIMEOUT = 1 * 90 * 1000;
	public static final int SOCKET_TIMEOUT = 1 * 90 * 1000;

	private String url;
	/**
	 * Whole body of the last response; it is left unchanged when the response has no entity, so it
	 * stays null on a fresh instance.
	 */
	private byte[] response;
	private int responseCode;
	private DefaultHttpClient client;
	private ArrayList<NameValuePair> params;
	private ArrayList<NameValuePair> headers;
	private String errorMessage;

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public byte[] getResponse() {
		return response;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponse(byte[] response) {
		this.response = response;
	}

	/**
	 * Custom constructor
	 * 
	 * @param url
	 *            Service URL
	 */
	public BaseService(String url) {
		BasicHttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setSoTimeout(httpParameters, SOCKET_TIMEOUT);
		HttpConnectionParams.setConnectionTimeout(httpParameters, SERVICE_CONNECTION_TIMEOUT);
		// 0 retries and no resending of a request already sent, so a failed POST is reported once
		// rather than repeated.
		DefaultHttpRequestRetryHandler retryHandler = new DefaultHttpRequestRetryHandler(0, false);
		client = new DefaultHttpClient(httpParameters);
		client.setHttpRequestRetryHandler(retryHandler);
		this.url = url;
		this.params = new ArrayList<NameValuePair>();
		this.headers = new ArrayList<NameValuePair>();
	}

	/**
	 * Custom Constructor
	 * 
	 * @param url
	 *            Service URL
	 * @param flag
	 *            Not used
	 */
	public BaseService(String url, boolean flag) {
		BasicHttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setSoTimeout(httpParameters, SOCKET_TIMEOUT);
		HttpConnectionParams.setConnectionTimeout(httpParameters, SERVICE_CONNECTION_TIMEOUT);
		DefaultHttpRequestRetryHandler retryHandler = new DefaultHttpRequestRetryHandler(0, false);
		client = new DefaultHttpClient(httpParameters);
		client.setHttpRequestRetryHandler(retryHandler);
		this.url = url;
		this.params = new ArrayList<NameValuePair>();
		this.headers = new ArrayList<NameValuePair>();
	}

	/**
	 * Add a parameter to the parameter list
	 * 
	 * @param name
	 * @param value
	 */
	public void addParam(String name, String value) {
		params.add(new BasicNameValuePair(name, value));
	}
	/**
	 * Add any headers to request
	 * 
	 * @param name
	 * @param value
	 */
	public void addHeader(String name, String value) {
		headers.add(new BasicNameValuePair(name, value));
	}
	
	/**
	 * Registers the credentials with the client for AuthScope.ANY, then sends the same POST as
	 * execute, so the client can answer an authentication challenge from the server with them.
	 */
	public void loginAuthenicationRequest(String userName, String password, ArrayList<HttpEntity> entities) throws ServiceCallException {
		try {

			AuthScope scope = AuthScope.ANY;
			UsernamePasswordCredentials credential = new UsernamePasswordCredentials(userName, password);
			client.getCredentialsProvider().setCredentials(scope, credential);
			BasicHttpContext context = new BasicHttpContext();
			BasicScheme basicAuth = new BasicScheme();
			context.setAttribute("preemptive-auth", basicAuth);
			execute(entities);
		} catch (NumberFormatException e) {
			// NumberFormatException is a subclass of IllegalArgumentException, so both catches
			// give the same URL_IS_INVALID code.
			throw new ServiceCallException(ErrorCodeEnum.URL_IS_INVALID.toString());
		}catch (IllegalArgumentException e) {
			throw new ServiceCallException(ErrorCodeEnum.URL_IS_INVALID.toString());
		}   
	}

	/**
	 * Execute the POST request with the given entities
	 * 
	 * @param entities
	 *            request entities
	 * @throws ServiceCallException
	 */
	public void execute(ArrayList<HttpEntity> entities) throws ServiceCallException {
		try {
			HttpPost request = new HttpPost(url);
			// Headers are added, not replaced, in insertion order, so a name added twice is sent
			// twice.
			for (NameValuePair h : headers) {
				request.addHeader(h.getName(), h.getValue());
			}
			// An empty list sends a POST with no body.
			if(!entities.isEmpty())
				addEntities(entities, request);
			executeRequest(request, url);
		} catch(IllegalArgumentException e){
			// HttpPost throws IllegalArgumentException when url is not a valid URI; it is reported
			// as URL_IS_INVALID.
			e.printStackTrace();
			throw new ServiceCallException(ErrorCodeEnum.URL_IS_INVALID.toString());
		}
	}

	/**
	 * setEntity replaces the previous entity on each pass, so with several entries only the last
	 * one in the list is sent.
	 */
	private void addEntities(ArrayList<HttpEntity> entities,
			HttpPost request) {
		for (HttpEntity entity : entities) {
			request.setEntity(entity);
		}
		
	}

	/**
	 * Sends the request on this instance's client and copies the whole response body into memory;
	 * the url argument only labels the timestamped log lines.
	 */
	private void executeRequest(HttpUriRequest request, String url) throws ServiceCallException {
		InputStream instream;
		try {
			System.out.println("Before Request :"+url+":"+UtilManager.getCurrentTime(System.currentTimeMillis()));
			Log.d("Before Request :", url+":"+ UtilManager.getCurrentTime(System.currentTimeMillis()));
			HttpResponse httpResponse = client.execute(request);
			// Stored before the body is read, so the status code is kept even if reading the body
			// then fails.
			setResponseCode(httpResponse.getStatusLine().getStatusCode());
			System.out.println("After Response :"+url+":"+UtilManager.getCurrentTime(System.currentTimeMillis()));
			Log.d("After Response :", url+":"+UtilManager.getCurrentTime(System.currentTimeMillis()));
			HttpEntity entity = httpResponse.getEntity();
			if (entity != null) {
				instream = entity.getContent();
				this.response = IOUtils.toByteArray(instream);
				instream.close();
			}
		} catch (SocketTimeoutException e) {
			// Catch order matters: both timeout types are InterruptedIOExceptions and
			// ClientProtocolException is an IOException, so these come before the broader catches
			// to keep their own codes.
			e.printStackTrace();
			throw new ServiceCallException(ErrorCodeEnum.SERVER_CONNECTION_TIMEOUT_EXCEPTION.toString());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			throw new ServiceCallException(ErrorCodeEnum.CLIENT_PROTOCOL_EXCEPTION.toString());
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			throw new ServiceCallException(ErrorCodeEnum.SERVER_CONNECTION_TIMEOUT_EXCEPTION.toString());
		} catch (InterruptedIOException e) {
			e.printStackTrace();
			throw new ServiceCallException(ErrorCodeEnum.INTERRUPTED_IO_EXCEPTION.toString());
		} catch (IOException e) {
			e.printStackTrace();
			throw new ServiceCallException(ErrorCodeEnum.SERVICE_IO_EXCEPTION.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new ServiceCallException(ErrorCodeEnum.SERVICE_UNKNOWN_EXCEPTION.toString());
		}
		finally{
			// Runs on success and failure alike and shuts the client's connection manager down, so
			// this BaseService cannot send a second request; create a new instance per call.
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * These static helpers return new objects unrelated to any instance; the client from
	 * getClientObject has none of the timeout or retry settings above.
	 */
	public static HttpGet getHttpGet(String url){
		return new HttpGet(url);
	}
	public static HttpClient getClientObject(){
		return new DefaultHttpClient();//default client
	}
	public static HttpPost getHttpPost(String url){
		return new HttpPost(url);
	}
	public static String getContentType() {
		return "Content-Type";
	}
	public static String getJSONResponseType(){
		return "application/json";
	}
}
