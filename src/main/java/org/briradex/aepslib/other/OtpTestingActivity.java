/*
 * Runs a four-box OTP entry screen that checks a customer's mobile OTP and, on success, opens
 * either the balance-inquiry or the cash-withdrawal screen. Text watchers on the four boxes call
 * moveFocus, so focus moves forward as digits are typed and back as boxes are emptied. The verify
 * button first checks isOtpComplete, then verifyOtp builds a request from session data, intent
 * extras and getOtpValue, and sends it asynchronously. The resend button calls resendOtp and reset
 * together; a successful resend starts a countdown that keeps the button disabled until it runs
 * out. Back presses go through a confirmation dialog that returns to mobile verification.
 */
package org.briradex.aepslib.other;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import maha.ApiClient;
import maha.DialogHelper;
import maha.MessageType;
import maha.OtpResendRequest;
import maha.OtpResendResponse;
import maha.OtpVerifyRequest;
import maha.OtpVerifyResponse;
import maha.SessionData;

import org.briradex.aepslib.Aeps.BalanceInquiryActivity;
import org.briradex.aepslib.Aeps.CashWithdrawActivity;
import org.briradex.aepslib.Aeps.MobileVerActivity;
import org.briradex.aepslib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The intent that starts this screen is expected to carry the "edit_mobile_verify", "Name" and
 * "TransactionType" extras, which are read again each time they are needed.
 */
public class OtpTestingActivity extends AppCompatActivity {

    /**
     * The four single-digit boxes, in order; their combined text is the OTP that is sent.
     */
    private EditText otpField1,otpField2,otpField3,otpField4;
    private Button resendButton,verifyButton;
    private RelativeLayout parentLayout;
    /**
     * Holds this activity so the anonymous listeners and callbacks below can build intents and
     * dialogs without qualifying this.
     */
    private Context context = this;
    /**
     * Kept in a field only so onDestroy can cancel a running countdown; it is replaced on each
     * successful resend.
     */
    private CountDownTimer resendTimer;

    /**
     * Joins the trimmed boxes left to right, so boxes holding 1, 2, 3 and 4 give "1234". It is
     * only called after isOtpComplete has passed, so the result has four characters.
     */
    private String getOtpValue()
    {
        return otpField1.getText().toString().trim()+
                otpField2.getText().toString().trim()+
                otpField3.getText().toString().trim()+
                otpField4.getText().toString().trim();
    }

    /**
     * Chooses the next box from the id of the box that just changed and whether it is now empty,
     * then requests focus there. Example: clearing box 3 leaves it empty, so focus goes back to
     * box 2; typing into box 3 moves focus on to box 4.
     */
    private void moveFocus(int id)
    {
        EditText editNextTv;
        // Library R.id values are not compile-time constants, so no switch here
        if (id == R.id.edit_otp_1) {
            if (otpField1.getText().toString().trim().length() != 1)
                return;
            editNextTv = this.otpField2;
        } else if (id == R.id.edit_otp_2) {
            if (otpField2.getText().toString().trim().length() == 0)
                editNextTv = this.otpField1;
            else
                editNextTv = this.otpField3;
        } else if (id == R.id.edit_otp_3) {
            if (otpField3.getText().toString().trim().length() == 0)
                editNextTv = this.otpField2;
            else
                editNextTv = this.otpField4;
        } else if (id == R.id.edit_otp_4) {
            // Box 4 has no box after it, so filling it closes the keyboard instead of moving
            // focus, and focus stays put.
            if (otpField4.getText().toString().trim().length() != 0) {
                new DialogHelper().hideKeyboard(otpField4,this);
                return;
            }
            editNextTv = this.otpField3;
        } else {
            // Any other id is ignored, which leaves focus unchanged.
            return;
        }
        editNextTv.requestFocus();
    }

    /**
     * True only when every box holds exactly one non-blank character after trimming; an empty or
     * blank box makes it false.
     */
    private boolean isOtpComplete()
    {
        return otpField1.getText().toString().trim().length() == 1 && otpField2.getText().toString().trim().length() == 1 && otpField3.getText().toString().trim().length() == 1 && otpField4.getText().toString().trim().length() == 1;
    }

