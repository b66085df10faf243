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
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EndPointInterface {

    @GET("/api/B2BSecureService.asmx/HelloWorld")
    Call<HelloWorldResponse> helloWorld();

    //get operators
    @GET("/api/B2BSecureService.asmx/GetOperators")
    Call<GetOperatorResponse> GetOperators(@Query("_AppId") String _AppId);

    //    user login
    @GET("/api/B2BSecureService.asmx/Login?")
    Call<LoginResponse> secureLogin(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_DeviceId") String deviceid

    );

    //    forgot password
    @GET("/api/B2BSecureService.asmx/ForgotPassword?")
    Call<LoginResponse> forgotPassword(
            @Query("_UMobile") String umobile
    );

    //    keyupdate
    @GET("/api/B2BSecureService.asmx/KeyUpdate?")
    Call<KeyUpdateResponse> KeyUpdate(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String umobilepassword,
            @Query("_DeviceId") String deviceid
    );

    //register
    @GET("/api/B2BSecureService.asmx/CreateUser?")
    Call<RegisterResponse> CreateUser(
            @Query("_Appid") String appid,
            @Query("_UPassword") String upassword,
            @Query("_Name") String name,
            @Query("_Email") String email,
            @Query("_Mobile") String mobile,
            @Query("_PIN") String pin,
            @Query("_SlabId") String slabid,
            @Query("_Role_Id") String roleid,
            @Query("_BusinessModuleID") String businessmoduleid
    );

    //    services apps
    @GET("/api/B2BSecureService.asmx/App_Services_Provided")
    Call<ServicesResponse> App_Services_Provided(
            @Query("_AppId") String appid
    );

    @GET("/api/B2BSecureService.asmx/GetNumberList?")
    Call<NumberListResponse> GetNumberList(
            @Query("_AppInfo") String appinfo
    );

    //    recharge
    @GET("/api/B2BSecureService.asmx/Rechargeelec?")
    Call<RechargeResponse> Recharge(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_Mobile") String mobile,
            @Query("_Amount") String amounts,
            @Query("_OperatorID") String operatorid,
            @Query("_STDCode") String stdcode,
            @Query("_Key") String key,
            @Query("option1") String option1,
            @Query("option2") String option2,
            @Query("option3") String option3,
            @Query("option4") String option4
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
    @GET("/api/B2BSecureService.asmx/BalanceCheck?")
    Call<BalanceCheckResponse> BalanceCheck(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword
    );

    //    change password
    @GET("/api/B2BSecureService.asmx/ChangePassword?")
    Call<HelloWorldResponse> changePassword(
            @Query("_UMobile") String umobile,
            @Query("_OldPassword") String oldpassword,
            @Query("_NewPassword") String newpassword
    );

    //    change pin password
    @GET("/api/B2BSecureService.asmx/ChangePinPassword?")
    Call<HelloWorldResponse> changePinPassword(
            @Query("_UMobile") String umobile,
            @Query("_OldPass") String oldpass
    );

    //    ledger report
    @GET("/api/B2BSecureService.asmx/Ledger?")
    Call<LedgerReportResponse> Ledger(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_FromDate") String fromdate,
            @Query("_ToDate") String todate,
            @Query("_childMobileNumber") String childmobileno
    );

    //    ledger aeps report
    @GET("/api/B2BSecureService.asmx/Mposledger?")
    Call<LedgerReportResponse> Aepsledger(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_FromDate") String fromdate,
            @Query("_ToDate") String todate,
            @Query("_childMobileNumber") String childmobileno
    );

    //    aeps transaction report
    @GET("/api/B2BSecureService.asmx/Mpostransactions?")
    Call<MposTransactionResponse> Aepstransactions(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_FromDate") String fromdate,
            @Query("_ToDate") String todate,
            @Query("_childMobileNumber") String childmobileno
    );

    //    dispute report
    @GET("/api/B2BSecureService.asmx/DisputeReport?")
    Call<DisputeResponse> DisputeReport(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword
    );

    //    user list report
    @GET("/api/B2BSecureService.asmx/UserList?")
    Call<UserListReportResponse> UserListStatus(
            @Query("_UMobile") String umobile,
            @Query("UPassword") String upassword,
            @Query("_Search") String search
    );


    //    fund receive status
    @GET("/api/B2BSecureService.asmx/FundReceiveStatus?")
    Call<FundRecResponse> FundReceiveStatus(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword
    );

    //    Bank Detail
    @GET("/api/B2BSecureService.asmx/BankDetail?")
    Call<BankDetailResponse> BankDetail(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_BusinessModuleID") String business_module_id
    );

    //    Bank List
    @GET("/api/B2BSecureService.asmx/BankList?")
    Call<BankListResponse> BankList(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword
    );

    //    payment request
    @GET("/api/B2BSecureService.asmx/PaymentRequest?")
    Call<RechargeResponse> PaymentRequest(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_AccountNo") String accountno,
            @Query("_TransactionID") String transactionID,
            @Query("_Amount") String amount,
            @Query("_FundType") String fundType,
            @Query("_RequestedTo") String requestedTo
    );

    //    get bc details
    @GET("/api/B2BSecureService.asmx/GetBC_Detail?")
    Call<RechargeResponse> GetBC_Detail(
            @Query("_UMobile") String umobile,
            @Query("_Password") String password,
            @Query("AepsUserid") String aepsuser_id,
            @Query("AEPSPass") String aepspassword
    );

    //    get sender
    @GET("/api/B2BSecureService.asmx/GetSender?")
    Call<LoginSenderResponse> GetSender(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String senderMobileno
    );
    //    create sender
    @GET("/api/B2BSecureService.asmx/CreateSender?")
    Call<LoginSenderResponse> CreateSender(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileno,
            @Query("_SenderName") String sendername
    );
    //    get beneficiary
    @GET("/api/B2BSecureService.asmx/GetBeneficiary?")
    Call<LoginSenderResponse> GetBeneficiary(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String senderMobileno
    );
    //    refund
    @GET("/api/B2BSecureService.asmx/Refund?")
    Call<LoginSenderResponse> Refund(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String senderMobileno,
            @Query("_VenderID") String venderID
    );
    //    DMRTransaction
    @GET("/api/B2BSecureService.asmx/DMRTransaction?")
    Call<DMRReportResponse> DMRTransaction(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_FromDate") String fromdata,
            @Query("_ToDate") String todate,
            @Query("_AccontNo") String accontno
    );

    //    add beneficiary
    @GET("/api/B2BSecureService.asmx/AddBeneficiary?")
    Call<LoginSenderResponse> AddBeneficiary(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileno,
            @Query("_BeneName") String benename,
            @Query("_BeneMobileNo") String benemobileno,
            @Query("_BeneBankAccount") String benebankaccount,
            @Query("_BeneBankCode_IFSC") String benebankcodeifsc,
            @Query("ValidateStatus") String validatestatus,
            @Query("BankId") String bankid
    );

    //    delete beneficiary
    @GET("/api/B2BSecureService.asmx/DeleteBeneficiary?")
    Call<LoginSenderResponse> DeleteBeneficiary(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileno,
            @Query("_RecipientId") String recipientid
    );
    //    verify beneficiary
    @GET("/api/B2BSecureService.asmx/VerifyBeneficiary?")
    Call<LoginSenderResponse> VerifyBeneficiary(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileno,
            @Query("_BankAccount") String bankaccount,
            @Query("_BackCode") String backcode
    );
    //    verify sender
    @GET("/api/B2BSecureService.asmx/VerifySender?")
    Call<LoginSenderResponse> VerifySender(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileno,
            @Query("_SenderName") String sendername,
            @Query("_OTP") String otp
    );
    //    verify refund
    @GET("/api/B2BSecureService.asmx/VerifyRefund?")
    Call<LoginSenderResponse> VerifyRefund(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileno,
            @Query("_VenderID") String venderid,
            @Query("_OTP") String otp,
            @Query("_TransactionID") String transactionid
    );
    //    send money
    @GET("/api/B2BSecureService.asmx/SendMoney?")
    Call<SendMoneyResponse> SendMoney(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileno,
            @Query("_BankAccount") String bankaccount,
            @Query("_Amount") String amount,
            @Query("_Recipientid") String recipientId,
            @Query("_Channel") String channel,
            @Query("_Key") String key
    );
    //    commission
    @GET("/api/B2BSecureService.asmx/CommissionSlab?")
    Call<CommissionSlabResponse> CommissionSlab(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword
    );
    //    get slab
    @GET("/api/B2BSecureService.asmx/GetSlab?")
    Call<GetSlabResponse> GetSlab(
            @Query("_UMobile") String umobile,
            @Query("_Password") String password
    );

    //    CHECK BALANCE DOWNLINE
    @GET("/api/B2BSecureService.asmx/CheckBalanceDownline?")
    Call<BalanceCheckResponse> CheckBalanceDownline(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_Child_MobileNo") String child_mobileno
    );
    //    USER DAY BOOK
    @GET("/api/B2BSecureService.asmx/GetUserDayBook?")
    Call<UserDayBookResponse> GetUserDayBook(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_Child_MobileNo") String child_mobileno,
            @Query("_FromDate") String _FromDate
    );

    //    LAST RECHARGE STATUS
    @GET("/api/B2BSecureService.asmx/LastRechargeStatus?")
    Call<RechargeReportResponse> LastRechargeStatus(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_RechargeMobile") String mobile,
            @Query("_Child_Mobileno") String child_mobileno,
            @Query("_FromDate") String fromdate,
            @Query("_ToDate") String todate
    );
    //    MARK DISPUTE REPORTS
    @GET("/api/B2BSecureService.asmx/MarkDispute?")
    Call<DisputeResponse> MarkDispute(
            @Query("_u_mobile") String umobile,
            @Query("_Password") String password,
            @Query("_RID") String rid,
            @Query("_Remark") String remark
    );
    //    DTH Ticket Close
    @GET("/api/B2BSecureService.asmx/DTH_Ticket_Closed?")
    Call<ReversalOpenListResponse> DTH_Ticket_Closed(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String password,
            @Query("_TransId") String transId
    );

    //    DTH Ticket Open
    @GET("/api/B2BSecureService.asmx/DTH_Ticket_Open?")
    Call<ReversalOpenListResponse> DTH_Ticket_Open(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String password,
            @Query("_TransId") String transId
    );
    //    DTH Response
    @GET("/api/B2BSecureService.asmx/DTH_Response?")
    Call<ChatResponse> DTH_Response(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String password,
            @Query("_TransId") String transId
    );
    //    DTH Insert Ticket
    @GET("/api/B2BSecureService.asmx/DTH_Insert_Ticket?")
    Call<HelloWorldResponse> DTH_Insert_Ticket(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String password,
            @Query("_TransId") String transId,
            @Query("_RightRechargeId") String _RightRechargeId,
            @Query("_Remark") String _Remark
    );
    //    DTH GetDataByTransactionId
    @GET("/api/B2BSecureService.asmx/DTH_GetDataByTransactionId?")
    Call<ReversalOpenListResponse> DTH_GetDataByTransactionId(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String password,
            @Query("_TransactionId") String transId
    );
    //    DTH Ticket
    @GET("/api/B2BSecureService.asmx/DTH_Ticket?")
    Call<DTHTicketResponse> DTH_Ticket(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String password,
            @Query("_TransId") String transId
    );
    //    DTH Approve Ticket
    @GET("/api/B2BSecureService.asmx/DTH_ApproveTicket?")
    Call<HelloWorldResponse> DTH_ApproveTicket(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String password,
            @Query("_TicketId") String _TicketId,
            @Query("_TransId") String transId
    );
    //    DTH Reject Ticket
    @GET("/api/B2BSecureService.asmx/DTH_RejectTicket?")
    Call<HelloWorldResponse> DTH_RejectTicket(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String password,
            @Query("_TicketId") String _TicketId,
            @Query("_TransId") String transId
    );
    //    DTH Insert Response
    @GET("/api/B2BSecureService.asmx/DTH_Insert_Response?")
    Call<HelloWorldResponse> DTH_Insert_Response(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String password,
            @Query("_TicketId") String _TicketId,
            @Query("_Reply") String _Reply
    );

    //    fund transfer
    @GET("/api/B2BSecureService.asmx/FundTransfer?")
    Call<RechargeResponse> FundTransfer(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_Mobile") String mobile,
            @Query("_Amount") String amounts,
            @Query("_FundType") String fundtype,
            @Query("_Key") String key
    );

}
