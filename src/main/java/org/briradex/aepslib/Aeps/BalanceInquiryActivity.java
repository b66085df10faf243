/*
 * Runs one biometric transaction screen: the user types a 12-digit Aadhaar number, picks a bank
 * through a separate picker screen and picks a fingerprint device from a spinner. The submit
 * button stays disabled until all three are filled in. Submitting hands that device's PID options
 * to its registered-device service app, and the captured result comes back through
 * onActivityResult under a request code for that device. A successful capture is merged with
 * session and screen data into a TransactionRequest and posted with Retrofit. A 200 reply is
 * returned to the calling activity as the result Intent, while cancelling returns RESULT_CANCELED.
 */
package org.briradex.aepslib.Aeps;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import maha.AepsResponse;
import maha.ApiClient;
import maha.CaptureHelper;
import maha.DialogHelper;
import maha.MessageType;
import maha.SessionData;
import maha.TransactionRequest;

import okhttp3.ResponseBody;

import org.briradex.aepslib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceInquiryActivity extends AppCompatActivity {
    /**
     * Set from the device-info query (request 1) and read again when that device's capture result
     * (request 2) is parsed, so request 2 depends on request 1 having run first.
     */
    private AepsResponse deviceInfo;
    private Button submitButton;

    private View closeButton;
    private EditText aadharEditText;

private Spinner deviceSpinner;
private Spinner bankSpinner;
private TextView customerNameView;
/**
 * Text of the spinner's current item. It stays null until the spinner first reports a selection.
 */
private String selectedDevice;
/**
 * PID option strings for each device, read from the launching Intent in onCreate and passed
 * unchanged as the capture intent's PID_OPTIONS extra.
 */
private String mantraData;
private String morphoData;
private String secuGenData;
private String tatvikData;
private String starTekData;
private String transactionType;
private LinearLayout bankLayout;
private ImageView logoImage;
private TextView bankNameView;

/**
 * Index 0 is a placeholder; updateSubmitButton keeps submit disabled while it is selected.
 * startSelectedDeviceCapture matches these texts without regard to case.
 */
private String [] deviceNames= {"Select Device","Mantra","Morpho",
        "Tatvik", "Startek"};

private ArrayAdapter<String> deviceAdapter;
private RelativeLayout parentLayout;

    /**
     * IIN of the chosen bank, or 0 after the bank row is tapped and before a picker result
     * arrives. It is sent as its decimal text.
     */
    private int bankIin;
private Context context=this;

    /**
     * Builds the request from three sources (session credentials and ids, fields of the parsed
     * capture, and the Aadhaar and bank shown on screen) and posts it asynchronously. The caller
     * passes an already-visible progress dialog, and both callbacks dismiss it.
     */
    private void sendTransaction(final Dialog progressDialog, AepsResponse deviceResponse) {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ipAddress = wifiManager != null ? wifiManager.getConnectionInfo().getIpAddress() : 0;
        String ip = Formatter.formatIpAddress(ipAddress);

        TransactionRequest transactionRequest=new TransactionRequest();
        transactionRequest.setUserId(SessionData.getInstance().getUserId());
        transactionRequest.setPassword(SessionData.getInstance().getPassword());
        transactionRequest.setBankIin(""+bankIin);
        transactionRequest.setSessionKey(deviceResponse.getSkey());
        transactionRequest.setDeviceCode(deviceResponse.getDeviceCode());
        transactionRequest.setDpId(deviceResponse.getDpId());
        transactionRequest.setPidDataType(deviceResponse.getPidDataType());
        transactionRequest.setCiCode(deviceResponse.getCiCode());
        transactionRequest.setHmac(deviceResponse.getHmac());
        transactionRequest.setRdsId(deviceResponse.getRdsId());
        transactionRequest.setDcCode(deviceResponse.getDeviceCode());
        transactionRequest.setRdsVer(deviceResponse.getRdsVer());
        transactionRequest.setMcCode(deviceResponse.getMcCode());
        transactionRequest.setTimestamp(deviceResponse.getTimestamp());
        transactionRequest.setPidInfo(deviceResponse.getPidInfo());
        transactionRequest.setSkey(deviceResponse.getSkey());
        transactionRequest.setAgentCode(SessionData.getInstance().getAgentCode());
        transactionRequest.setIpAddress(ip);
        // Strips the display spaces, so "1234 5678 9012" is sent as the 12 digits "123456789012".
        transactionRequest.setAadharNumber(aadharEditText.getText().toString().replace(" ",""));
        transactionRequest.setOutletId(SessionData.getInstance().getOutletId());
        transactionRequest.setMobileNumber(getIntent().getStringExtra("edit_mobile_verify")+"");
        transactionRequest.setBankName(bankNameView.getText().toString().trim()+"");

        // enqueue runs the call off the main thread and delivers the callbacks on it, so the UI
        // can be touched directly inside them.
        Call<ResponseBody> call=ApiClient.getClient("https://uat.aeps-gateway.example/AEPS/").postTransaction(transactionRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // Only status 200 counts as success. Any other code leaves the activity open with
                // an error, so the user can capture and submit again.
                if(response.code()==200){
                    try {
                        Intent responseIntent = new Intent();
                        // Reading the body can throw, for example on an I/O error. The catch then
                        // shows a server error and the activity does not finish.
                        String responseMessage=response.body().string();
                        // The raw reply text and the TransactionType extra from the launching
                        // Intent go back to the caller unchanged, together with the success status
                        // and message.
                        responseIntent.putExtra("Response", responseMessage);
                        responseIntent.putExtra("StatusCode", MessageType.SUCCESS_STATUS_CODE);
                        responseIntent.putExtra("Message", MessageType.SUCCESS_MESSAGE);
                        responseIntent.putExtra("TransactionType", getIntent().getStringExtra("TransactionType"));
                        setResult(RESULT_OK, responseIntent);
                        finish();
                    } catch (Exception e) {
                        new DialogHelper().showMessage(parentLayout, "Server Error.Please try again later", MessageType.ERROR);

                        e.printStackTrace();
                    }
                }else{
                    new DialogHelper().showMessage(parentLayout,"Something went wrong.Please try again later.", MessageType.ERROR);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP response arrives at all, such as a network or timeout
                // error, as opposed to a non-200 status.
                progressDialog.dismiss();
                new DialogHelper().showMessage(parentLayout,"Connection Problem.Please try again later.", MessageType.ERROR);
            }
        });
    }

    /**
     * Enables submit only when the field holds 14 characters (12 digits plus the two inserted
     * spaces), the bank text is not the placeholder and the device is not the placeholder. A
     * disabled button is made unclickable and recolored rather than hidden. It runs after every
     * edit, device pick or bank result.
     */
    private void updateSubmitButton() {
        boolean isSubmitVisible=true;
        // checks stop at the first failing one, so the device is only checked once the rest is filled in
        if(aadharEditText.getText().toString().length()!=14){
            isSubmitVisible=false;
        }
        else if(bankNameView.getText().toString().trim().equalsIgnoreCase("Select Bank")){
            isSubmitVisible=false;
        }
        else if(selectedDevice.equalsIgnoreCase("Select Device")){
            isSubmitVisible=false;

        }

        // Closes the keyboard as soon as the number is complete, but only if the field still has
        // focus.
        if(aadharEditText.getText().toString().length()==14&&aadharEditText.isFocused()){
            new DialogHelper().hideKeyboard(aadharEditText,this);
        }
        if(isSubmitVisible){
            submitButton.setClickable(true);
            submitButton.setBackgroundColor(getResources().getColor(R.color.blue));
        }else{
            submitButton.setClickable(false);
            submitButton.setBackgroundColor(getResources().getColor(R.color.bitGreen));
        }
    }

    /**
     * Dispatches on the spinner text. A text that matches no branch, including the placeholder,
     * does nothing, though the disabled button already blocks that case.
     */
    private void startSelectedDeviceCapture(){
        if(selectedDevice.equalsIgnoreCase("Mantra")){
            startMantraCapture();
        }else if(selectedDevice.equalsIgnoreCase("Morpho")){
            queryMorphoDevice();
        }else if(selectedDevice.equalsIgnoreCase("SecuGen")){
            startSecuGenCapture();
        }else if (selectedDevice.equalsIgnoreCase("Tatvik")){
            startTatvikCapture();
        }else if(selectedDevice.equalsIgnoreCase("Startek")){
            startStartekCapture();
        }

    }

    /**
     * This device is handled in two steps: an INFO query first (request 1), and only when its
     * reply reports the device ready does the capture (request 2) start from onActivityResult.
     */
    private void queryMorphoDevice(){
        // When the service app is missing, the user is offered its app-store page instead, and no
        // capture is attempted.
        if(DialogHelper.isPackageInstalled("com.scl.rdservice",context.getPackageManager())){
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.scl.rdservice");
            startActivityForResult(intent,1);
        }else{
            AlertDialog.Builder dialog= new AlertDialog.Builder(context);
            dialog.setTitle("Get Service");
            dialog.setMessage("Morpho RD Services Not Found.Click OK to Download Now.");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // startActivity can throw if nothing on the device can open the store link.
                    // The error is shown instead of crashing.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice")));
                    } catch (Exception e) {
                        new DialogHelper().showMessage(parentLayout,"Something went wrong.Please try again later.", MessageType.ERROR);

                        e.printStackTrace();
                    }
                }
            });
            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }

    /**
     * Reached only from the request-1 handler after the device reports ready, so the package check
     * already happened. The capture intent names no package, and the system resolves its handler.
     */
    private void startMorphoCapture() {
        Intent intent = new Intent();
        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
        intent.putExtra("PID_OPTIONS",morphoData);
        startActivityForResult(intent, 2);
    }

    /**
     * Sends the capture intent as request 3 when the service package is installed, otherwise
     * offers the store page. The methods for request codes 4 and 5 follow the same pattern with
     * their own package and PID options.
     */
    private void startMantraCapture() {
        if(DialogHelper.isPackageInstalled("com.mantra.rdservice",context.getPackageManager())){
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS",mantraData);
            startActivityForResult(intent, 3);

        }else{
            AlertDialog.Builder dialog= new AlertDialog.Builder(context);
            dialog.setTitle("Get Service");
            dialog.setMessage("Mantra RD Services Not Found.Click OK to Download Now.");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice")));
                    } catch (Exception e) {
                        new DialogHelper().showMessage(parentLayout,"Something went wrong.Please try again later.", MessageType.ERROR);

                        e.printStackTrace();
                    }
                }
            });
            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }

    /**
     * Request code 4. Its result is parsed by parseSecuGenPidData in onActivityResult.
     */
    private void startSecuGenCapture() {
        if(DialogHelper.isPackageInstalled("com.secugen.rdservice",context.getPackageManager())){
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS",secuGenData);
            startActivityForResult(intent, 4);

        }else{
            AlertDialog.Builder dialog= new AlertDialog.Builder(context);
            dialog.setTitle("Get Service");
            dialog.setMessage("SecuGen RD Services Not Found.Click OK to Download Now.");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.secugen.rdservice")));
                    } catch (Exception e) {
                        new DialogHelper().showMessage(parentLayout,"Something went wrong.Please try again later.", MessageType.ERROR);

                        e.printStackTrace();
                    }
                }
            });
            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }

    /**
     * Request code 5. Its result is parsed by parseTatvikPidData in onActivityResult.
     */
    private void startTatvikCapture() {
        if(DialogHelper.isPackageInstalled("com.tatvik.bio.tmf20",context.getPackageManager())){
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS",tatvikData);
            startActivityForResult(intent, 5);

        }else{
            AlertDialog.Builder dialog= new AlertDialog.Builder(context);
            dialog.setTitle("Get Service");
            dialog.setMessage("Tatvik RD Services Not Found.Click OK to Download Now.");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.tatvik.bio.tmf20")));
                    } catch (Exception e) {
                        new DialogHelper().showMessage(parentLayout,"Something went wrong.Please try again later.", MessageType.ERROR);

                        e.printStackTrace();
                    }
                }
            });
            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }



    /**
     * Shared by the back key and the close button, so both ask for confirmation before leaving.
     */
    private void confirmExit() {
        showCancelDialog();
    }

    /**
     * Binds every view field, so it must run after setContentView and before onCreate touches any
     * of them. Glide shows the bundled logo as a placeholder until the session's logo URL has
     * loaded.
     */
    public void initViews(){
    parentLayout=(RelativeLayout) findViewById(R.id.parentLayout);
    closeButton=findViewById(R.id.cross);
    aadharEditText = (EditText) findViewById(R.id.AadharNumberEditText);
    submitButton = (Button) findViewById(R.id.btn_balInq);
    customerNameView=(TextView) findViewById(R.id.tv_customerName);
    bankSpinner=(Spinner) findViewById(R.id.spinnerBankName);
    deviceSpinner=(Spinner) findViewById(R.id.spinnerDevice);
    bankLayout=(LinearLayout) findViewById(R.id.BankLayout);
    bankNameView = (TextView) findViewById(R.id.BankNameTextView);
    logoImage=(ImageView) findViewById(R.id.logo_appHeader);
    Glide.with(context)
            .load(SessionData.getInstance().getLogoUrl())
            .apply(new RequestOptions().placeholder(R.drawable.aeps_logo))
            .into(logoImage);
}

