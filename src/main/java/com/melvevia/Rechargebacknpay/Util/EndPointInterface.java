/*
 * Declares the Retrofit service interface for the remote HTTP API that the app calls. It covers
 * login and credential changes, recharges and plan lookups, balance, ledger and report queries,
 * money-transfer sender and beneficiary operations, fund requests, and DTH reversal tickets.
 * Retrofit builds the implementation at runtime. Each method returns a Call<T> that sends nothing
 * until it is executed or enqueued, and the converter set on the Retrofit builder then maps the
 * response body into the named response type. Most POST operations send the user's mobile and
 * password in their own form fields, so no login session is held in this interface.
 */
package com.melvevia.Rechargebacknpay.Util;

import com.melvevia.Rechargebacknpay.Aeps.dto.MposTransactionResponse;
import com.melvevia.Rechargebacknpayy.BalanceCheck.dto.BalanceCheckResponse;
import com.melvevia.Rechargebacknpayy.BrowsePlan.dto.ResponsePlan;
import com.melvevia.Rechargebacknpayy.CommissionSlab.dto.CommissionSlabResponse;
import com.melvevia.Rechargebacknpayy.DMR.dto.LoginSenderResponse;
import com.melvevia.Rechargebacknpayy.DMRReport.dto.DMRReportResponse;
import com.melvevia.Rechargebacknpayy.DTHReversal.dto.ChatResponse;
import com.melvevia.Rechargebacknpayy.DTHReversal.dto.DTHTicketResponse;
import com.melvevia.Rechargebacknpayy.DTHReversal.dto.ReversalOpenListResponse;
import com.melvevia.Rechargebacknpayy.DisputeReport.dto.DisputeResponse;
import com.melvevia.Rechargebacknpayy.FundRecReport.dto.FundRecResponse;
import com.melvevia.Rechargebacknpayy.GetSlab.dto.GetSlabResponse;
import com.melvevia.Rechargebacknpayy.LedgerReport.dto.LedgerReportResponse;
import com.melvevia.Rechargebacknpayy.Login.dto.GetOperatorResponse;
import com.melvevia.Rechargebacknpayy.Login.dto.LoginResponse;
import com.melvevia.Rechargebacknpayy.Login.dto.SendMoneyResponse;
import com.melvevia.Rechargebacknpayy.ROffer.dto.ROfferResponse;
import com.melvevia.Rechargebacknpayy.RechargeReport.dto.RechargeReportResponse;
import com.melvevia.Rechargebacknpayy.Register.dto.RegisterResponse;
import com.melvevia.Rechargebacknpayy.UserDayBook.dto.UserDayBookResponse;
import com.melvevia.Rechargebacknpayy.UserList.dto.UserListReportResponse;
import com.melvevia.Rechargebacknpayy.Util.dto.BankDetailResponse;
import com.melvevia.Rechargebacknpayy.Util.dto.BankListResponse;
import com.melvevia.Rechargebacknpayy.Util.dto.HelloWorldResponse;
import com.melvevia.Rechargebacknpayy.Util.dto.KeyUpdateResponse;
import com.melvevia.Rechargebacknpayy.Util.dto.NumberListResponse;
import com.melvevia.Rechargebacknpayy.Util.dto.RechargeResponse;
import com.melvevia.Rechargebacknpayy.Util.dto.ServicesResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit.create turns this interface into a proxy. Every path here begins with a slash, so each
 * one resolves against the root of the base URL's host, and any path segment in the base URL is
 * dropped. The server matches parameters by the names in the Field and Query annotations, not by
 * their Java order or names. Those names are sent exactly as written, so differing spellings such
 * as "UPassword", "_Password" and "_u_mobile" must be kept exactly as they are. Every parameter is
 * a String, so callers format amounts, dates and ids themselves before calling. A Call object can
 * be run only once; use clone to repeat a request.
 */
public interface EndPointInterface {

