/*
 * Builds and sends the SDK's JSON POST calls to the host. Each static method creates a fresh
 * BaseService for the given url, sets a JSON Content-Type header, serializes its value object with
 * ObjectMapperUtil and passes the bytes to BaseService.execute. The BaseService is returned so the
 * caller can read the status code and body from it; it has already been used and cannot send
 * again. The two authorization methods first fill a TransactionVO from values saved in
 * SharedPreferenceDataUtil. getDigitalKeyFromServer reports failure through the returned object
 * instead of throwing.
 */
package com.raltevan.sdk.service;

import android.content.Context;

import com.raltevan.sdk.exception.ServiceCallException;
import com.raltevan.sdk.interfaces.PaymentTransactionConstants;
import com.raltevan.sdk.miura.request.HostRequest;
import com.raltevan.sdk.util.ObjectMapperUtil;
import com.raltevan.sdk.util.SharedPreferenceDataUtil;
import com.raltevan.sdk.vo.AcquirerEmiDetailsVO;
import com.raltevan.sdk.vo.BaseVO;
import com.raltevan.sdk.vo.CFGFilesVO;
import com.raltevan.sdk.vo.CustomerDetailsVO;
import com.raltevan.sdk.vo.FileRequestVO;
import com.raltevan.sdk.vo.LoginRequestVO;
import com.raltevan.sdk.vo.NotificationVO;
import com.raltevan.sdk.vo.RkiVO;
import com.raltevan.sdk.vo.SwipePinAndSchemeVO;
import com.raltevan.sdk.vo.TransactionVO;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;

public class ServiceInitiation implements PaymentTransactionConstants {

	/**
	 * Same values as BaseService.CONTENT_TYPE and APPLICATION_TYPE_JSON, so every request here
	 * carries Content-Type: application/json.
	 */
	public static final String CONTENT_TYPE = "Content-Type";
	public static final String APPLICATION_TYPE_JSON = "application/json";

	/**
	 * Unlike the other methods, this one serializes to a String and sends it as a StringEntity. It
	 * returns null rather than an unsent BaseService when serialization yields null. Any failure,
	 * including a ServiceCallException from execute, is rethrown as a new ServiceCallException
	 * built from the caught exception's message.
	 */
	public static BaseService authRequest(String url, LoginRequestVO vo) throws ServiceCallException {
		try {
			BaseService bs = new BaseService(url);
			bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
			String requestJSON =  ObjectMapperUtil.convertObjectToJSONString(vo);
			if (requestJSON != null) {
				ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
				entities.add(new StringEntity(requestJSON));
				bs.execute(entities); 
				return bs;
			} 
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			throw new ServiceCallException(e.getMessage());
		}catch(Exception e){
			e.printStackTrace();
			throw new ServiceCallException(e.getMessage());
		}
		// Reached only when convertObjectToJSONString returns null, since every other path returns
		// or throws.
		return null;
	}
	/**
	 * This and the methods below return the BaseService even when serialization yields null. In
	 * that case no request is sent, getResponseCode() is 0 and getResponse() is null, so callers
	 * must check before reading.
	 */
	public static BaseService voidTransactionRequest(String url, TransactionVO vo) throws ServiceCallException  {
		BaseService bs = new BaseService(url);
		bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
		byte [] b = ObjectMapperUtil.convertObjectToJSONByteArray(vo); 
		if (b != null) {
			ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
			entities.add(new ByteArrayEntity(b));
			bs.execute(entities); 
		} 
		return bs;
	}
	public static BaseService getServerTime(Context context,String url, BaseVO vo) throws ServiceCallException {
		BaseService bs = new BaseService(url);
		bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
		byte [] b = ObjectMapperUtil.convertObjectToJSONByteArray(vo); 
		if (b != null) {
			ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
			entities.add(new ByteArrayEntity(b));
			bs.execute(entities); 
		} 
		return bs;
	}

