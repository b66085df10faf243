/*
 * Fetches EMI offer data from the payment backend and hands the outcome to an Android Handler.
 * With bankSelected false, run sends a BaseVO with the session's user id, token and merchant id to
 * the acquirer-banks path; with it true, it fills those same fields plus the parsed amount into
 * the caller's AcquirerEmiDetailsVO and sends that to the EMI-details path. Both branches parse
 * the reply with ObjectMapperUtil.convertJSONToBankList and post message code 1018 with a
 * non-empty list, or 1019 with a text reason for an empty list, a 500 reply, another status or a
 * caught exception.
 */
package com.raltevan.sdk.payment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.raltevan.sdk.enums.ServiceResponseCodeEnum;
import com.raltevan.sdk.exception.ServiceCallException;
import com.raltevan.sdk.interfaces.PaymentTransactionConstants;
import com.raltevan.sdk.service.BaseService;
import com.raltevan.sdk.service.ServiceInitiation;
import com.raltevan.sdk.util.ObjectMapperUtil;
import com.raltevan.sdk.util.SharedPreferenceDataUtil;
import com.raltevan.sdk.util.UtilManager;
import com.raltevan.sdk.vo.AcquirerEmiDetailsVO;
import com.raltevan.sdk.vo.BaseVO;

import java.util.ArrayList;

public class EMITransaction implements Runnable,PaymentTransactionConstants {

	
	private Context context;
	private Handler handler;
	private String amount;
	private AcquirerEmiDetailsVO selectedEmiDetails;
	/**
	 * Chooses the branch in run; the two-argument constructor leaves it false, so such an instance
	 * can only fetch the bank list.
	 */
	private boolean bankSelected;
	public static final String ACQUIREREMIDETAILS_SERVICEPATH = "/payment/acquirerEmiDetails";
	public static final String ACQUIRERBANKS_SERVICEPATH = "/payment/acquirerBanks";
	private SharedPreferenceDataUtil prefs = null;
	private BaseService baseService;
	
	public EMITransaction(Context context, Handler handler){	
		
		this.context = context;
		this.handler = handler;
		this.prefs = new SharedPreferenceDataUtil(context);
		
	}

	
	/**
	 * When bankSelected is true, selectedEmiDetails must be non-null, since run calls its setters
	 * and a NullPointerException is not among the caught types; amount is read only on that
	 * branch.
	 */
	public EMITransaction(Context context, Handler handler, String amount ,AcquirerEmiDetailsVO selectedEmiDetails,boolean bankSelected) {
		
		this.context = context;
		this.handler = handler;
		this.amount = amount;
		this.bankSelected = bankSelected;
		this.selectedEmiDetails = selectedEmiDetails;
		this.prefs = new SharedPreferenceDataUtil(context);
		
	}
	
	

	
	@Override
	public void run() {
		
		if(!bankSelected){
			try {
				BaseVO baseVO=new BaseVO();
				baseVO.setUserId(prefs.getUserIdByEmailOrMobileNo(prefs.getCurrentUserLoginId()));
				// The token is stored under a key made of the user id followed by "token", so the
				// id is looked up again to build that key; a user id of 42 reads key "42token".
				baseVO.setToken(prefs.getToken(prefs.getUserIdByEmailOrMobileNo(prefs.getCurrentUserLoginId())+ "token"));
				baseVO.setMerchantId(prefs.getMerchantId());
				baseService = ServiceInitiation.getEMIBankList(context, baseVO, UtilManager.getHostURL() + ACQUIRERBANKS_SERVICEPATH);
				byte[] data = baseService.getResponse();
				int responseCode = baseService.getResponseCode();
				
				if(responseCode == 200){
					ArrayList<AcquirerEmiDetailsVO> acquirerEmiDetails = ObjectMapperUtil.convertJSONToBankList(data);
					
					if(acquirerEmiDetails!=null && acquirerEmiDetails.size()>0){
						handler.sendMessage(Message.obtain(handler, 1018, acquirerEmiDetails));
					}else{
						handler.sendMessage(Message.obtain(handler, 1019, "No record found"));
					}
				}else if (baseService.getResponseCode() == 500) { 
					
					// A 500 reply carries an error body, which UtilManager.errorMessage turns into
					// the text sent with code 1019.
					handler.sendMessage(Message.obtain(handler, 1019, UtilManager.errorMessage(data)));
				}else
				{
					
					// Any other status is mapped by name, so 401 looks up constant S401; a status
					// with no such constant makes valueOf throw IllegalArgumentException, which
					// the catch clause does not cover.
					ServiceResponseCodeEnum responsecode = ServiceResponseCodeEnum.valueOf("S" + baseService.getResponseCode());
					handler.sendMessage(Message.obtain(handler, 1019, responsecode.toString()));
				}	
				
			} catch (ServiceCallException e) {
				e.printStackTrace();
				handler.sendMessage(Message.obtain(handler, 1019, e.getMessage()));
			}
		}else {
			try {
				
				selectedEmiDetails.setUserId(prefs.getUserIdByEmailOrMobileNo(prefs.getCurrentUserLoginId()));
				selectedEmiDetails.setToken(prefs.getToken(prefs.getUserIdByEmailOrMobileNo(prefs.getCurrentUserLoginId())+ "token"));
				selectedEmiDetails.setMerchantId(prefs.getMerchantId());
				// amount must be a plain decimal string; for example, "1500.50" becomes 1500.5.
				// Double.parseDouble rejects null (read as "null") or text such as "1,500", and the
				// handler gets 1019 with the parse error's message.
				selectedEmiDetails.setTransactionAmount(Double.parseDouble(String.valueOf(amount)));
				// Same ServiceInitiation call as the bank-list branch, but carrying the filled
				// selection to the EMI-details path; the reply is read with the same list
				// converter.
				baseService = ServiceInitiation.getEMIBankList(context, selectedEmiDetails, UtilManager.getHostURL() + ACQUIREREMIDETAILS_SERVICEPATH);
				byte[] data = baseService.getResponse();
				int responseCode = baseService.getResponseCode();
				if(responseCode == 200){
					ArrayList<AcquirerEmiDetailsVO> acquirerEmiDetails = ObjectMapperUtil.convertJSONToBankList(data);
					
					if(acquirerEmiDetails!=null && acquirerEmiDetails.size()>0){
						handler.sendMessage(Message.obtain(handler, 1018, acquirerEmiDetails));
					}else{
						handler.sendMessage(Message.obtain(handler, 1019, "No record found"));
					}
				}else if (baseService.getResponseCode() == 500) { 
					
					handler.sendMessage(Message.obtain(handler, 1019, UtilManager.errorMessage(data)));
				}else
				{
					
					ServiceResponseCodeEnum responsecode = ServiceResponseCodeEnum.valueOf("S" + baseService.getResponseCode());
					handler.sendMessage(Message.obtain(handler, 1019, responsecode.toString()));
				}	
				
			} catch (ServiceCallException | NumberFormatException e) {
				
				e.printStackTrace();
				handler.sendMessage(Message.obtain(handler, 1019, e.getMessage()));
			}

		}
	}


}