/**
 * Request code 6. Unlike the other capture methods, this one builds the framework AlertDialog, and
 * a failed store launch here is only logged.
 */
public void startStartekCapture() {
    if(DialogHelper.isPackageInstalled("com.acpl.registersdk",context.getPackageManager())){
        Intent intent = new Intent();
        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
        intent.putExtra("PID_OPTIONS",starTekData);
        startActivityForResult(intent, 6);
    }else{
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Get Service");
        builder.setMessage("Startek RD Service not found. Click OK to download now.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.acpl.registersdk")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }
}

/**
 * Full-screen, transparent-background confirmation dialog that cannot be dismissed by back or by
 * an outside touch, so only its two buttons close it.
 */
public void showCancelDialog(){
    final Dialog dialog = new Dialog(context, R.style.Base_Theme_AppCompat_Light_Dialog_Alert);
    dialog.setCancelable(false);
    // The window feature has to be requested before setContentView on the dialog, or Android
    // throws.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.confirmation_dialog, null));

    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    TextView yes = (TextView) dialog.findViewById(R.id.btn_yes);
    TextView no = (TextView) dialog.findViewById(R.id.btn_no);

    // Yes returns RESULT_CANCELED with the cancel status and message, then finishes with a slide
    // animation.
    yes.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("StatusCode", MessageType.CANCEL_STATUS_CODE);
            intent.putExtra("Message", MessageType.CANCEL_MESSAGE);
            setResult(RESULT_CANCELED, intent);
            Toast.makeText(context, MessageType.CANCEL_MESSAGE, Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        }
    });
    // No just closes the dialog and leaves the form as it was.
    no.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    });
    dialog.show();
}