	/**
	 * Assembles a TransactionVO from the saved session. The user id is looked up from the current
	 * login id, and the token is read under that user id with "token" appended; for example, user
	 * id 42 gives the key "42token".
	 */
	public static BaseService getOnlineAuthorizationResponse( Context context,HostRequest requestType,
			 String url,String paymentType, CustomerDetailsVO customerDetailsVO,String merchantRefInvoiceNo) throws ServiceCallException {
		SharedPreferenceDataUtil util=new SharedPreferenceDataUtil(context);
		TransactionVO vo = new TransactionVO();
		vo.setUserId(util.getUserIdByEmailOrMobileNo(util.getCurrentUserLoginId()));
		vo.setToken(util.getToken(util.getUserIdByEmailOrMobileNo(util.getCurrentUserLoginId())+"token"));
		vo.setMerchantId(util.getMerchantId());
		// Writes "false" into the caller's HostRequest when the fallback flag is unset, so the
		// object passed in is changed and the host always receives a value for it.
		if(requestType.getIsFallbackTransaction()==null)
		{
			requestType.setIsFallbackTransaction("false");	
		}
	
		vo.setPaymentType(paymentType);
		vo.setCustomerDetails(customerDetailsVO);
		vo.setHostRequest(requestType);
		vo.setMerchantRefInvoiceNo(merchantRefInvoiceNo);
		BaseService bs = new BaseService(url);
		bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
		// Serialized only after every field is set, so the fallback default above is part of the
		// body.
		byte [] b = ObjectMapperUtil.convertObjectToJSONByteArray(vo); 
		if (b != null) {
			ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
			entities.add(new ByteArrayEntity(b));
			bs.execute(entities); 
		} 
		return bs;

	}
	
	
	/**
	 * Fills the TransactionVO exactly as getOnlineAuthorizationResponse does, but sends a list
	 * holding the transaction first and the EMI details second instead of the bare transaction.
	 */
	public static BaseService getEMIOnlineAuthorizationResponse( Context context,HostRequest requestType,
			 String url,String paymentType, CustomerDetailsVO customerDetailsVO,String merchantRefInvoiceNo, AcquirerEmiDetailsVO acquirerEmiDetailsVO) throws ServiceCallException {
		TransactionVO vo = new TransactionVO();
		
		SharedPreferenceDataUtil util=new SharedPreferenceDataUtil(context);
		vo.setUserId(util.getUserIdByEmailOrMobileNo(util.getCurrentUserLoginId()));
		vo.setToken(util.getToken(util.getUserIdByEmailOrMobileNo(util.getCurrentUserLoginId())+"token"));
		vo.setMerchantId(util.getMerchantId());
		if(requestType.getIsFallbackTransaction()==null)
		{
			requestType.setIsFallbackTransaction("false");	
		}
	
		vo.setPaymentType(paymentType);
		vo.setCustomerDetails(customerDetailsVO);
		vo.setHostRequest(requestType);
		vo.setMerchantRefInvoiceNo(merchantRefInvoiceNo);
		BaseService bs = new BaseService(url);
		bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
		// The order of the two adds is the order the host receives them in the body; swapping them
		// changes the request.
		ArrayList<Object> list = new ArrayList<Object>();
		list.add(vo);
		list.add(acquirerEmiDetailsVO);
		byte[] b = ObjectMapperUtil.convertObjectToJSONByteArray(list);
		if (b != null) {
			ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
			entities.add(new ByteArrayEntity(b));
			bs.execute(entities); 
		} 
		return bs;

	}

	/**
	 * Sends the caller's TransactionVO unchanged; unlike the authorization methods it adds no
	 * session values.
	 */
	public static BaseService  sendTerminalTransactionStatus( Context context,TransactionVO vo, String url) throws ServiceCallException {
		BaseService bs = new BaseService(url);
		bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
		byte [] b = ObjectMapperUtil.convertObjectToJSONByteArray(vo); 
		if (b != null) {
			ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
			entities.add(new ByteArrayEntity(b));
			bs.execute(entities); 
		} 
		return bs;

	}

