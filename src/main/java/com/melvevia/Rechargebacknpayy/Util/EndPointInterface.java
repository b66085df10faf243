/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. The endpoints cover
 * recharges, fund moves, money-transfer senders and beneficiaries, reports and DTH reversal
 * tickets. Retrofit builds the implementation at runtime. Each method returns an unexecuted Call,
 * which the caller runs once with execute or enqueue, and whose body is parsed into the named
 * response type. GET methods put their arguments in the URL query, while FormUrlEncoded POST
 * methods send them as form fields in the body. Every path starts with a slash, so Retrofit
 * resolves it against the base URL's host and drops any path the base URL has.
 */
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
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * All parameters are Strings that Retrofit binds by annotation name, not by position. Reordering
 * parameters in a method therefore still compiles, but positional callers then silently send
 * values under the wrong keys.
 */
public interface EndPointInterface {
    /**
     * Takes no credentials, only the app identifier, so it can be called before any login. The
     * same _AppId query key is used by GetOperators.
     */
    @GET("/api/B2BSecureService.asmx/App_Services_Provided")
    Call<ServicesResponse> App_Services_Provided(
            @Query("_AppId") String _AppId
    );

    /**
     * The plan lookup sends its token under the key "Token" with a capital T, while RofferPlans
     * uses lowercase "token". The keys must stay exactly as written, because the server matches
     * them literally.
     */
    @GET("/Rechargeplan.asmx/RechargePlans?")
    Call<ResponsePlan> RechargePlans(
            @Query("OperatorId") String OperatorId,
            @Query("ZoneId") String ZoneId,
            @Query("Token") String token
    );

    /**
     * Four query parameters select an offer lookup for one number and operator code. Retrofit
     * leaves a query parameter out of the URL when its argument is null.
     */
    @GET("/api/ROfferPlan.asmx/BestOffer?")
    Call<ROfferResponse> RofferPlans(
            @Query("umobile") String umobile,
            @Query("token") String token,
            @Query("number") String number,
            @Query("opcode") String opcode
    );

    /**
     * The single _AppInfo value goes in the query string as-is, and Retrofit URL-encodes it.
     */
    @GET("/api/B2BSecureService.asmx/GetNumberList?")
    Call<NumberListResponse> GetNumberList(
            @Query("_AppInfo") String _AppInfo
    );

    /**
     * Registration sends the new user's password and PIN as form fields next to slab, role and
     * business module identifiers. The Java parameter order here defines how callers must pass
     * them.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CreateUser?")
    Call<RegisterResponse> CreateUser(
            @Field("_Appid") String _Appid,
            @Field("_UPassword") String _UPassword,
            @Field("_Name") String _Name,
            @Field("_Email") String _Email,
            @Field("_Mobile") String _Mobile,
            @Field("_PIN") String _PIN,
            @Field("_SlabId") String _SlabId,
            @Field("_Role_Id") String _Role_Id,
            @Field("_BusinessModuleID") String _BusinessModuleID);

    /**
     * Takes no arguments and declares HelloWorldResponse, a type that many write endpoints below
     * also use for their replies.
     */
    @GET("/api/B2BSecureService.asmx/HelloWorld")
    Call<HelloWorldResponse> helloWorld();

