package com.melvevia.Rechargebacknpayy.Util;

import com.melvevia.Rechargebacknpayy.Aeps.dto.MposTransactionResponse;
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
    @GET("/api/B2BSecureService.asmx/App_Services_Provided")
    Call<ServicesResponse> App_Services_Provided(
            @Query("_AppId") String _AppId
    );

    @GET("/Rechargeplan.asmx/RechargePlans?")
    Call<ResponsePlan> RechargePlans(
            @Query("OperatorId") String OperatorId,
            @Query("ZoneId") String ZoneId,
            @Query("Token") String token
    );

    @GET("/api/ROfferPlan.asmx/BestOffer?")
    Call<ROfferResponse> RofferPlans(
            @Query("umobile") String umobile,
            @Query("token") String token,
            @Query("number") String number,
            @Query("opcode") String opcode
    );

    @GET("/api/B2BSecureService.asmx/GetNumberList?")
    Call<NumberListResponse> GetNumberList(
            @Query("_AppInfo") String _AppInfo
    );

    @GET("/api/B2BSecureService.asmx/CreateUser?")
    Call<RegisterResponse> CreateUser(
            @Query("_Appid") String _Appid,
            @Query("_UPassword") String _UPassword,
            @Query("_Name") String _Name,
            @Query("_Email") String _Email,
            @Query("_Mobile") String _Mobile,
            @Query("_PIN") String _PIN,
            @Query("_SlabId") String _SlabId,
            @Query("_Role_Id") String _Role_Id,
            @Query("_BusinessModuleID") String _BusinessModuleID);

    @GET("/api/B2BSecureService.asmx/HelloWorld")
    Call<HelloWorldResponse> helloWorld();

    @GET("/api/B2BSecureService.asmx/GetBC_Detail?")
    Call<RechargeResponse> GetBC_Detail(
            @Query("_UMobile") String _UMobile,
            @Query("_Password") String _Password,
            @Query("AepsUserid") String AepsUserid,
            @Query("AEPSPass") String AEPSPass
    );
    @GET("/api/B2BSecureService.asmx/CheckBalanceDownline?")
    Call<BalanceCheckResponse> CheckBalanceDownline(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_Child_MobileNo") String _Child_MobileNo
    );
    @GET("/api/B2BSecureService.asmx/Ledger?")
    Call<LedgerReportResponse> Ledger(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_FromDate") String _FromDate,
            @Query("_ToDate") String _ToDate,
            @Query("_childMobileNumber") String _childMobileNumber
    );

    @GET("/api/B2BSecureService.asmx/Mposledger?")
    Call<LedgerReportResponse> Aepsledger(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_FromDate") String _FromDate,
            @Query("_ToDate") String _ToDate,
            @Query("_childMobileNumber") String _childMobileNumber
    );

    @GET("/api/B2BSecureService.asmx/Mpostransactions?")
    Call<MposTransactionResponse> Aepstransactions(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_FromDate") String _FromDate,
            @Query("_ToDate") String _ToDate,
            @Query("_childMobileNumber") String _childMobileNumber
    );


    @GET("/api/B2BSecureService.asmx/UserList?")
    Call<UserListReportResponse> UserListStatus(
            @Query("_UMobile") String _UMobile,
            @Query("UPassword") String UPassword,
            @Query("_Search") String _Search
    );

    @GET("/api/B2BSecureService.asmx/LastRechargeStatus?")
    Call<RechargeReportResponse> LastRechargeStatus(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_RechargeMobile") String _RechargeMobile,
            @Query("_Child_Mobileno") String _Child_Mobileno,
            @Query("_FromDate") String _FromDate,
            @Query("_ToDate") String _ToDate
    );

    @GET("/api/B2BSecureService.asmx/FundReceiveStatus?")
    Call<FundRecResponse> FundReceiveStatus(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword
    );

    @GET("/api/B2BSecureService.asmx/MarkDispute?")
    Call<DisputeResponse> MarkDispute(
            @Query("_u_mobile") String _u_mobile,
            @Query("_Password") String _Password,
            @Query("_RID") String _RID,
            @Query("_Remark") String _Remark
    );

    @GET("/api/B2BSecureService.asmx/DisputeReport?")
    Call<DisputeResponse> DisputeReport(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword
    );

    @GET("/api/B2BSecureService.asmx/GetUserDayBook?")
    Call<UserDayBookResponse> GetUserDayBook(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_Child_MobileNo") String _Child_MobileNo,
            @Query("_FromDate") String _FromDate
    );

    @GET("/api/B2BSecureService.asmx/CommissionSlab?")
    Call<CommissionSlabResponse> CommissionSlab(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword
    );

    @GET("/api/B2BSecureService.asmx/KeyUpdate?")
    Call<KeyUpdateResponse> KeyUpdate(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_DeviceId") String _DeviceId
    );
    @GET("/api/B2BSecureService.asmx/PaymentRequest?")
    Call<RechargeResponse> PaymentRequest(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_AccountNo") String _AccountNo,
            @Query("_TransactionID") String _TransactionID,
            @Query("_Amount") String _Amount,
            @Query("_FundType") String _FundType,
            @Query("_RequestedTo") String _RequestedTo
    );

    @GET("/api/B2BSecureService.asmx/BalanceCheck?")
    Call<BalanceCheckResponse> BalanceCheck(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword
    );

    @GET("/api/B2BSecureService.asmx/GetSlab?")
    Call<GetSlabResponse> GetSlab(
            @Query("_UMobile") String _UMobile,
            @Query("_Password") String _Password
    );
    @GET("/api/B2BSecureService.asmx/FundTransfer?")
    Call<RechargeResponse> FundTransfer(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_Mobile") String _Mobile,
            @Query("_Amount") String _Amount,
            @Query("_FundType") String _FundType,
            @Query("_Key") String _Key
    );
    @GET("/api/B2BSecureService.asmx/BankDetail?")
    Call<BankDetailResponse> BankDetail(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_BusinessModuleID") String _BusinessModuleID
    );
    @GET("/api/B2BSecureService.asmx/Rechargeelec?")
    Call<RechargeResponse> Recharge(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_Mobile") String _Mobile,
            @Query("_Amount") String _Amount,
            @Query("_OperatorID") String _OperatorID,
            @Query("_STDCode") String _STDCode,
            @Query("_Key") String _Key,
            @Query("option1") String _option1,
            @Query("option2") String _option2,
            @Query("option3") String _option3,
            @Query("option4") String _option4
    );


    @GET("/api/B2BSecureService.asmx/Login?")
    Call<LoginResponse> secureLogin(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_DeviceId") String _DeviceId
    );
    @GET("/api/B2BSecureService.asmx/GetOperators")
    Call<GetOperatorResponse> GetOperators(@Query("_AppId") String _AppId);

    @GET("/api/B2BSecureService.asmx/ForgotPassword?")
    Call<LoginResponse> forgotPassword(@Query("_UMobile") String _UMobile);
    @GET("/api/B2BSecureService.asmx/ChangePinPassword?")
    Call<HelloWorldResponse> changePinPassword(
            @Query("_UMobile") String _UMobile,
            @Query("_OldPass") String _OldPass);
    @GET("/api/B2BSecureService.asmx/ChangePassword?")
    Call<HelloWorldResponse> changePassword(
            @Query("_UMobile") String _UMobile,
            @Query("_OldPassword") String _OldPassword,
            @Query("_NewPassword") String _NewPassword);

    @GET("/api/B2BSecureService.asmx/CreateSender?")
    Call<LoginSenderResponse> CreateSender(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_SenderName") String _SenderName
    );
    @GET("/api/B2BSecureService.asmx/GetSender?")
    Call<LoginSenderResponse> GetSender(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo
    );
    @GET("/api/B2BSecureService.asmx/VerifySender?")
    Call<LoginSenderResponse> VerifySender(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_SenderName") String _SenderName,
            @Query("_OTP") String _OTP
    );
    @GET("/api/B2BSecureService.asmx/GetBeneficiary?")
    Call<LoginSenderResponse> GetBeneficiary(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo
    );
    @GET("/api/B2BSecureService.asmx/AddBeneficiary?")
    Call<LoginSenderResponse> AddBeneficiary(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_BeneName") String _BeneName,
            @Query("_BeneMobileNo") String _BeneMobileNo,
            @Query("_BeneBankAccount") String _BeneBankAccount,
            @Query("_BeneBankCode_IFSC") String _BeneBankCode_IFSC,
            @Query("ValidateStatus") String ValidateStatus,
            @Query("BankId") String BankId
    );

    @GET("/api/B2BSecureService.asmx/DeleteBeneficiary?")
    Call<LoginSenderResponse> DeleteBeneficiary(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_RecipientId") String _RecipientId
    );

    @GET("/api/B2BSecureService.asmx/BankList?")
    Call<BankListResponse> BankList(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword
    );

    @GET("/api/B2BSecureService.asmx/VerifyBeneficiary?")
    Call<LoginSenderResponse> VerifyBeneficiary(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_BankAccount") String _BankAccount,
            @Query("_BackCode") String _BackCode
    );

    @GET("/api/B2BSecureService.asmx/SendMoney?")
    Call<SendMoneyResponse> SendMoney(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_BankAccount") String _BankAccount,
            @Query("_Amount") String _Amount,
            @Query("_Recipientid") String _Recipientid,
            @Query("_Channel") String _Channel,
            @Query("_Key") String _Key
    );

    @GET("/api/B2BSecureService.asmx/Refund?")
    Call<LoginSenderResponse> Refund(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_VenderID") String _VenderID
    );
    @GET("/api/B2BSecureService.asmx/VerifyRefund?")
    Call<LoginSenderResponse> VerifyRefund(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_VenderID") String _VenderID,
            @Query("_OTP") String _OTP,
            @Query("_TransactionID") String _TransactionID
    );

    @GET("/api/B2BSecureService.asmx/DMRTransaction?")
    Call<DMRReportResponse> DMRTransaction(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_FromDate") String _FromDate,
            @Query("_ToDate") String _ToDate,
            @Query("_AccontNo") String _AccontNo
    );

    @GET("/api/B2BSecureService.asmx/DTH_Ticket_Open?")
    Call<ReversalOpenListResponse> DTH_Ticket_Open(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_TransId") String _TransId
    );

    @GET("/api/B2BSecureService.asmx/DTH_Ticket_Closed?")
    Call<ReversalOpenListResponse> DTH_Ticket_Closed(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_TransId") String _TransId
    );

    @GET("/api/B2BSecureService.asmx/DTH_Ticket?")
    Call<DTHTicketResponse> DTH_Ticket(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_TransId") String _TransId
    );
    @GET("/api/B2BSecureService.asmx/DTH_Response?")
    Call<ChatResponse> DTH_Response(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_TransId") String _TransId
    );

    @GET("/api/B2BSecureService.asmx/DTH_Insert_Ticket?")
    Call<HelloWorldResponse> DTH_Insert_Ticket(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_TransId") String _TransId,
            @Query("_RightRechargeId") String _RightRechargeId,
            @Query("_Remark") String _Remark
    );

    @GET("/api/B2BSecureService.asmx/DTH_Insert_Response?")
    Call<HelloWorldResponse> DTH_Insert_Response(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_TicketId") String _TicketId,
            @Query("_Reply") String _Reply
    );

    @GET("/api/B2BSecureService.asmx/DTH_GetDataByTransactionId?")
    Call<ReversalOpenListResponse> DTH_GetDataByTransactionId(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_TransactionId") String _TransactionId
    );

    @GET("/api/B2BSecureService.asmx/DTH_RejectTicket?")
    Call<HelloWorldResponse> DTH_RejectTicket(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_TicketId") String _TicketId,
            @Query("_TransId") String _TransId
    );

    @GET("/api/B2BSecureService.asmx/DTH_ApproveTicket?")
    Call<HelloWorldResponse> DTH_ApproveTicket(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_TicketId") String _TicketId,
            @Query("_TransId") String _TransId
    );

}