	public static BaseService getTransactionDetails( Context context,TransactionVO vo, String url) throws ServiceCallException {
		BaseService bs = new BaseService(url);
		bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
		byte [] b = ObjectMapperUtil.convertObjectToJSONByteArray(vo); 
		if (b != null) {
			ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
			entities.add(new ByteArrayEntity(b));
			bs.execute(entities); 
		} 
		return bs;
	}
	/**
	 * Sends schemeVO exactly as given; no user id, token or merchant id is filled in here.
	 */
	public static BaseService getPinOptionAndScheme( Context context,SwipePinAndSchemeVO schemeVO,String url) throws ServiceCallException {
		BaseService bs = new BaseService(url);
		bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
		byte [] b = ObjectMapperUtil.convertObjectToJSONByteArray(schemeVO); 
		if (b != null) {
			ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
			entities.add(new ByteArrayEntity(b));
			bs.execute(entities); 
		} 
		return bs;
	}
	public static BaseService getSMSEmailStatus(Context context,NotificationVO vo, String url) throws ServiceCallException {
		BaseService bs = new BaseService(url);
		bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
		byte [] b = ObjectMapperUtil.convertObjectToJSONByteArray(vo); 
		if (b != null) {
			ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
			entities.add(new ByteArrayEntity(b));
			bs.execute(entities); 
		} 
		return bs;

	}

	/**
	 * The host's reply, file content included, comes back only as raw bytes in getResponse();
	 * nothing here decodes it.
	 */
	public static BaseService getFilesFromHost( Context context,FileRequestVO vo,String url) throws ServiceCallException {
		BaseService bs = new BaseService(url);
		bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
		byte [] b = ObjectMapperUtil.convertObjectToJSONByteArray(vo); 
		if (b != null) {
			ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
			entities.add(new ByteArrayEntity(b));
			bs.execute(entities); 
		} 
		return bs;

	}
	public static BaseService getMiuraOSUpdate(Context context, BaseVO vo, String url) throws ServiceCallException {

		BaseService bs = new BaseService(url);
		bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
		byte [] b = ObjectMapperUtil.convertObjectToJSONByteArray(vo); 
		if (b != null) {
			ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
			entities.add(new ByteArrayEntity(b));
			bs.execute(entities); 
		} 
		return bs;
	
	}
	public static BaseService getDeviceUpdates(Context context, BaseVO vo,	String url) throws ServiceCallException {
		BaseService bs = new BaseService(url);
		bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
		byte [] b = ObjectMapperUtil.convertObjectToJSONByteArray(vo); 
		if (b != null) {
			ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
			entities.add(new ByteArrayEntity(b));
			bs.execute(entities); 
		} 
		return bs;
	}

	public static BaseService  getCFGUpdates(Context context,CFGFilesVO vo,	String url) throws ServiceCallException {
		BaseService bs = new BaseService(url);
		bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
		byte [] b = ObjectMapperUtil.convertObjectToJSONByteArray(vo); 
		if (b != null) {
			ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
			entities.add(new ByteArrayEntity(b));
			bs.execute(entities); 
		} 
		return bs;
	}

	public static BaseService getEMIBankList(Context context,BaseVO vo, String url) throws ServiceCallException {
		BaseService bs = new BaseService(url);
		bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
		byte [] b = ObjectMapperUtil.convertObjectToJSONByteArray(vo); 
		if (b != null) {
			ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
			entities.add(new ByteArrayEntity(b));
			bs.execute(entities); 
		} 
		return bs;
	}

	/**
	 * Does not declare ServiceCallException. A failure raised inside the try is caught and its
	 * message stored with setErrorMessage, so callers must check getErrorMessage() on the returned
	 * object before trusting the response.
	 */
	public static BaseService getDigitalKeyFromServer(Context context,	String url, RkiVO vo) {
		BaseService bs = new BaseService(url);
		bs.addHeader(CONTENT_TYPE, APPLICATION_TYPE_JSON);
		try {
		byte [] b = ObjectMapperUtil.convertObjectToJSONByteArray(vo);
		if (b != null) {
			ArrayList<HttpEntity> entities = new ArrayList<HttpEntity>();
			entities.add(new ByteArrayEntity(b));
			bs.execute(entities); 
		} 
		} catch (ServiceCallException e) {
			e.printStackTrace();
			bs.setErrorMessage(e.getMessage());
		}
		return bs;
	
	}

}