    /**
     * Disables the resend button and shows its disabled background for ten seconds, updating the
     * label once per second.
     */
    private void startResendTimer()
    {
        resendButton.setEnabled(false);
        resendButton.setBackground(getResources().getDrawable(R.drawable.round_corner_disable));
        resendTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division turns the milliseconds left into whole seconds, so 9,500 ms
                // shows as 9.
                resendButton.setText("RESEND IN "+millisUntilFinished/1000);
            }
            // When the countdown ends, the label, enabled state and normal background are all
            // restored.
            public void onFinish() {
                resendButton.setText("RESEND OTP");
                resendButton.setEnabled(true);
                resendButton.setBackground(getResources().getDrawable(R.drawable.round_corner));
            }
        }.start();
    }

    /**
     * Clearing each box fires its text watcher, which moves focus backwards box by box (box 4
     * empty sends focus to box 3, and so on).
     */
    private void reset()
    {
        otpField1.setText("");
        otpField2.setText("");
        otpField3.setText("");
        otpField4.setText("");
        // Runs after the four clears so that focus ends up on box 1 rather than wherever the last
        // watcher put it.
        otpField1.requestFocus();
    }

    /**
     * Shows a progress dialog, builds the verify request from session credentials, intent extras
     * and the typed OTP, and sends it asynchronously. The dialog is dismissed on every path:
     * success, error status, non-200 code, exception and network failure.
     */
    private void verifyOtp(){
        final Dialog progressDialog = new DialogHelper().showProgressDialog(OtpTestingActivity.this);
        OtpVerifyRequest otpVerifyRequest = new OtpVerifyRequest();
        otpVerifyRequest.setAgentId(SessionData.getInstance().getAgentId());
        otpVerifyRequest.setMobileNumber(getIntent().getStringExtra("edit_mobile_verify"));
        otpVerifyRequest.setPassword(SessionData.getInstance().getPassword());
        otpVerifyRequest.setToken(SessionData.getInstance().getToken());
        otpVerifyRequest.setCustomerName(getIntent().getStringExtra("Name"));
        otpVerifyRequest.setOtp(getOtpValue());
        Call<ArrayList<OtpVerifyResponse>> call = ApiClient.getClient("https://uat.payments.example/AEPS/").verifyOtp(otpVerifyRequest);
        call.enqueue(new Callback<ArrayList<OtpVerifyResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<OtpVerifyResponse>> call, Response<ArrayList<OtpVerifyResponse>> response) {
                try
                {
                    progressDialog.dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null && !response.body().isEmpty()) {
                            // Only the status code "001" in the first list element takes the
                            // success path; any other code shows that element's message as an
                            // error. A null status code throws and is handled by the catch block
                            // below.
                            if (response.body().get(0).getStatusCode().equalsIgnoreCase("001")) {
                                progressDialog.dismiss();
                                // Missing device data is turned into an empty string so the empty
                                // checks below work without null checks.
                                String mantraData = response.body().get(0).getMantraData() == null ? "" : response.body().get(0).getMantraData();
                                String morphoData = response.body().get(0).getMorphoData() == null ? "" : response.body().get(0).getMorphoData();
                                String secuGenData = response.body().get(0).getSecuGenData() == null ? "" : response.body().get(0).getSecuGenData();
                                // Fixed default PID options XML, used only when the response
                                // supplies no device data at all.
                                String dataToSend = "<?xml version=\"1.0\"?> <PidOptions ver=\"1.0\"> <Opts fCount=\"1\" fType=\"0\" iCount=\"0\" pCount=\"0\" format=\"1\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" /> <CustOpts><Param name=\"mantrakey\" value=\"\" /></CustOpts> </PidOptions>";
                                // The first non-empty value wins, in the order mantra, morpho,
                                // secuGen. Example: empty mantra, morpho "X" and null secuGen give
                                // dataToSend "X".
                                if (!mantraData.equalsIgnoreCase("")) {
                                    dataToSend = mantraData;
                                }else if (!morphoData.equalsIgnoreCase("")) {
                                    dataToSend = morphoData;
                                }else if (!secuGenData.equalsIgnoreCase("")) {
                                    dataToSend = secuGenData;
                                }
                                // Any empty device value is then filled with the chosen data, so
                                // in the example above mantra and secuGen also become "X" and
                                // every extra sent on is non-empty.
                                if(mantraData.equalsIgnoreCase(""))
                                {
                                    mantraData = dataToSend;
                                }
                                if(morphoData.equalsIgnoreCase(""))
                                {
                                    morphoData = dataToSend;
                                }
                                if(secuGenData.equalsIgnoreCase(""))
                                {
                                    secuGenData = dataToSend;
                                }
                                // The transaction type from the starting intent picks the next
                                // screen; a value matching neither case opens nothing, and a
                                // missing extra throws here and ends in the catch block.
                                switch (getIntent().getStringExtra("TransactionType")) {
                                    case "BalanceInquiryActivity":
                                        Intent intent1 = new Intent(context, BalanceInquiryActivity.class);
                                        intent1.putExtra("TransactionType", getIntent().getStringExtra("TransactionType"));
                                        intent1.putExtra("customerName", response.body().get(0).getCustomerName());
                                        intent1.putExtra("mantraData", mantraData);
                                        intent1.putExtra("morphoData", morphoData);
                                        intent1.putExtra("secureGenData", secuGenData);
                                        // The tatvik and starTek extras always receive the chosen
                                        // data, since the response carries no separate values for
                                        // them.
                                        intent1.putExtra("tatvikData", dataToSend);
                                        intent1.putExtra("starTekData", dataToSend);
                                        intent1.putExtra("edit_mobile_verify", getIntent().getStringExtra("edit_mobile_verify"));
                                        // FORWARD_RESULT hands on this activity's result target,
                                        // so a result set by the next screen goes back to whoever
                                        // started this one.
                                        intent1.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                        startActivity(intent1);
                                        // This screen is finished so that going back from the
                                        // transaction screen does not return to OTP entry.
                                        finish();
                                        new DialogHelper().dismissLoader(OtpTestingActivity.this);
                                        break;
                                    case "CashWithdrawActivity":
                                        Intent intent2 = new Intent(context, CashWithdrawActivity.class);
                                        intent2.putExtra("TransactionType", getIntent().getStringExtra("TransactionType"));
                                        intent2.putExtra("customerName", response.body().get(0).getCustomerName());
                                        intent2.putExtra("mantraData", mantraData);
                                        intent2.putExtra("morphoData", morphoData);
                                        intent2.putExtra("secureGenData", secuGenData);
                                        intent2.putExtra("tatvikData", dataToSend);
                                        intent2.putExtra("starTekData", dataToSend);
                                        intent2.putExtra("edit_mobile_verify", getIntent().getStringExtra("edit_mobile_verify"));
                                        intent2.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                        startActivity(intent2);
                                        finish();
                                        new DialogHelper().dismissLoader(OtpTestingActivity.this);
                                        break;
                                }
                                // The success message is shown whichever branch the switch took,
                                // with an empty string when the message is null.
                                new DialogHelper().showSnackbar(parentLayout, response.body().get(0).getMessage() != null ? response.body().get(0).getMessage() : "", MessageType.SUCCESS);
                            } else {
                                // Prefixing "" turns a null message into the text "null" rather
                                // than throwing.
                                new DialogHelper().showSnackbar(parentLayout, "" + response.body().get(0).getMessage(), MessageType.ERROR);
                            }
                        }
                    }else {
                        new DialogHelper().showSnackbar(parentLayout, "Server Error.Please try again later", MessageType.ERROR);
                    }
                }catch (Exception e)
                {
                    progressDialog.dismiss();
                    new DialogHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ArrayList<OtpVerifyResponse>> call, Throwable t) {
                progressDialog.dismiss();
                new DialogHelper().showSnackbar(parentLayout,"Connection Problem.Please try again later.",MessageType.ERROR);
            }
        });
    }

    /**
     * Requests a new OTP for the same mobile number using the session credentials, and on a "001"
     * status starts the resend countdown.
     */
    private void resendOtp()
    {
        final Dialog progressDialog = new DialogHelper().showProgressDialog(OtpTestingActivity.this);
        OtpResendRequest otpResendRequest = new OtpResendRequest();
        otpResendRequest.setAgentId(SessionData.getInstance().getAgentId());
        otpResendRequest.setMobileNumber(getIntent().getStringExtra("edit_mobile_verify"));
        otpResendRequest.setPassword(SessionData.getInstance().getPassword());
        otpResendRequest.setToken(SessionData.getInstance().getToken());
        Call<ArrayList<OtpResendResponse>> call = ApiClient.getClient("https://uat.payments.example/AEPS/").resendOtp(otpResendRequest);
        call.enqueue(new Callback<ArrayList<OtpResendResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<OtpResendResponse>> call, Response<ArrayList<OtpResendResponse>> response) {
                try
                {
                    if (response.code() == 200) {
                        if (response.body() != null && !response.body().isEmpty()) {
                            if (response.body().get(0).getStatusCode().equalsIgnoreCase("001")) {
                                // The countdown starts only after a successful resend, so a failed
                                // request leaves the button enabled for an immediate retry.
                                startResendTimer();
                                new DialogHelper().showSnackbar(parentLayout, "" + response.body().get(0).getMessage(), MessageType.SUCCESS);
                            } else {
                                new DialogHelper().showSnackbar(parentLayout, "" + response.body().get(0).getMessage(), MessageType.ERROR);
                            }
                        } else {
                            new DialogHelper().showSnackbar(parentLayout, "Server Error.Please try again later", MessageType.ERROR);
                        }
                    }else {
                        new DialogHelper().showSnackbar(parentLayout, "Server Error.Please try again later", MessageType.ERROR);
                    }
                }catch (Exception e)
                {
                    new DialogHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                    e.printStackTrace();
                }
                // Dismissed after the try and catch, so the dialog closes whether the response was
                // handled or threw.
                progressDialog.dismiss();
            }
            @Override
            public void onFailure(Call<ArrayList<OtpResendResponse>> call, Throwable t) {
                progressDialog.dismiss();
                new DialogHelper().showSnackbar(parentLayout,"Connection Problem.Please try again later.",MessageType.ERROR);
            }
        });
    }


    /**
     * Asks before leaving the OTP screen; choosing yes goes back to mobile verification and
     * choosing no keeps the user here with the entered digits unchanged.
     */
    public void showConfirmationDialog()
    {
        final Dialog dialog = new Dialog(context, R.style.Base_Theme_AppCompat_Light_Dialog_Alert);
        // Not cancelable, so back presses and outside taps cannot close it; only its two buttons
        // can.
        dialog.setCancelable(false);
        // Both window features must be requested before setContentView, otherwise Android throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.confirmation_dialog, null));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView yesButton = (TextView) dialog.findViewById(R.id.btn_yes);
        TextView noButton = (TextView) dialog.findViewById(R.id.btn_no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the transaction type is passed back, so the mobile number has to be entered
                // again on that screen.
                Intent intent = new Intent(context, MobileVerActivity.class);
                intent.putExtra("TransactionType",getIntent().getStringExtra("TransactionType"));
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
                // Must follow startActivity or finish to apply the slide animation to this
                // transition.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Replaces the default back behaviour, so this screen never closes on back without
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        showConfirmationDialog();
    }

    /**
     * Cancels the latest countdown so its ticks do not keep updating the button after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_testing_activity);
        // The action bar is hidden straight after its home-up option is set, so no bar is shown on
        // this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().hide();
        parentLayout = (RelativeLayout) findViewById(R.id.parentLayout);
        otpField1 = (EditText) findViewById(R.id.edit_otp_1);
        otpField2 = (EditText) findViewById(R.id.edit_otp_2);
        otpField3 = (EditText) findViewById(R.id.edit_otp_3);
        otpField4 = (EditText) findViewById(R.id.edit_otp_4);
        resendButton = (Button) findViewById(R.id.btn_resend);
        verifyButton = (Button) findViewById(R.id.btn_verify);

        // Verification is only attempted when all four boxes hold a digit; otherwise an error
        // snackbar is shown and nothing is sent.
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isOtpComplete())
                {
                    verifyOtp();
                }else{
                    new DialogHelper().showSnackbar(parentLayout,"Please Fill OTP First!",MessageType.ERROR);
                }
            }
        });

        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs in the background, so reset clears the boxes at once without
                // waiting for the result.
                resendOtp();
                reset();
            }
        });

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        // Each box's watcher reports its own id to moveFocus on every text change, including the
        // clears made by reset.
        otpField1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                moveFocus(R.id.edit_otp_1);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        otpField2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                moveFocus(R.id.edit_otp_2);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        otpField3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                moveFocus(R.id.edit_otp_3);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        otpField4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                moveFocus(R.id.edit_otp_4);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
}
