/*
 * Collects a customer's name and a mobile number, then asks the backend to send an OTP to that
 * number, tagging the request with the agent, user and client IDs from SessionData. Proceed is
 * enabled only while the name is non-blank and the trimmed number is exactly 10 characters. On
 * status "001" it opens OtpTestingActivity with the transaction type, number and name, then closes
 * itself; any other outcome shows an error over the parent layout. Leaving through back or the
 * cross always goes through a confirmation dialog whose Yes returns to MobileVerActivity. Every
 * outgoing intent carries FLAG_ACTIVITY_FORWARD_RESULT, so a result produced later in the flow
 * reaches whichever activity started it for a result.
 */
package org.briradex.aepslib.Aeps;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import maha.ApiClient;
import maha.DialogHelper;
import maha.MessageType;
import maha.OtpResendRequest;
import maha.OtpResendResponse;
import maha.SessionData;

import org.briradex.aepslib.R;
import org.briradex.aepslib.other.OtpTestingActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TextWatcher itself so a single listener serves both fields, and any edit to either
 * one re-runs validate().
 */
public class CustomerRegisterActivity extends AppCompatActivity implements TextWatcher {
    private EditText nameEditText1;
    private RelativeLayout parentLayout;
    private android.widget.Button proceedButton;
    private View closeButton;
    private EditText phoneNumberEditText;


    @Override
    public void onBackPressed() {
        // The hardware back key and the cross button both end in showConfirmDialog, so this screen
        // never closes without a Yes.
        handleBack();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_register);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().hide();


        initViews();
        // The prefill happens before the watchers are attached, so it does not trigger validate();
        // the final validate() call in onCreate accounts for the prefilled number.
        phoneNumberEditText.setText(getIntent().getStringExtra("edit_mobile_verify"));

        nameEditText1.addTextChangedListener(this);
        phoneNumberEditText.addTextChangedListener(this);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();
            }
        });

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitRegistration();
            }
        });


        // This runs after the click listeners are set because setOnClickListener makes a view
        // clickable again. Running it last lets setClickable(false) stand when a field is
        // incomplete, for example when the name is blank.
        validate();
    }

    private void initViews() {

        nameEditText1 = (EditText) findViewById(R.id.NameEditText);
        phoneNumberEditText = (EditText) findViewById(R.id.PhoneNumberEditText);

        proceedButton = (android.widget.Button) findViewById(R.id.ProceedButton);
        closeButton = findViewById(R.id.cross);
        parentLayout = (RelativeLayout) findViewById(R.id.ParentLayout);

    }



    private void handleBack() {
        showConfirmDialog();
    }

    private void submitRegistration() {
        // The progress dialog is dismissed on every callback path: success, error status, HTTP
        // error, exception and network failure.
        final Dialog progressDialog = new DialogHelper().showProgressDialog(CustomerRegisterActivity.this);

        OtpResendRequest otpResendRequest = new OtpResendRequest();
        otpResendRequest.setAgentId(SessionData.getInstance().getAgentId());
        // The number is trimmed, which matches the trimmed length that validate() checks.
        otpResendRequest.setMobileNumber(phoneNumberEditText.getText().toString().trim());
        otpResendRequest.setUserId(SessionData.getInstance().getUserId());
        otpResendRequest.setClientId(SessionData.getInstance().getClientId());

        // The call is enqueued asynchronously, and Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so the callbacks can touch views directly.
        Call<ArrayList<OtpResendResponse>> getOtpCall = ApiClient.getClient("https://uat.api.example/AEPS/").requestOtp(otpResendRequest);
        getOtpCall.enqueue(new Callback<ArrayList<OtpResendResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<OtpResendResponse>> call, Response<ArrayList<OtpResendResponse>> response) {

                try {
                    if (response.code() == 200) {
                        if (response.body() != null && !response.body().isEmpty()) {

                            // Only the first element of the response list is read. A null status
                            // code throws here and falls through to the catch, which shows the
                            // generic message.
                            if (response.body().get(0).getStatusCode().equalsIgnoreCase("001")) {

                                progressDialog.dismiss();
                                Intent intent = new Intent(CustomerRegisterActivity .this, OtpTestingActivity.class);

                                intent.putExtra("TransactionType", getIntent().getStringExtra("TransactionType"));
                                // Forwards the field's current text that the request used, which
                                // may differ from the number this screen received in its intent.
                                intent.putExtra("edit_mobile_verify", phoneNumberEditText.getText().toString().trim());
                                intent.putExtra("Name", nameEditText1.getText().toString().trim());

                                // The forwarding flag passes this activity's result target on to
                                // the OTP screen, so that screen answers the original caller
                                // directly.
                                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(intent);

                                // finish() removes this screen, so backing out of the OTP screen
                                // does not return here.
                                finish();

                                new DialogHelper().dismissLoader(CustomerRegisterActivity.this);


                            } else {
                                // The message is concatenated onto "", so a null message displays
                                // as "null" instead of throwing.
                                new DialogHelper().showMessage(parentLayout, "" + response.body().get(0).getMessage(), MessageType.ERROR);
                            }
                        } else {
                            new DialogHelper().showMessage(parentLayout, "Server Error.Please try again later", MessageType.ERROR);
                        }
                    } else {
                        new DialogHelper().showMessage(parentLayout, "Server Error.Please try again later", MessageType.ERROR);
                    }
                } catch (Exception e) {
                    new DialogHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                    e.printStackTrace();
                }
                // This line runs for every branch, including the success branch that already
                // dismissed the dialog and the catch block.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ArrayList<OtpResendResponse>> call, Throwable t) {
                progressDialog.dismiss();
                new DialogHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", MessageType.ERROR);

            }
        });
    }


    private void validate() {
        // Both fields are trimmed before measuring. For example, a name of "  " counts as 0
        // characters and keeps the button disabled, while " 9876543210" trims to 10 characters and
        // passes.
        if (nameEditText1.getText().toString().trim().length() != 0 && phoneNumberEditText.getText().toString().trim().length() == 10) {
            proceedButton.setClickable(true);
            proceedButton.setBackgroundColor(getResources().getColor(R.color.blue));
        } else {
            // Disabling works through clickability plus a colour change, and the view stays
            // enabled; the colours are the only visual cue of state.
            proceedButton.setClickable(false);
            proceedButton.setBackgroundColor(getResources().getColor(R.color.bitGreen));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        // This runs on every keystroke in either the name field or the phone field.
        validate();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    public void showConfirmDialog() {  //----- confirmation dialog -------------
        final Dialog dialog = new Dialog(CustomerRegisterActivity.this, R.style.Base_Theme_AppCompat_Light_Dialog_Alert);
        // Because the dialog is not cancelable, neither the back key nor a touch outside it can
        // dismiss it; only Yes or No can.
        dialog.setCancelable(false);
        // Android requires requestFeature before any content is set, so this must stay ahead of
        // setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(LayoutInflater.from(CustomerRegisterActivity.this).inflate(R.layout.confirmation_dialog, null));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView yesButton = (TextView) dialog.findViewById(R.id.btn_yes);
        TextView noButton = (TextView) dialog.findViewById(R.id.btn_no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Yes restarts number entry with the same TransactionType and the forwarding flag,
                // so that the original caller still receives the eventual result.
                Intent intent = new Intent(CustomerRegisterActivity.this, MobileVerActivity.class);
                intent.putExtra("TransactionType", getIntent().getStringExtra("TransactionType"));
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
}
