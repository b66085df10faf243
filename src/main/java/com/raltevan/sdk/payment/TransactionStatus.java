/*
 * Looks up the status of one payment on the backend and reports it through an Android Handler. run
 * builds a TransactionVO from the session's user id, token and merchant id plus the transaction id
 * and merchant reference number given to the constructor, sends it to the transaction-status path,
 * and posts code 1018 with a non-empty list of PaymentDetailsVO or 1019 with a text reason
 * otherwise.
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
import com.raltevan.sdk.vo.PaymentDetailsVO;
import com.raltevan.sdk.vo.TransactionVO;

import java.util.ArrayList;

public class TransactionStatus implements Runnable,
		PaymentTransactionConstants {
	
	private Context context;
	
	private Handler handler;
	
	/**
	 * Rebuilt at the start of every run, so a repeated run does not carry over fields from an
	 * earlier request.
	 */
	private TransactionVO vo;
	
	private long transactionId;	

	private String merchantRefNo;
			
	public static final String TRANSACTION_STATUS_SERVICE_PATH = "/payment/transactionStatus";
	
	private SharedPreferenceDataUtil prefs = null;
	
	private BaseService baseService;

	public TransactionStatus(Context context, Handler handler, long transactionId, String merchantRefNo) {
		
		this.context = context;
		
		this.handler = handler;
		
		//transaction id
		this.transactionId = transactionId;
		
		//merchant ref id
		this.merchantRefNo = merchantRefNo;

		this.prefs = new SharedPreferenceDataUtil(context);
		
	}

	@Override
	public void run() {
		
		try {
			vo = new TransactionVO();
			vo.setUserId(prefs.getUserIdByEmailOrMobileNo(prefs.getCurrentUserLoginId()));
			vo.setToken(prefs.getToken(prefs.getUserIdByEmailOrMobileNo(prefs.getCurrentUserLoginId())+ "token"));
			vo.setMerchantId(prefs.getMerchantId());
			vo.setTransactionId(transactionId);
			vo.setMerchantRefInvoiceNo(merchantRefNo);
			baseService = ServiceInitiation.getTransactionDetails(context, vo, UtilManager.getHostURL()	+ TRANSACTION_STATUS_SERVICE_PATH);
			byte[] data = baseService.getResponse();
			int responseCode = baseService.getResponseCode();
			
			if(responseCode == 200){
				// A null or empty list still counts as a failure and is reported with code 1019
				// rather than 1018.
				ArrayList<PaymentDetailsVO> paymentDetails = ObjectMapperUtil.convertJSONToArrayList(data);
				
				if(paymentDetails!=null && paymentDetails.size() > 0){
					handler.sendMessage(Message.obtain(handler, 1018, paymentDetails));
				}else{
					handler.sendMessage(Message.obtain(handler, 1019, "No transaction record found"));
				}
			}else if (baseService.getResponseCode() == 500) { 
				
				handler.sendMessage(Message.obtain(handler, 1019, UtilManager.errorMessage(data)));
			}else
			{
				
				// Statuses other than 200 and 500 are mapped by name, so 404 looks up S404; a
				// missing constant makes valueOf throw IllegalArgumentException, which the
				// ServiceCallException catch does not cover.
				ServiceResponseCodeEnum responsecode = ServiceResponseCodeEnum.valueOf("S" + baseService.getResponseCode());
				handler.sendMessage(Message.obtain(handler, 1019, responsecode.toString()));
			}	
			
		} catch (ServiceCallException e) {
			e.printStackTrace();
			handler.sendMessage(Message.obtain(handler, 1019, e.getMessage()));
		}
	}

}
