/*
 * Asks for a customer's mobile number and verifies it with the backend, sending the agent, user
 * and client IDs from SessionData, before any AEPS transaction begins. The status code in the
 * first response element decides where to go next. "001" forwards the customer name and biometric
 * capture settings to CashWithdrawActivity or BalanceInquiryActivity, chosen by the incoming
 * TransactionType extra. "002" sends the number to CustomerRegisterActivity. Any other status
 * shows the server's message. Every forward uses FLAG_ACTIVITY_FORWARD_RESULT and finishes this
 * screen. Confirmed cancellation instead sets RESULT_CANCELED with a status code and message from
 * MessageType.
 */
package org.briradex.aepslib.Aeps;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import maha.ApiClient;
import maha.DialogHelper;
import maha.MessageType;
import maha.MobileVerRequest;
import maha.MobileVerResponse;
import maha.SessionData;

import org.briradex.aepslib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileVerActivity extends AppCompatActivity {

    private EditText mobileEditText;
    private android.widget.Button proceedButton;
    private RelativeLayout parentLayout;
    private View closeButton;
    private ImageView logoImageView;

    /**
     * The field initializer captures the activity itself; it is used as the Context for Glide, the
     * registration intent and the toast.
     */
    private Context context = this;


    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeps_mobile_ver_activity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().hide();


        initViews();

        // The cross button shares the back key's path, so closing always needs confirmation in the
        // dialog.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();

            }
        });

        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                validateInput();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitVerification();
            }
        });

        // This runs after setOnClickListener, which makes the button clickable again, so an empty
        // field leaves Proceed unclickable at start.
        validateInput();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the number is wiped each time.
        // Clearing the text fires the watcher, which disables Proceed again.
        mobileEditText.setText("");
    }

    private void initViews() {
        parentLayout = (RelativeLayout) findViewById(R.id.parentLayout);
        mobileEditText = (EditText) findViewById(R.id.edit_mobile_verify);
        proceedButton = (android.widget.Button) findViewById(R.id.btn_proceed);
        closeButton = findViewById(R.id.cross);
        // Focus starts in the number field, the only input on this screen.
        mobileEditText.requestFocus();

        logoImageView = (ImageView) findViewById(R.id.logo_appHeader);

        // Loads the session's logo URL into the header, showing aeps_logo while the load is in
        // progress.
        Glide
                .with(context)
                .load(SessionData.getInstance().getLogoUrl())
                .apply(new RequestOptions().placeholder(R.drawable.aeps_logo))
                .into(logoImageView);
    }


    private void handleBack() {
        showConfirmDialog();
    }

    private void validateInput() {
        boolean active = true;
        // The length is measured untrimmed and must be exactly 10, while the number sent to the
        // server is trimmed.
        if (mobileEditText.getText().toString().length() != 10) {
            active = false;
        }
        if (active) {
            // The mobile mask is applied only once the length reaches 10.
            new DialogHelper().applyMobileMask(mobileEditText, MobileVerActivity.this);
            proceedButton.setClickable(true);
            proceedButton.setBackgroundColor(getResources().getColor(R.color.blue));


        } else {
            proceedButton.setClickable(false);
            proceedButton.setBackgroundColor(getResources().getColor(R.color.bitGreen));
        }
    }

    private void submitVerification() {
        final Dialog progressDialog = new DialogHelper().showProgressDialog(MobileVerActivity.this);
        MobileVerRequest mobileVerRequest = new MobileVerRequest();
        mobileVerRequest.setAgentId(SessionData.getInstance().getAgentId());
        mobileVerRequest.setMobileNumber(mobileEditText.getText().toString().trim());
        mobileVerRequest.setUserId(SessionData.getInstance().getUserId());
        mobileVerRequest.setClientId(SessionData.getInstance().getClientId());


        // The base URL is fixed here; only the first element of the returned list is examined
        // below.
        Call<ArrayList<MobileVerResponse>> verifyMobileCall =ApiClient.getClient("https://uat.api.example/AEPS/").verifyMobile( mobileVerRequest );
        verifyMobileCall.enqueue( new Callback<ArrayList<MobileVerResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<MobileVerResponse>> call, Response<ArrayList<MobileVerResponse>> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body() != null && !response.body().isEmpty()) {
                            // A null status code throws and is handled by the catch, which shows
                            // the generic error.
                            if (response.body().get(0).getStatusCode().equalsIgnoreCase("001")) {
                                progressDialog.dismiss();
                                String mantraData = "", morphoData = "", secuGenData = "", tatvikData = "";
                                // Null device strings become "" so the equalsIgnoreCase emptiness
                                // tests below cannot throw.
                                mantraData = response.body().get(0).getMantraData() == null ? "" : response.body().get(0).getMantraData();
                                morphoData = response.body().get(0).getMorphoData() == null ? "" : response.body().get(0).getMorphoData();
                                secuGenData = response.body().get(0).getSecuGenData() == null ? "" : response.body().get(0).getSecuGenData();

                                // first non-empty device data, else default PID options
                                if (!mantraData.equalsIgnoreCase("")) {
                                    tatvikData = mantraData;
                                } else if (!morphoData.equalsIgnoreCase("")) {
                                    tatvikData = morphoData;
                                } else if (!secuGenData.equalsIgnoreCase("")) {
                                    tatvikData = secuGenData;
                                } else  {
                                    tatvikData = "<?xml version=\"1.0\"?> <PidOptions ver=\"1.0\"> <Opts fCount=\"1\" fType=\"0\" iCount=\"0\" pCount=\"0\" format=\"1\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" /> <CustOpts><Param name=\"mantrakey\" value=\"\" /></CustOpts> </PidOptions>";
                                }

                                // Each empty device string is backfilled with the chosen value.
                                // For example, with mantra "", morpho "M" and secuGen "",
                                // tatvikData becomes "M" and all three become "M".
                                mantraData = mantraData.equalsIgnoreCase("") ? tatvikData : mantraData;
                                morphoData = morphoData.equalsIgnoreCase("") ? tatvikData : morphoData;
                                secuGenData = secuGenData.equalsIgnoreCase("") ? tatvikData : secuGenData;

                                // Switching on a null TransactionType throws, and the catch shows
                                // the generic error. A value matching neither case navigates
                                // nowhere, and the progress dialog is still dismissed afterwards.
                                switch (getIntent().getStringExtra("TransactionType")) {
                                    case "CashWithdrawActivity": {
                                        Intent i = new Intent(MobileVerActivity.this, CashWithdrawActivity.class);
                                        i.putExtra("TransactionType", getIntent().getStringExtra("TransactionType"));
                                        i.putExtra("customerName", response.body().get(0).getCustomerName());
                                        i.putExtra("mantraData", mantraData);
                                        i.putExtra("morphoData", morphoData);
                                        // The SecuGen value is sent under the key "secureGenData",
                                        // and starTekData repeats tatvikData.
                                        i.putExtra("secureGenData", secuGenData);
                                        i.putExtra("tatvikData", tatvikData);
                                        i.putExtra("starTekData", tatvikData);
                                        i.putExtra("edit_mobile_verify", mobileEditText.getText().toString().trim());
                                        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                        startActivity(i);
                                        finish();
                                        new DialogHelper().dismissLoader(MobileVerActivity.this);
                                        break;
                                    }
                                    case "BalanceInquiryActivity": {
                                        Intent i = new Intent(MobileVerActivity.this, BalanceInquiryActivity.class);
                                        i.putExtra("TransactionType", getIntent().getStringExtra("TransactionType"));
                                        i.putExtra("customerName", response.body().get(0).getCustomerName());
                                        i.putExtra("mantraData", mantraData);
                                        i.putExtra("morphoData", morphoData);
                                        i.putExtra("secureGenData", secuGenData);
                                        i.putExtra("tatvikData", tatvikData);
                                        i.putExtra("starTekData", tatvikData);
                                        i.putExtra("edit_mobile_verify", mobileEditText.getText().toString().trim());
                                        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                        startActivity(i);
                                        finish();
                                        new DialogHelper().dismissLoader(MobileVerActivity.this);
                                        break;
                                    }

                                }

                            } else if (response.body().get(0).getStatusCode().equalsIgnoreCase("002")) {
                                progressDialog.dismiss();
                                // Status "002" hands the typed number and the TransactionType to
                                // registration, which prefills the number and, on backing out,
                                // returns here.
                                Intent i = new Intent(MobileVerActivity.this.context, CustomerRegisterActivity.class);

                                i.putExtra("edit_mobile_verify", mobileEditText.getText().toString().trim());
                                i.putExtra("TransactionType", getIntent().getStringExtra("TransactionType"));
                                i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(i);
                                finish();
                                new DialogHelper().dismissLoader(MobileVerActivity.this);
                            } else {
                                // Any other status shows the server's message; the "" prefix shows
                                // a null message as "null".
                                new DialogHelper().showMessage(parentLayout, "" + response.body().get(0).getMessage(), MessageType.ERROR);
                            }
                        } else {
                            new DialogHelper().showMessage(parentLayout, "Server Error.Please try again later", MessageType.ERROR);
                        }
                    } else {
                        new DialogHelper().showMessage(parentLayout, "Server Error.Please try again later", MessageType.ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    new DialogHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                }
                // This line runs for every path of onResponse, including the catch.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ArrayList<MobileVerResponse>> call, Throwable t) {
                progressDialog.dismiss();
                new DialogHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", MessageType.ERROR);
            }
        } );
    }


    public void showConfirmDialog() {  //----- confirmation dialog -------------
        final Dialog dialog = new Dialog(MobileVerActivity.this, R.style.Base_Theme_AppCompat_Light_Dialog_Alert);
        // Because the dialog is not cancelable, the back key and outside touches leave it open;
        // only Yes or No closes it.
        dialog.setCancelable(false);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(LayoutInflater.from(MobileVerActivity.this).inflate(R.layout.confirmation_dialog, null));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView yesButton = (TextView) dialog.findViewById(R.id.btn_yes);
        TextView noButton = (TextView) dialog.findViewById(R.id.btn_no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();


                Intent intent = new Intent();
                intent.putExtra("StatusCode", MessageType.CANCEL_STATUS_CODE);
                intent.putExtra("Message", MessageType.CANCEL_MESSAGE);
                // The cancel result carries MessageType's status code and message. When this
                // activity was started for a result, possibly through a later screen forwarding it
                // back, the caller receives these values.
                setResult(RESULT_CANCELED, intent);
                Toast.makeText(MobileVerActivity.this.context, MessageType.CANCEL_MESSAGE, Toast.LENGTH_SHORT).show();
                finish();
                // The slide animation is applied after finish() so it animates this screen's exit.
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