    /**
     * A plain GET with no parameters. Its HelloWorldResponse type is also the result type of
     * changePassword, changePinPassword and several DTH ticket operations, including insert,
     * approve, reject and insert-response. A change to that response class therefore changes how
     * all of those replies are parsed.
     */
    @GET("/api/B2BSecureService.asmx/HelloWorld")
    Call<HelloWorldResponse> helloWorld();

    //get operators
    @GET("/api/B2BSecureService.asmx/GetOperators")
    Call<GetOperatorResponse> GetOperators(@Query("_AppId") String _AppId);

    //    user login
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Login?")
    Call<LoginResponse> secureLogin(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_DeviceId") String deviceid

    );

    //    forgot password
    @GET("/api/B2BSecureService.asmx/ForgotPassword?")
    Call<LoginResponse> forgotPassword(
            @Query("_UMobile") String umobile
    );

    //    keyupdate
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/KeyUpdate?")
    Call<KeyUpdateResponse> KeyUpdate(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String umobilepassword,
            @Field("_DeviceId") String deviceid
    );

    //register
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CreateUser?")
    Call<RegisterResponse> CreateUser(
            @Field("_Appid") String appid,
            @Field("_UPassword") String upassword,
            @Field("_Name") String name,
            @Field("_Email") String email,
            @Field("_Mobile") String mobile,
            @Field("_PIN") String pin,
            @Field("_SlabId") String slabid,
            @Field("_Role_Id") String roleid,
            @Field("_BusinessModuleID") String businessmoduleid
    );

    //    services apps
    @GET("/api/B2BSecureService.asmx/App_Services_Provided")
    Call<ServicesResponse> App_Services_Provided(
            @Query("_AppId") String appid
    );

    /**
     * The single _AppInfo value is URL-encoded and added to the query string. If the caller passes
     * null, Retrofit leaves the parameter out rather than sending an empty value, and the same
     * holds for the Field parameters of the form-encoded POSTs below. Unlike those POSTs, this
     * request sends no user credentials.
     */
    @GET("/api/B2BSecureService.asmx/GetNumberList?")
    Call<NumberListResponse> GetNumberList(
            @Query("_AppInfo") String appinfo
    );

    //    recharge
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Rechargeelec?")
    Call<RechargeResponse> Recharge(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_Mobile") String mobile,
            @Field("_Amount") String amounts,
            @Field("_OperatorID") String operatorid,
            @Field("_STDCode") String stdcode,
            @Field("_Key") String key,
            @Field("option1") String option1,
            @Field("option2") String option2,
            @Field("option3") String option3,
            @Field("option4") String option4
    );

    //    browse plan
    @GET("/Rechargeplan.asmx/RechargePlans?")
    Call<ResponsePlan> RechargePlans(
            @Query("OperatorId") String operatorId,
            @Query("ZoneId") String zoneId,
            @Query("Token") String token
    );

    //    roffer plan
    @GET("/api/ROfferPlan.asmx/BestOffer?")
    Call<ROfferResponse> RofferPlans(
            @Query("umobile") String umobile,
            @Query("token") String token,
            @Query("number") String number,
            @Query("opcode") String opcode
    );

    //    balance check
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/BalanceCheck?")
    Call<BalanceCheckResponse> BalanceCheck(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword
    );

    //    change password
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/ChangePassword?")
    Call<HelloWorldResponse> changePassword(
            @Field("_UMobile") String umobile,
            @Field("_OldPassword") String oldpassword,
            @Field("_NewPassword") String newpassword
    );

    //    change pin password
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/ChangePinPassword?")
    Call<HelloWorldResponse> changePinPassword(
            @Field("_UMobile") String umobile,
            @Field("_OldPass") String oldpass
    );

    //    ledger report
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Ledger?")
    Call<LedgerReportResponse> Ledger(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_FromDate") String fromdate,
            @Field("_ToDate") String todate,
            @Field("_childMobileNumber") String childmobileno
    );