    /**
     * The form keys mix styles: "_Password" here against "_UPassword" elsewhere, and un-prefixed
     * "AepsUserid" and "AEPSPass". Each key must match the server's spelling exactly.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetBC_Detail?")
    Call<RechargeResponse> GetBC_Detail(
            @Field("_UMobile") String _UMobile,
            @Field("_Password") String _Password,
            @Field("AepsUserid") String AepsUserid,
            @Field("AEPSPass") String AEPSPass
    );
    /**
     * Same three-field shape as the caller's own BalanceCheck, plus the mobile number of the child
     * account whose balance is wanted.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CheckBalanceDownline?")
    Call<BalanceCheckResponse> CheckBalanceDownline(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_Child_MobileNo") String _Child_MobileNo
    );
    /**
     * Dates are opaque strings, so the caller must format them the way the server expects. The
     * child mobile field selects whose ledger is returned.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Ledger?")
    Call<LedgerReportResponse> Ledger(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_FromDate") String _FromDate,
            @Field("_ToDate") String _ToDate,
            @Field("_childMobileNumber") String _childMobileNumber
    );

    /**
     * Posts to the Mposledger path under a different Java name. The form fields and response type
     * are the same as Ledger, so one set of parsing code can handle both ledgers.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Mposledger?")
    Call<LedgerReportResponse> Aepsledger(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_FromDate") String _FromDate,
            @Field("_ToDate") String _ToDate,
            @Field("_childMobileNumber") String _childMobileNumber
    );

    /**
     * Posts to the Mpostransactions path and takes the same five fields as the two ledger calls.
     * Only the response type, MposTransactionResponse, differs.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Mpostransactions?")
    Call<MposTransactionResponse> Aepstransactions(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_FromDate") String _FromDate,
            @Field("_ToDate") String _ToDate,
            @Field("_childMobileNumber") String _childMobileNumber
    );


    /**
     * Posts to the UserList path. The password key is "UPassword" with no leading underscore,
     * unlike the sibling report calls, and it must be kept that way for the server to read it.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/UserList?")
    Call<UserListReportResponse> UserListStatus(
            @Field("_UMobile") String _UMobile,
            @Field("UPassword") String UPassword,
            @Field("_Search") String _Search
    );

    /**
     * Filters recharge history by recharge number, child account and date range in one request.
     * The key for the child account is spelled "_Child_Mobileno", which differs from
     * "_Child_MobileNo" in CheckBalanceDownline.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/LastRechargeStatus?")
    Call<RechargeReportResponse> LastRechargeStatus(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_RechargeMobile") String _RechargeMobile,
            @Field("_Child_Mobileno") String _Child_Mobileno,
            @Field("_FromDate") String _FromDate,
            @Field("_ToDate") String _ToDate
    );

    /**
     * Credentials are the only input, so the server decides which records come back.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/FundReceiveStatus?")
    Call<FundRecResponse> FundReceiveStatus(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword
    );

    /**
     * Identifies the disputed recharge by _RID and uses the keys "_u_mobile" and "_Password". That
     * spelling differs from DisputeReport, which reads back disputes through the same
     * DisputeResponse type.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/MarkDispute?")
    Call<DisputeResponse> MarkDispute(
            @Field("_u_mobile") String _u_mobile,
            @Field("_Password") String _Password,
            @Field("_RID") String _RID,
            @Field("_Remark") String _Remark
    );

    /**
     * Lists disputes for the logged-in account and shares its response type with MarkDispute.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DisputeReport?")
    Call<DisputeResponse> DisputeReport(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword
    );

    /**
     * Takes a single _FromDate with no end date, unlike the other date-filtered reports.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetUserDayBook?")
    Call<UserDayBookResponse> GetUserDayBook(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_Child_MobileNo") String _Child_MobileNo,
            @Field("_FromDate") String _FromDate
    );

    /**
     * Reads the account's commission slab using only the login credentials.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CommissionSlab?")
    Call<CommissionSlabResponse> CommissionSlab(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword
    );

    /**
     * Sends the device identifier with the credentials. The same _DeviceId key is used by
     * secureLogin.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/KeyUpdate?")
    Call<KeyUpdateResponse> KeyUpdate(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_DeviceId") String _DeviceId
    );
    /**
     * The amount travels as a string form field, so any numeric formatting or validation must
     * happen before the call. The account, transaction and fund-type values are all caller
     * supplied.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PaymentRequest?")
    Call<RechargeResponse> PaymentRequest(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_AccountNo") String _AccountNo,
            @Field("_TransactionID") String _TransactionID,
            @Field("_Amount") String _Amount,
            @Field("_FundType") String _FundType,
            @Field("_RequestedTo") String _RequestedTo
    );

    /**
     * Reads the caller's own balance, while CheckBalanceDownline reads a child account's balance
     * through the same response type.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/BalanceCheck?")
    Call<BalanceCheckResponse> BalanceCheck(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword
    );

    /**
     * Uses the "_Password" key, not "_UPassword", and must keep that spelling to be accepted.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetSlab?")
    Call<GetSlabResponse> GetSlab(
            @Field("_UMobile") String _UMobile,
            @Field("_Password") String _Password
    );
    /**
     * Moves funds to the account identified by _Mobile. It sends a _Key field like Recharge and
     * SendMoney, and all three parse replies into RechargeResponse or a similar status type.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/FundTransfer?")
    Call<RechargeResponse> FundTransfer(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_Mobile") String _Mobile,
            @Field("_Amount") String _Amount,
            @Field("_FundType") String _FundType,
            @Field("_Key") String _Key
    );
    /**
     * The business module identifier chooses which bank details come back. The same key appears in
     * CreateUser.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/BankDetail?")
    Call<BankDetailResponse> BankDetail(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_BusinessModuleID") String _BusinessModuleID
    );
    /**
     * Posts to the Rechargeelec path. The four Java parameters _option1 to _option4 are sent under
     * keys without the underscore, "option1" to "option4". A null option is omitted from the form
     * body by Retrofit.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Rechargeelec?")
    Call<RechargeResponse> Recharge(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_Mobile") String _Mobile,
            @Field("_Amount") String _Amount,
            @Field("_OperatorID") String _OperatorID,
            @Field("_STDCode") String _STDCode,
            @Field("_Key") String _Key,
            @Field("option1") String _option1,
            @Field("option2") String _option2,
            @Field("option3") String _option3,
            @Field("option4") String _option4
    );


    /**
     * Login sends mobile, password and device identifier as form fields. Later calls in this
     * interface take the password again instead of a session token.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Login?")
    Call<LoginResponse> secureLogin(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_DeviceId") String _DeviceId
    );
    /**
     * Fetches operators by app identifier with no login fields, so it works before authentication.
     */
    @GET("/api/B2BSecureService.asmx/GetOperators")
    Call<GetOperatorResponse> GetOperators(@Query("_AppId") String _AppId);

