/*
 * Runs a cash withdrawal: it collects an Aadhaar number, a bank, an amount and a fingerprint
 * device, captures a fingerprint through an external RD service app, and posts the result to a
 * server. onCreate reads the PID options and customer name from the launching intent and wires the
 * listeners. Every input change calls refreshSubmitButton, which enables the submit button only
 * when all four inputs are filled. Submit checks the amount range, then startDeviceCapture
 * launches the chosen capture with its own request code. onActivityResult parses the returned PID
 * data through CaptureHelper and hands it to submitTransaction, whose server reply is returned to
 * the caller through setResult.
 */
package org.briradex.aepslib.Aeps;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import maha.AepsRequest;
import maha.AepsResponse;
import maha.ApiClient;
import maha.CaptureHelper;
import maha.DialogHelper;
import maha.MessageType;
import maha.SessionData;

import okhttp3.ResponseBody;

import org.briradex.aepslib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the three denomination views and the three colour buttons;
 * every exit path reports back to the caller with setResult before finish.
 */
public class CashWithdrawActivity extends AppCompatActivity implements View.OnClickListener{
    private Context context = this;
    private View closeButtonView;
    private EditText aadharNumberInput;
    private Spinner bankSpinner, deviceSpinner;
    private Button cashWithdrawButton, colorButton1, colorButton2, colorButton3;
    private TextView customerNameView, bankNameView;
    private View denomination1View, denomination2View, denomination3View;
    private EditText amountInput;
    private ImageView logoImage;
    private LinearLayout bankLayout;
    /**
     * PID_OPTIONS payloads, one for each capture method, read from the launching intent in
     * onCreate and passed unchanged to the RD service capture intent.
     */
    private String mantraData, morphoData, secuGenData, tatvikData, starTekData;
    /**
     * Entry 0 is a placeholder. refreshSubmitButton compares selectedDevice against it to keep
     * submit disabled, and startDeviceCapture matches the other entries case-insensitively.
     */
    private String[] deviceNames = {"Select Device", "Mantra", "Morpho", "Tatvik", "Startek"};
    private ArrayAdapter<String> deviceAdapter;
    private String selectedDevice;
    /**
     * IIN of the chosen bank. It stays 0 until request code 100 returns one, is reset to 0 on
     * every tap of the bank row, and is sent as text by submitTransaction.
     */
    private int bankIin;
    /**
     * Filled from the device-info reply (request code 1) and read again when the request-code-2
     * capture is parsed, so the info call must finish before startMorphoCapture runs.
     */
    private AepsResponse deviceInfo;
    private RelativeLayout parentLayout;
    private String transactionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdraw);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().hide();
        bindViews();

        denomination1View.setOnClickListener(this);
        denomination2View.setOnClickListener(this);
        denomination3View.setOnClickListener(this);
        colorButton1.setOnClickListener(this);
        colorButton2.setOnClickListener(this);
        colorButton3.setOnClickListener(this);

        mantraData = getIntent().getStringExtra("mantraData");
        morphoData = getIntent().getStringExtra("morphoData");
        secuGenData = getIntent().getStringExtra("secureGenData");
        tatvikData = getIntent().getStringExtra("tatvikData");
        starTekData = getIntent().getStringExtra("starTekData");

        customerNameView.setText(getIntent().getStringExtra("customerName"));
        deviceAdapter = new ArrayAdapter<>(context,R.layout.spinner_textview_layout,deviceNames);
        deviceSpinner.setAdapter(deviceAdapter);

        transactionType=getIntent().getStringExtra("TransactionType");

        // The close button and onBackPressed both go through requestCancel, so every
        // user-initiated exit asks for confirmation first.
        closeButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCancel();
            }
        });

        bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the name and IIN before the picker opens keeps submit disabled until
                // request code 100 returns a bank. If the picker closes without a result, the row
                // keeps showing "Select Bank".
                bankNameView.setText("Select Bank");
                bankIin = 0;
                Intent intent = new Intent(context,BankSelectionActivity.class);
                startActivityForResult(intent,100);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                refreshSubmitButton();
            }
        });

        deviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the visible entry text, not the position, because startDeviceCapture and
                // refreshSubmitButton both work on the string.
                selectedDevice = adapterView.getItemAtPosition(i).toString();
                refreshSubmitButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Formats the Aadhaar number as groups of four digits separated by spaces
        aadharNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                // Works on the field's full text rather than the callback's range, so the checks
                // below depend only on the total length.
                String string = aadharNumberInput.getText().toString();
                // setText fires this same watcher again, so it is detached here and re-attached
                // below to avoid recursive reformatting.
                aadharNumberInput.removeTextChangedListener(this);

                // A count of 0 means characters were removed. Deleting from "1234 5" leaves "1234
                // ", which is 5 long, so the trailing space is dropped as well and the text
                // becomes "1234".
                if (count == 0) {
                    if (string.length() == 5 || string.length() == 10) {
                        aadharNumberInput.setText(string.substring(0, string.length() - 1));
                    }
                } else if (string.length() >= 1 && string.length() <= 10) {
                    // While typing, "1234" (length 4) becomes "1234 ", and "12345" (length 5, for
                    // example after a paste) becomes "1234 5". The same happens at 9 and 10 for
                    // the second group, so 12 digits end up as 14 characters.
                    if (string.length() == 4 || string.length() == 9) {
                        aadharNumberInput.setText(string.substring(0, string.length()) + " ");
                    } else if (string.length() == 5 || string.length() == 10) {
                        aadharNumberInput.setText(string.substring(0, string.length() - 1) + " " + string.charAt(string.length() - 1));
                    }
                }
                aadharNumberInput.addTextChangedListener(this);
                Log.w("test", "card No length: " + aadharNumberInput.getText().toString().replace(" ", "").length());
                refreshSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The setText calls above replace the whole text, so the cursor is moved back to
                // the end to let typing continue after the inserted space.
                aadharNumberInput.setSelection(aadharNumberInput.getText().length());
            }
        });

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Covers both typed amounts and the setText done by the denomination handler.
                refreshSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cashWithdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bounds are inclusive: 500 and 3000 pass, 499 or 3001 show an error. The parse
                // here relies on refreshSubmitButton making the button clickable only once the
                // amount is non-empty.
                float minimumAmount = 500;
                float maximumAmount = 3000;

                if (minimumAmount > Float.parseFloat(amountInput.getText().toString())) {
                    new DialogHelper().showMessage(parentLayout, "Amount should be more than ₹500!", MessageType.ERROR);
                } else if (maximumAmount < Float.parseFloat(amountInput.getText().toString())) {
                    new DialogHelper().showMessage(parentLayout, "Amount should be less than ₹3000!", MessageType.ERROR);
                } else {
                    startDeviceCapture();
                }
            }
        });
        // Sets the initial disabled state. The Aadhaar length check fails first, so the && chain
        // stops before it reads selectedDevice, which is still unset at this point.
        refreshSubmitButton();
    }

    @Override
    public void onClick(View view) {
        Animation animation;
        int amount = 0;
        if (!amountInput.getText().toString().equalsIgnoreCase("")) {
            // Integer.parseInt throws on non-integer text such as "1500.5", so this only works
            // while the field holds whole numbers.
            amount = Integer.parseInt(amountInput.getText().toString().trim());
        } else {
            amount = 0;
        }

        if (view.getId() == R.id.addDenomination1) {
            amount += 500;
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
            colorButton1.startAnimation(animation);

        } else if (view.getId() == R.id.addDenomination2) {
            amount += 1000;
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
            colorButton2.startAnimation(animation);

        } else if (view.getId() == R.id.addDenomination3) {
            amount += 2000;
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
            colorButton3.startAnimation(animation);
        }

        // Enforces the same 3000 cap as submit: 2000 then 1000 gives 3000 and is accepted, while
        // 2000 then 2000 gives 4000, which shows an error and leaves the field unchanged.
        if (amount > 3000) {
            new DialogHelper().showMessage(parentLayout, "Amount Should be less than ₹3000!", MessageType.ERROR);
            return;
        }
        amountInput.setText(amount + "");
    }

    public void bindViews() {
        parentLayout = findViewById(R.id.parentLayout);
        closeButtonView =  findViewById(R.id.cross);
        aadharNumberInput = findViewById(R.id.AadharNumberEditText);
        amountInput = findViewById(R.id.edit_amount);
        cashWithdrawButton = findViewById(R.id.btn_cashWithdraw);
        customerNameView = (TextView) findViewById(R.id.tv_customerName);
        bankSpinner = (Spinner) findViewById(R.id.spinnerBankName);
        deviceSpinner = (Spinner) findViewById(R.id.spinnerDevice);
        denomination1View =  findViewById(R.id.addDenomination1);
        denomination2View = findViewById(R.id.addDenomination2);
        denomination3View =  findViewById(R.id.addDenomination3);
        colorButton1 = (Button) findViewById(R.id.buttonColor1);
        colorButton2 =  findViewById(R.id.buttonColor2);
        colorButton3 =  findViewById(R.id.buttonColor3);
        bankLayout = findViewById(R.id.BankLayout);
        bankNameView = (TextView) findViewById(R.id.BankNameTextView);
        logoImage = (ImageView) findViewById(R.id.logo_appHeader);

        // Loads the session's logo URL into the header, showing the bundled logo until loading
        // finishes or if it fails.
        Glide.with(context).load(SessionData.getInstance().getLogoUrl()).apply(new RequestOptions().placeholder(R.drawable.aeps_logo)).into(logoImage);
    }

    /**
     * Request code 6. If the RD service package is missing, it offers that package's store page
     * instead, and no capture starts.
     */
    public void startStartekCapture() {
        if (DialogHelper.isPackageInstalled("com.acpl.registersdk", context.getPackageManager())) {
            Intent fingerIntent = new Intent();
            fingerIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            fingerIntent.putExtra("PID_OPTIONS", starTekData);
            startActivityForResult(fingerIntent, 6);
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            builder.setTitle("Get Service");
            builder.setMessage("Startek RD Service not found. Click OK to download now.");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.acpl.registersdk"));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    public void showCancelDialog() {
        // Not cancelable, so only the yes or no buttons can close it, and back presses while it is
        // shown do not dismiss it.
        final Dialog dialog = new Dialog(context, R.style.Base_Theme_AppCompat_Light_Dialog_Alert);
        dialog.setCancelable(false);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.confirmation_dialog, null));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView yesButton = (TextView) dialog.findViewById(R.id.btn_yes);
        TextView noButton = (TextView) dialog.findViewById(R.id.btn_no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent();
                // The caller gets the cancel status code and message with RESULT_CANCELED, the
                // same keys the success path uses with RESULT_OK.
                intent.putExtra("StatusCode", MessageType.CANCEL_STATUS_CODE);
                intent.putExtra("Message", MessageType.CANCEL_MESSAGE);
                setResult(RESULT_CANCELED, intent);
                Toast.makeText(context, MessageType.CANCEL_MESSAGE, Toast.LENGTH_SHORT).show();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // For codes 2 to 6 and 100, a RESULT_OK reply breaks out so refreshSubmitButton runs after
        // the switch. Every other outcome, including any code-1 reply, returns without refreshing.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Only a ready device moves on to capture. Any other error code stops the flow
                    // here, with CaptureHelper given parentLayout to report it.
                    deviceInfo = new CaptureHelper().parseDeviceInfo(parentLayout, intent.getStringExtra("DEVICE_INFO"));
                    if (deviceInfo.getErrorCode().equalsIgnoreCase(CaptureHelper.DEVICE_READY)) {
                        startMorphoCapture();
                    }
                }
                return;
            case 2:
                if(resultCode == RESULT_OK)
                {
                    // Unlike the other parsers, this one also receives the stored deviceInfo from
                    // request code 1. An error code of "0" means success.
                    AepsResponse captureResult=new CaptureHelper().parseMorphoPidData(parentLayout,intent.getStringExtra("PID_DATA"),deviceInfo);
                    if(captureResult.getErrorCode().equalsIgnoreCase("0"))
                    {
                        // The progress dialog is passed in so that both Retrofit callbacks in
                        // submitTransaction can dismiss it once the call ends.
                        Dialog dialog=new DialogHelper().showProgressDialog(CashWithdrawActivity.this);
                        submitTransaction(dialog,captureResult);
                    }
                    else
                    {
                        // Shows the error as "code : message" and leaves the activity open, so the
                        // user can capture again.
                        new DialogHelper().showMessage(parentLayout,captureResult.getErrorCode()+" : "+captureResult.getErrorMessage(),MessageType.ERROR);
                    }
                    break;
                }
                return;
            case 3:
                if(resultCode == RESULT_OK)
                {
                    // Same flow as request code 2, but for startMantraCapture's reply, with no
                    // device info needed.
                    AepsResponse captureResult=new CaptureHelper().parseMantraPidData(parentLayout,intent.getStringExtra("PID_DATA"));
                    if(captureResult.getErrorCode().equalsIgnoreCase("0"))
                    {
                        Dialog dialog=new DialogHelper().showProgressDialog(CashWithdrawActivity.this);
                        submitTransaction(dialog,captureResult);
                    }
                    else
                    {
                        new DialogHelper().showMessage(parentLayout,captureResult.getErrorCode()+" : "+captureResult.getErrorMessage(),MessageType.ERROR);
                    }
                    break;
                }
                return;
            case 4:
                if (resultCode == RESULT_OK) {
                    // Reply to startSecuGenCapture (request code 4), handled the same way.
                    AepsResponse captureResult = new CaptureHelper().parseSecuGenPidData(parentLayout, intent.getStringExtra("PID_DATA"));
                    if (captureResult.getErrorCode().equalsIgnoreCase("0")) {
                        Dialog dialog = new DialogHelper().showProgressDialog(CashWithdrawActivity.this);
                        submitTransaction(dialog, captureResult);
                    } else {
                        new DialogHelper().showMessage(parentLayout, captureResult.getErrorCode() + " : " + captureResult.getErrorMessage(), MessageType.ERROR);
                    }
                    break;
                }
                return;
            case 5:
                if(resultCode == RESULT_OK)
                {
                    // Reply to startTatvikCapture (request code 5), handled the same way.
                    AepsResponse captureResult=new CaptureHelper().parseTatvikPidData(parentLayout,intent.getStringExtra("PID_DATA"));
                    if(captureResult.getErrorCode().equalsIgnoreCase("0"))
                    {
                        Dialog dialog=new DialogHelper().showProgressDialog(CashWithdrawActivity.this);
                        submitTransaction(dialog,captureResult);
                    }
                    else
                    {
                        new DialogHelper().showMessage(parentLayout,captureResult.getErrorCode()+" : "+captureResult.getErrorMessage(),MessageType.ERROR);
                    }
                    break;
                }
                return;
            case 6:
                if(resultCode == RESULT_OK)
                {
                    // Reply to startStartekCapture (request code 6), handled the same way.
                    AepsResponse captureResult=new CaptureHelper().parseStartekPidData(parentLayout,intent.getStringExtra("PID_DATA"));
                    if(captureResult.getErrorCode().equalsIgnoreCase("0"))
                    {
                        Dialog dialog=new DialogHelper().showProgressDialog(CashWithdrawActivity.this);
                        submitTransaction(dialog,captureResult);
                    }
                    else
                    {
                        new DialogHelper().showMessage(parentLayout,captureResult.getErrorCode()+" : "+captureResult.getErrorMessage(),MessageType.ERROR);
                    }
                    break;
                }
                return;
            case 100:
                if(resultCode==RESULT_OK)
                {
                    try
                    {
                        bankNameView.setText(intent.getStringExtra("BankName"));
                        // A missing or non-numeric BankIIN throws here, after the name is already
                        // shown. bankIin then keeps the 0 set when the row was tapped, and an
                        // error message appears.
                        bankIin=Integer.parseInt(intent.getStringExtra("BankIIN"));
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        new DialogHelper().showMessage(parentLayout, "Something went wrong!", MessageType.ERROR);
                    }
                    break;
                }
                return;
            default:
                return;
        }
        refreshSubmitButton();
    }

    /**
     * Enables submit only with 14 Aadhaar characters (12 digits plus two spaces), a chosen bank, a
     * non-empty amount and a real device choice. Disabling uses setClickable, so the submit
     * listener itself does not re-check these fields.
     */
    private void refreshSubmitButton() {
        boolean validator = false;
        Log.w("testF",""+selectedDevice);

        if(aadharNumberInput.getText().toString().length() == 14 && !bankNameView.getText().toString().equalsIgnoreCase("Select Bank") && !TextUtils.isEmpty(amountInput.getText().toString().trim()) && !selectedDevice.equalsIgnoreCase("Select Device"))
        {
            validator = true;
        }

        // Hides the keyboard once the Aadhaar number is complete, while that field has focus.
        if(aadharNumberInput.getText().toString().length() == 14 && aadharNumberInput.isFocused())
        {
            new DialogHelper().hideKeyboard(aadharNumberInput,this);
        }

        // The colour signals the state: blue when enabled, the other colour when disabled.
        if (validator) {
            cashWithdrawButton.setClickable(true);
            cashWithdrawButton.setBackgroundColor(getResources().getColor(R.color.blue));
        } else {
            cashWithdrawButton.setClickable(false);
            cashWithdrawButton.setBackgroundColor(getResources().getColor(R.color.bitGreen));
        }
    }
   @Override
    public void onBackPressed() {
        requestCancel();
    }

    private void startDeviceCapture() {
        // Each match starts a different launcher. A device string that matches none of these does
        // nothing, with no message.
        if (selectedDevice.equalsIgnoreCase("Mantra")) {
            startMantraCapture();
        } else if (selectedDevice.equalsIgnoreCase("Morpho")) {
            ensureMorphoService();
        } else if (selectedDevice.equalsIgnoreCase("SecuGen")) {
            startSecuGenCapture();
        } else if (selectedDevice.equalsIgnoreCase("Tatvik")) {
            startTatvikCapture();
        } else if (selectedDevice.equalsIgnoreCase("Startek")) {
            startStartekCapture();
        }
    }

    /**
     * Sends the info intent to the RD service package explicitly, with request code 1. The capture
     * itself starts only from onActivityResult after the device reports ready.
     */
    private void ensureMorphoService() {
        if (DialogHelper.isPackageInstalled("com.scl.rdservice", context.getPackageManager())) {
            Intent rdIntent = new Intent("in.gov.uidai.rdservice.fp.INFO");
            rdIntent.setPackage("com.scl.rdservice");
            startActivityForResult(rdIntent, 1);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Get Service");
            builder.setMessage("Morpho RD Services Not Found.Click OK to Download Now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice"));
                        startActivity(intent);
                    } catch (Exception e) {
                        new DialogHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Runs only after ensureMorphoService has confirmed the package and the device is ready. The
     * capture intent is sent by action alone, without a target package.
     */
    private void startMorphoCapture() {
        Intent fingerIntent = new Intent();
        fingerIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
        fingerIntent.putExtra("PID_OPTIONS", morphoData);
        startActivityForResult(fingerIntent, 2);
    }

    /**
     * Request code 3. Checks the package before capturing and offers its store page otherwise, the
     * same flow as the other launchers.
     */
    private void startMantraCapture() {
        if (DialogHelper.isPackageInstalled("com.mantra.rdservice", context.getPackageManager())) {
            Intent fingerIntent = new Intent();
            fingerIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            fingerIntent.putExtra("PID_OPTIONS", mantraData);
            startActivityForResult(fingerIntent, 3);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Get Service");
            builder.setMessage("Mantra RD Services Not Found.Click OK to Download Now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice"));
                        startActivity(intent);
                    } catch (Exception e) {
                        new DialogHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Request code 4, with the same install check and store-page fallback.
     */
    private void startSecuGenCapture() {
        if (DialogHelper.isPackageInstalled("com.secugen.rdservice", context.getPackageManager())) {
            Intent fingerIntent = new Intent();
            fingerIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            fingerIntent.putExtra("PID_OPTIONS", secuGenData);
            startActivityForResult(fingerIntent, 4);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Get Service");
            builder.setMessage("SecuGen RD Services Not Found.Click OK to Download Now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.secugen.rdservice"));
                        startActivity(intent);
                    } catch (Exception e) {
                        new DialogHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Request code 5, with the same install check and store-page fallback.
     */
    private void startTatvikCapture() {
        if (DialogHelper.isPackageInstalled("com.tatvik.bio.tmf20", context.getPackageManager())) {
            Intent fingerIntent = new Intent();
            fingerIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            fingerIntent.putExtra("PID_OPTIONS", tatvikData);
            startActivityForResult(fingerIntent, 5);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Get Service");
            builder.setMessage("Tatvik RD Services Not Found.Click OK to Download Now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tatvik.bio.tmf20"));
                        startActivity(intent);
                    } catch (Exception e) {
                        new DialogHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    private void requestCancel() {
        showCancelDialog();
    }

    private void submitTransaction(final Dialog dialog, AepsResponse aepsResponse) {
        int ipAddress = 0;
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            ipAddress = wifiInfo.getIpAddress();
        }

        // Formatter.formatIpAddress turns WifiInfo's packed int into dotted text.
        String currentIpAddress = Formatter.formatIpAddress(ipAddress);
        AepsRequest request = new AepsRequest();
        // Agent credentials, terminal, role and shop come from the SessionData singleton, so the
        // session must be filled before this activity submits.
        request.setAgentId(SessionData.getInstance().getAgentId());
        request.setAgentPin(SessionData.getInstance().getAgentPin());
        request.setTerminalId(SessionData.getInstance().getTerminalId());
        request.setBankIin(bankIin + "");
        // These fields copy the parsed capture result into the request one for one, whatever
        // capture method produced it.
        request.setDeviceSerial(aepsResponse.getDeviceSerial());
        request.setDeviceModel(aepsResponse.getDeviceModel());
        request.setDeviceVersion(aepsResponse.getRdsVer());
        request.setDeviceMake(aepsResponse.getDpId());
        request.setDeviceCode(aepsResponse.getDeviceCode());
        request.setDeviceId(aepsResponse.getRdsId());
        request.setDeviceStatus(aepsResponse.getPidDataType());
        request.setDeviceKey(aepsResponse.getSkey());
        request.setDeviceSession(aepsResponse.getPidInfo());
        request.setDeviceTime(aepsResponse.getTimestamp());
        request.setDeviceCertificate(aepsResponse.getMcCode());
        request.setDeviceHash(aepsResponse.getHmac());
        request.setDeviceLabel(aepsResponse.getCiCode());
        request.setRole(SessionData.getInstance().getRole());
        request.setIpAddress(currentIpAddress);
        request.setShopId(SessionData.getInstance().getShopId());
        // Strips the formatting spaces, turning the 14-character display text back into 12 digits.
        request.setAadharNumber(aadharNumberInput.getText().toString().replace(" ", ""));
        request.setAmount(amountInput.getText().toString().trim());
        request.setAccountNumber("000000000");
        request.setMobile(getIntent().getStringExtra("edit_mobile_verify")+"");
        request.setCustomerName(customerNameView.getText().toString().trim()+"");

        // enqueue runs the call asynchronously, and the callbacks below come back after this
        // method has returned.
        final Call<ResponseBody> call = ApiClient.getClient("https://uat.payments.example/AEPS/").submitAeps(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first, so the progress dialog closes on every reply before any result
                // handling runs.
                dialog.dismiss();
                // Only status 200 counts as success. Any other code shows a generic error, and the
                // user stays on the screen.
                if (response.code() == 200) {
                    try {
                        Intent intent = new Intent();
                        // Reads the body as a string to return it raw to the caller. If the read
                        // throws, a server error is shown and the activity is not finished.
                        intent.putExtra("Response", response.body().string());
                        intent.putExtra("StatusCode", MessageType.SUCCESS_STATUS_CODE);
                        intent.putExtra("Message", MessageType.SUCCESS_MESSAGE);
                        intent.putExtra("TransactionType",getIntent().getStringExtra("TransactionType"));
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (Exception e) {
                        new DialogHelper().showMessage(parentLayout, "Server Error.Please try again later", MessageType.ERROR);
                        e.printStackTrace();
                    }
                } else {
                    new DialogHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures land here: the dialog closes and a connection
                // error is shown, with no result set.
                dialog.dismiss();
                new DialogHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", MessageType.ERROR);
            }
        });
    }
}