    //    ledger aeps report
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Mposledger?")
    Call<LedgerReportResponse> Aepsledger(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_FromDate") String fromdate,
            @Field("_ToDate") String todate,
            @Field("_childMobileNumber") String childmobileno
    );

    //    aeps transaction report
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Mpostransactions?")
    Call<MposTransactionResponse> Aepstransactions(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_FromDate") String fromdate,
            @Field("_ToDate") String todate,
            @Field("_childMobileNumber") String childmobileno
    );

    //    dispute report
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DisputeReport?")
    Call<DisputeResponse> DisputeReport(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword
    );

    //    user list report
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/UserList?")
    Call<UserListReportResponse> UserListStatus(
            @Field("_UMobile") String umobile,
            @Field("UPassword") String upassword,
            @Field("_Search") String search
    );


    //    fund receive status
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/FundReceiveStatus?")
    Call<FundRecResponse> FundReceiveStatus(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword
    );

    //    Bank Detail
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/BankDetail?")
    Call<BankDetailResponse> BankDetail(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_BusinessModuleID") String business_module_id
    );

    //    Bank List
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/BankList?")
    Call<BankListResponse> BankList(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword
    );

    //    payment request
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PaymentRequest?")
    Call<RechargeResponse> PaymentRequest(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_AccountNo") String accountno,
            @Field("_TransactionID") String transactionID,
            @Field("_Amount") String amount,
            @Field("_FundType") String fundType,
            @Field("_RequestedTo") String requestedTo
    );

    //    get bc details
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetBC_Detail?")
    Call<RechargeResponse> GetBC_Detail(
            @Field("_UMobile") String umobile,
            @Field("_Password") String password,
            @Field("AepsUserid") String aepsuser_id,
            @Field("AEPSPass") String aepspassword
    );

    //    get sender
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetSender?")
    Call<LoginSenderResponse> GetSender(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String senderMobileno
    );
    //    create sender
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CreateSender?")
    Call<LoginSenderResponse> CreateSender(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileno,
            @Field("_SenderName") String sendername
    );
    //    get beneficiary
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetBeneficiary?")
    Call<LoginSenderResponse> GetBeneficiary(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String senderMobileno
    );
    //    refund
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Refund?")
    Call<LoginSenderResponse> Refund(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String senderMobileno,
            @Field("_VenderID") String venderID
    );
    //    DMRTransaction
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DMRTransaction?")
    Call<DMRReportResponse> DMRTransaction(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_FromDate") String fromdata,
            @Field("_ToDate") String todate,
            @Field("_AccontNo") String accontno
    );

    //    add beneficiary
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/AddBeneficiary?")
    Call<LoginSenderResponse> AddBeneficiary(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileno,
            @Field("_BeneName") String benename,
            @Field("_BeneMobileNo") String benemobileno,
            @Field("_BeneBankAccount") String benebankaccount,
            @Field("_BeneBankCode_IFSC") String benebankcodeifsc,
            @Field("ValidateStatus") String validatestatus,
            @Field("BankId") String bankid
    );

    //    delete beneficiary
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DeleteBeneficiary?")
    Call<LoginSenderResponse> DeleteBeneficiary(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileno,
            @Field("_RecipientId") String recipientid
    );
    //    verify beneficiary
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/VerifyBeneficiary?")
    Call<LoginSenderResponse> VerifyBeneficiary(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileno,
            @Field("_BankAccount") String bankaccount,
            @Field("_BackCode") String backcode
    );
    //    verify sender
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/VerifySender?")
    Call<LoginSenderResponse> VerifySender(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileno,
            @Field("_SenderName") String sendername,
            @Field("_OTP") String otp
    );
    //    verify refund
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/VerifyRefund?")
    Call<LoginSenderResponse> VerifyRefund(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileno,
            @Field("_VenderID") String venderid,
            @Field("_OTP") String otp,
            @Field("_TransactionID") String transactionid
    );
    //    send money
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/SendMoney?")
    Call<SendMoneyResponse> SendMoney(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileno,
            @Field("_BankAccount") String bankaccount,
            @Field("_Amount") String amount,
            @Field("_Recipientid") String recipientId,
            @Field("_Channel") String channel,
            @Field("_Key") String key
    );
    //    commission
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CommissionSlab?")
    Call<CommissionSlabResponse> CommissionSlab(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword
    );
    //    get slab
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetSlab?")
    Call<GetSlabResponse> GetSlab(
            @Field("_UMobile") String umobile,
            @Field("_Password") String password
    );