    /**
     * A GET request, so the mobile number appears in the URL query string. It reuses LoginResponse
     * for its reply.
     */
    @GET("/api/B2BSecureService.asmx/ForgotPassword?")
    Call<LoginResponse> forgotPassword(@Query("_UMobile") String _UMobile);
    /**
     * Sends only the mobile number and old value, with no new value. The field set must match what
     * the server expects.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/ChangePinPassword?")
    Call<HelloWorldResponse> changePinPassword(
            @Field("_UMobile") String _UMobile,
            @Field("_OldPass") String _OldPass);
    /**
     * Takes old and new passwords as form fields and returns the generic HelloWorldResponse status
     * type.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/ChangePassword?")
    Call<HelloWorldResponse> changePassword(
            @Field("_UMobile") String _UMobile,
            @Field("_OldPassword") String _OldPassword,
            @Field("_NewPassword") String _NewPassword);

    /**
     * Starts sender registration. VerifySender repeats this call's sender mobile and name and adds
     * an _OTP field, so callers need to keep those values between the two requests.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CreateSender?")
    Call<LoginSenderResponse> CreateSender(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_SenderName") String _SenderName
    );
    /**
     * Looks up a sender by mobile number. It shares LoginSenderResponse with the rest of the
     * sender, beneficiary and refund calls, so that type must cover all of their replies.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetSender?")
    Call<LoginSenderResponse> GetSender(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo
    );
    /**
     * Completes the flow started by CreateSender. The OTP is passed through as an opaque string.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/VerifySender?")
    Call<LoginSenderResponse> VerifySender(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_SenderName") String _SenderName,
            @Field("_OTP") String _OTP
    );
    /**
     * Lists beneficiaries linked to one sender mobile number.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetBeneficiary?")
    Call<LoginSenderResponse> GetBeneficiary(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo
    );
    /**
     * ValidateStatus and BankId are sent without the underscore prefix the other keys use. IFSC
     * and account values are passed unchanged, so any format checks belong to the caller.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/AddBeneficiary?")
    Call<LoginSenderResponse> AddBeneficiary(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_BeneName") String _BeneName,
            @Field("_BeneMobileNo") String _BeneMobileNo,
            @Field("_BeneBankAccount") String _BeneBankAccount,
            @Field("_BeneBankCode_IFSC") String _BeneBankCode_IFSC,
            @Field("ValidateStatus") String ValidateStatus,
            @Field("BankId") String BankId
    );

    /**
     * Removes a beneficiary identified by _RecipientId. SendMoney names the same kind of value
     * "_Recipientid", with different capitalisation.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DeleteBeneficiary?")
    Call<LoginSenderResponse> DeleteBeneficiary(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_RecipientId") String _RecipientId
    );

    /**
     * Returns the bank list, and its BankId values can feed AddBeneficiary.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/BankList?")
    Call<BankListResponse> BankList(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword
    );

    /**
     * Sends the bank code under the key "_BackCode". That spelling is what goes on the wire and
     * must not be changed on the client alone.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/VerifyBeneficiary?")
    Call<LoginSenderResponse> VerifyBeneficiary(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_BankAccount") String _BankAccount,
            @Field("_BackCode") String _BackCode
    );

    /**
     * The transfer names the beneficiary by account number and recipient id, with amount and
     * channel as strings. It returns SendMoneyResponse, a type from the Login dto package, not the
     * sender response type.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/SendMoney?")
    Call<SendMoneyResponse> SendMoney(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_BankAccount") String _BankAccount,
            @Field("_Amount") String _Amount,
            @Field("_Recipientid") String _Recipientid,
            @Field("_Channel") String _Channel,
            @Field("_Key") String _Key
    );

    /**
     * Starts a refund for the transaction named by _VenderID. VerifyRefund repeats that id and
     * adds an OTP and a transaction id.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Refund?")
    Call<LoginSenderResponse> Refund(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_VenderID") String _VenderID
    );
    /**
     * Second step of a refund. It needs the same sender mobile and vendor id sent to Refund, plus
     * _OTP and _TransactionID.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/VerifyRefund?")
    Call<LoginSenderResponse> VerifyRefund(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_VenderID") String _VenderID,
            @Field("_OTP") String _OTP,
            @Field("_TransactionID") String _TransactionID
    );

    /**
     * The account filter is sent under the key "_AccontNo", spelled exactly as written, together
     * with the date range.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DMRTransaction?")
    Call<DMRReportResponse> DMRTransaction(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_FromDate") String _FromDate,
            @Field("_ToDate") String _ToDate,
            @Field("_AccontNo") String _AccontNo
    );

    /**
     * Open, Closed and GetDataByTransactionId all parse into ReversalOpenListResponse, so a change
     * to that type affects all three lists.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_Ticket_Open?")
    Call<ReversalOpenListResponse> DTH_Ticket_Open(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_TransId") String _TransId
    );

    /**
     * Same fields as DTH_Ticket_Open. Only the path differs, selecting closed tickets.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_Ticket_Closed?")
    Call<ReversalOpenListResponse> DTH_Ticket_Closed(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_TransId") String _TransId
    );

    /**
     * Fetches ticket data for one transaction id into DTHTicketResponse.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_Ticket?")
    Call<DTHTicketResponse> DTH_Ticket(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_TransId") String _TransId
    );
    /**
     * Reads the reply thread for a transaction into ChatResponse. DTH_Insert_Response adds to the
     * thread but is keyed by ticket id, not transaction id.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_Response?")
    Call<ChatResponse> DTH_Response(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_TransId") String _TransId
    );

    /**
     * Opens a ticket against a transaction. It also sends the caller's _RightRechargeId and
     * remark, and the reply is only a generic status.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_Insert_Ticket?")
    Call<HelloWorldResponse> DTH_Insert_Ticket(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_TransId") String _TransId,
            @Field("_RightRechargeId") String _RightRechargeId,
            @Field("_Remark") String _Remark
    );

    /**
     * Posts a reply to an existing ticket by _TicketId, not by transaction id.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_Insert_Response?")
    Call<HelloWorldResponse> DTH_Insert_Response(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_TicketId") String _TicketId,
            @Field("_Reply") String _Reply
    );

    /**
     * Uses the key "_TransactionId", where the other DTH calls use "_TransId", so the two must not
     * be merged.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_GetDataByTransactionId?")
    Call<ReversalOpenListResponse> DTH_GetDataByTransactionId(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_TransactionId") String _TransactionId
    );

    /**
     * Rejecting needs both ticket id and transaction id, so the caller must already hold both, for
     * example from a ticket list.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_RejectTicket?")
    Call<HelloWorldResponse> DTH_RejectTicket(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_TicketId") String _TicketId,
            @Field("_TransId") String _TransId
    );

    /**
     * Takes the same fields as DTH_RejectTicket, and only the path decides between approving and
     * rejecting.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DTH_ApproveTicket?")
    Call<HelloWorldResponse> DTH_ApproveTicket(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_TicketId") String _TicketId,
            @Field("_TransId") String _TransId
    );

}