/**
 * Request 100 is the bank picker. Requests 1 to 6 belong to the device flow: 1 is the info query
 * and 2 to 6 are captures for each device. A capture whose parsed error code is "0" is posted by
 * sendTransaction; any other code is shown as "code : message".
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode,resultCode,intent);
        if(requestCode==100){
                // A cancelled picker leaves the "Select Bank" placeholder set by the bank row's
                // click handler, so submit stays disabled.
                if(resultCode!=RESULT_OK){
                return;
                }
                try{
                bankNameView.setText(intent.getStringExtra("BankName"));
                // The IIN arrives as text. A missing or non-numeric value lands in the catch and
                // leaves bankIin at 0.
                bankIin=Integer.parseInt(intent.getStringExtra("BankIIN"));
                }catch (Exception e){
                e.printStackTrace();
                new DialogHelper().showMessage(parentLayout,"Something went wrong!", MessageType.ERROR);
                }
                }else{
                // A non-OK result on any device request returns at once. A handled capture breaks
                // out of the switch so the button state is refreshed below.
                switch (requestCode) {
                // Parses DEVICE_INFO into deviceInfo and starts the capture only when its error
                // code equals CaptureHelper.DEVICE_READY. Otherwise nothing further happens here.
                case 1:
                        if(resultCode==RESULT_OK) {
                    String deviceDetails = intent.getStringExtra("DEVICE_INFO");
                    CaptureHelper helper = new CaptureHelper();
                    deviceInfo = helper.parseDeviceInfo(parentLayout, deviceDetails);
                    if(deviceInfo.getErrorCode().equalsIgnoreCase(CaptureHelper.DEVICE_READY)){
                    startMorphoCapture();
                    }
                    }
                    return;
                    case 2:
                        if(resultCode==RESULT_OK) {
                    String Pid = intent.getStringExtra("PID_DATA");
                    CaptureHelper helper = new CaptureHelper();
                    // This parser also takes deviceInfo, the only one that needs the earlier INFO
                    // reply.
                    AepsResponse aepsResponse = helper.parseMorphoPidData(parentLayout, Pid,deviceInfo);
                    // Error code "0" means the PID block parsed as a successful capture. The
                    // progress dialog is shown here and later dismissed by sendTransaction's
                    // callbacks.
                    if(aepsResponse.getErrorCode().equalsIgnoreCase("0")) {
                    sendTransaction(new DialogHelper().showProgressDialog(this), aepsResponse);
                    }else{
                    new DialogHelper().showMessage(parentLayout,aepsResponse.getErrorCode()+" : "+aepsResponse.getErrorMessage(), MessageType.ERROR);
                    }
                    break;
                    }
                    return;
                    case 3:
                        if(resultCode==RESULT_OK) {
                    String Pid = intent.getStringExtra("PID_DATA");
                    CaptureHelper helper = new CaptureHelper();
                    AepsResponse  aepsResponse = helper.parseMantraPidData(parentLayout, Pid);
                    if(aepsResponse.getErrorCode().equalsIgnoreCase("0")) {
                    sendTransaction(new DialogHelper().showProgressDialog(this), aepsResponse);
                    }else{
                    new DialogHelper().showMessage(parentLayout,aepsResponse.getErrorCode()+" : "+aepsResponse.getErrorMessage(), MessageType.ERROR);
                    }
                    break;
                    }
                    return;
                    case 4:
                        if(resultCode==RESULT_OK) {
                    String Pid = intent.getStringExtra("PID_DATA");
                    CaptureHelper helper = new CaptureHelper();
                    AepsResponse  aepsResponse = helper.parseSecuGenPidData(parentLayout, Pid);
                    if(aepsResponse.getErrorCode().equalsIgnoreCase("0")) {
                    sendTransaction(new DialogHelper().showProgressDialog(this), aepsResponse);
                    }else{
                    new DialogHelper().showMessage(parentLayout,aepsResponse.getErrorCode()+" : "+aepsResponse.getErrorMessage(), MessageType.ERROR);
                    }
                    break;
                    }
                    return;
                    case 5:
                        if(resultCode==RESULT_OK) {
                    String Pid = intent.getStringExtra("PID_DATA");
                    CaptureHelper helper = new CaptureHelper();
                    AepsResponse aepsResponse = helper.parseTatvikPidData(parentLayout, Pid);
                    if(aepsResponse.getErrorCode().equalsIgnoreCase("0")) {
                    sendTransaction(new DialogHelper().showProgressDialog(this), aepsResponse);
                    }else{
                    new DialogHelper().showMessage(parentLayout,aepsResponse.getErrorCode()+" : "+aepsResponse.getErrorMessage(), MessageType.ERROR);

                    }
                    break;
                    }
                    return;
                    case 6:
                    if(resultCode==RESULT_OK) {
                    String Pid = intent.getStringExtra("PID_DATA");
                    CaptureHelper helper = new CaptureHelper();
                    AepsResponse aepsResponse = helper.parseStartekPidData(parentLayout, Pid);
                    if(aepsResponse.getErrorCode().equalsIgnoreCase("0")) {
                    sendTransaction(new DialogHelper().showProgressDialog(this), aepsResponse);
                    }else{
                    new DialogHelper().showMessage(parentLayout,aepsResponse.getErrorCode()+" : "+aepsResponse.getErrorMessage(), MessageType.ERROR);
                    }
                    break;
                    }
                    return;
                    // Codes from other sources are ignored and the button state is not refreshed.
                    default:
                    return;
                    }
                    }
                // Reached after any bank result except a non-OK one, and after a processed capture
                // result.
                updateSubmitButton();
                }

@Override
public void onBackPressed() {
        confirmExit();
        }

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_inquiry);
        // The action bar is hidden, and the layout's close view takes its place.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().hide();
        initViews();

        // The PID option strings are taken exactly as the caller supplied them under these extra
        // keys, which a caller must match.
        mantraData=getIntent().getStringExtra("mantraData");
        morphoData=getIntent().getStringExtra("morphoData");
        secuGenData=getIntent().getStringExtra("secureGenData");
        tatvikData=getIntent().getStringExtra("tatvikData");
        starTekData=getIntent().getStringExtra("starTekData"	);
        customerNameView.setText(getIntent().getStringExtra("customerName"));
        // Uses the custom row layout for the spinner items. Setting the adapter makes the spinner
        // select index 0, the placeholder, and report it through onItemSelected.
        deviceAdapter =
        new ArrayAdapter<String>(context,
        R.layout.spinner_textview_layout, deviceNames);
        deviceSpinner.setAdapter(deviceAdapter);
        transactionType = getIntent().getStringExtra("TransactionType");

        closeButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        confirmExit();
        }
        });
        // Clears the bank before opening the picker, so the placeholder and an IIN of 0 remain if
        // the user backs out. The button is recomputed right away, which disables it while the
        // picker is open.
        bankLayout.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        bankNameView.setText("Select Bank");
        bankIin=0;
        Intent intent = new Intent(context, BankSelectionActivity.class);
        startActivityForResult(intent,100);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        updateSubmitButton();


        }
        });
// Each selection, including the first automatic one, records the text and re-evaluates the submit
// state.
deviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
@Override
public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedDevice = parent.getItemAtPosition(position).toString();
         updateSubmitButton();

        }

@Override
public void onNothingSelected(AdapterView<?> parent) {

        }
        });

// Inserts a space after the fourth and eighth digits as the user types, giving "1234 5678 9012".
aadharEditText.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

// count is 0 when characters were removed and none inserted, so that branch handles backspace.
@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {
        String aadharNumber =aadharEditText.getText().toString();
        // The watcher is removed while it calls setText, otherwise its own edit would fire it
        // again and recurse. It is added back once the text is final.
        aadharEditText.removeTextChangedListener(this);
        // If a backspace leaves a trailing space (length 5 or 10, e.g. "1234 5" becomes "1234 "),
        // the space is dropped too, leaving "1234".
        if(count==0){
        //backspace
        if(aadharNumber.length()==5||aadharNumber.length()==10) {
        aadharEditText.setText(aadharNumber.substring(0, aadharNumber.length() - 1));
        }
        }else{
        if(aadharNumber.length()>=1&&aadharNumber.length()<=10){
        // At length 4 or 9 a space is appended, so typing the 4th digit turns "1234" into "1234 ".
        if(aadharNumber.length()==4||aadharNumber.length()==9){
        aadharEditText.setText(aadharNumber.substring(0,aadharNumber.length()) + " ");
        }else if(aadharNumber.length()==5||aadharNumber.length()==10){
        aadharEditText.setText(aadharNumber.substring(0,aadharNumber.length()-1) + " "+aadharNumber.charAt(aadharNumber.length()-1));
        }
        }
        }

        aadharEditText.addTextChangedListener(this);
        Log.w("test","card No length: " + aadharEditText.getText().toString().replace(" ","").length());
        updateSubmitButton();
        }

// setText moves the cursor to the start, so it is put back at the end after each change.
@Override
public void afterTextChanged(Editable editable) {
        aadharEditText.setSelection(aadharEditText.getText().length());
        }
        });
        // Clicks reach here only while the button is clickable, that is, while all three inputs
        // are valid.
        submitButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        startSelectedDeviceCapture();
        }
        });
// Sets the initial disabled look. The empty text field fails the first check, so selectedDevice is
// not read before the spinner sets it.
updateSubmitButton();


}
}