    //    CHECK BALANCE DOWNLINE
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CheckBalanceDownline?")
    Call<BalanceCheckResponse> CheckBalanceDownline(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_Child_MobileNo") String child_mobileno
    );
    //    USER DAY BOOK
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetUserDayBook?")
    Call<UserDayBookResponse> GetUserDayBook(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_Child_MobileNo") String child_mobileno,
            @Field("_FromDate") String _FromDate
    );

    //    LAST RECHARGE STATUS
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/LastRechargeStatus?")
    Call<RechargeReportResponse> LastRechargeStatus(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_RechargeMobile") String mobile,
            @Field("_Child_Mobileno") String child_mobileno,
            @Field("_FromDate") String fromdate,
            @Field("_ToDate") String todate
    );
    //    MARK DISPUTE REPORTS
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/MarkDispute?")
    Call<DisputeResponse> MarkDispute(
            @Field("_u_mobile") String umobile,
            @Field("_Password") String password,
            @Field("_RID") String rid,
            @Field("_Remark") String remark
    );
    //    DTH Ticket Close
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_Ticket_Closed?")
    Call<ReversalOpenListResponse> DTH_Ticket_Closed(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String password,
            @Field("_TransId") String transId
    );

    //    DTH Ticket Open
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_Ticket_Open?")
    Call<ReversalOpenListResponse> DTH_Ticket_Open(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String password,
            @Field("_TransId") String transId
    );
    //    DTH Response
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_Response?")
    Call<ChatResponse> DTH_Response(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String password,
            @Field("_TransId") String transId
    );
    //    DTH Insert Ticket
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_Insert_Ticket?")
    Call<HelloWorldResponse> DTH_Insert_Ticket(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String password,
            @Field("_TransId") String transId,
            @Field("_RightRechargeId") String _RightRechargeId,
            @Field("_Remark") String _Remark
    );
    //    DTH GetDataByTransactionId
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_GetDataByTransactionId?")
    Call<ReversalOpenListResponse> DTH_GetDataByTransactionId(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String password,
            @Field("_TransactionId") String transId
    );
    //    DTH Ticket
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_Ticket?")
    Call<DTHTicketResponse> DTH_Ticket(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String password,
            @Field("_TransId") String transId
    );
    //    DTH Approve Ticket
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_ApproveTicket?")
    Call<HelloWorldResponse> DTH_ApproveTicket(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String password,
            @Field("_TicketId") String _TicketId,
            @Field("_TransId") String transId
    );
    //    DTH Reject Ticket
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_RejectTicket?")
    Call<HelloWorldResponse> DTH_RejectTicket(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String password,
            @Field("_TicketId") String _TicketId,
            @Field("_TransId") String transId
    );
    //    DTH Insert Response
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_Insert_Response?")
    Call<HelloWorldResponse> DTH_Insert_Response(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String password,
            @Field("_TicketId") String _TicketId,
            @Field("_Reply") String _Reply
    );

    //    fund transfer
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/FundTransfer?")
    Call<RechargeResponse> FundTransfer(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_Mobile") String mobile,
            @Field("_Amount") String amounts,
            @Field("_FundType") String fundtype,
            @Field("_Key") String key
    );

}
