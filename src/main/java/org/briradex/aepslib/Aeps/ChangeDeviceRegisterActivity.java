/*
 * Lets the user pick a fingerprint device type, ask that vendor's RD service app for its device
 * info, and send the resulting serial and model numbers to a change-device API. The spinner sets
 * selectedDevice. Tapping the scan area calls the matching open*Service method, which either
 * starts the service for a result or offers its store page. onActivityResult parses the returned
 * DeviceInfo XML, fills and reveals the serial and model fields, and calls updateSubmitButton.
 * Submitting shows a progress dialog, posts the values with session credentials, and shows a
 * result dialog that closes the screen on status "001".
 */
package org.briradex.aepslib.Aeps;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import maha.ApiResponse;
import maha.DeviceRequest;
import maha.ApiClient;
import maha.MessageType;
import maha.SessionData;
import maha.DialogHelper;

import org.briradex.aepslib.R;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Vendor results are told apart by request code: 5 from openMantraService, 6 from
 * openMorphoService, 7 from openSecugenService, 9 from openTatvikService and 10 from
 * openStartekService. Each code must match a case in onActivityResult, or that result is silently
 * ignored.
 */
public class ChangeDeviceRegisterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set when the instance is constructed, so it always refers to this activity. Glide, the
     * package checks and every dialog builder use it.
     */
    private Context context = this;
    /**
     * Name at the spinner's last selected position. It stays null until the spinner reports its
     * first selection, and onClick switches on it when the scan area is tapped.
     */
    private String selectedDevice;
    private ArrayAdapter deviceAdapter;
    private ImageView logoImage;
    private ImageView scanTickImage;

    private View crossButton;
    private Spinner deviceSpinner;
    private LinearLayout scanDeviceLayout;
    private LinearLayout deviceSerialModelLayout;
    private Button changeDeviceButton;
    private EditText serialNoInput;
    private EditText modelNoInput;
    private RelativeLayout parentLayout;
    /**
     * Written in onActivityResult from the DEVICE_INFO extra, then replaced by formatted RD
     * service text when the RD_SERVICE_INFO extra is present.
     */
    private String deviceInfo;

    /**
     * Spinner entries in display order. onItemSelected indexes this array by the selected
     * position, so position 0 yields "Select", which onClick treats as no device chosen. Each
     * string must equal a case label in onClick exactly for a scan to start.
     */
    private String deviceNames[] = {
            "Select",
            "Mantra",
            "Morpho",
            "Tatvik",
            "Startek"
    };

    /**
     * Resolves every view from the activity layout, so it must run after setContentView in
     * onCreate. Any field used before this call is still null.
     */
    private void bindViews() {
        parentLayout = findViewById(R.id.parentLayout);
        crossButton = findViewById(R.id.cross);
        deviceSpinner = findViewById(R.id.deviceName);
        serialNoInput = findViewById(R.id.edit_deviceSerialNo);
        changeDeviceButton = findViewById(R.id.btn_changeDevice);
        modelNoInput = findViewById(R.id.edit_deviceModelNo);
        scanDeviceLayout = findViewById(R.id.ll_scanDevice);
        deviceSerialModelLayout = findViewById(R.id.ll_deviceSerialModelNo);
        scanTickImage = findViewById(R.id.scanTickImageView);
        logoImage=findViewById(R.id.logo_appHeader);

        // Loads the session's logo URL into the header and shows the bundled logo while the image
        // is loading.
        Glide.with(context)
                .load(SessionData.getInstance().getLogoUrl())
                .apply(new RequestOptions().placeholder(R.drawable.aeps_logo))
                .into(logoImage);

        //set listeners for views
        crossButton.setOnClickListener(this);
        scanDeviceLayout.setOnClickListener(this);
        // Attaching a click listener makes a view clickable again. The listener is therefore
        // attached here, before onCreate's updateSubmitButton call, which may turn clickability
        // off; reversing the order would leave the button active while it looks disabled.
        changeDeviceButton.setOnClickListener(this);

        //hide serial input layout
        deviceSerialModelLayout.setVisibility(View.GONE);

    }

    /**
     * Posts the current serial and model text together with the session user id and password. The
     * dialog argument is the progress dialog from onClick, and both callbacks dismiss it before
     * showing any message.
     */
    private void registerDevice( final Dialog dialog){

        DeviceRequest registerRequest = new DeviceRequest();
        registerRequest.setUserId(SessionData.getInstance().getUserId());
        registerRequest.setPassword(SessionData.getInstance().getPassword());
        // The field text is sent as typed, without trimming; only updateSubmitButton trims, and
        // only for its emptiness test.
        registerRequest.setSerialNo(serialNoInput.getText().toString());
        registerRequest.setModelNo(modelNoInput.getText().toString());

        // enqueue returns immediately and runs the request in the background. Retrofit on Android
        // delivers the callbacks on the main thread, so they can touch views directly.
        ApiClient.getClient("https://uat.server.example/AEPS/").changeDevice(registerRequest).enqueue(new Callback<ArrayList<ApiResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<ApiResponse>> call, Response<ArrayList<ApiResponse>> response) {

                // Dismissing first means the progress dialog never stays on top of the result
                // dialog or snackbar that follows.
                dialog.dismiss();

                // Only HTTP 200 has its body read. Any other status, such as 500, shows the
                // server-error snackbar without looking at the body.
                if (response.code() == 200) {

                    // An empty list makes get(0) throw, and a null body throws on isEmpty(). Both
                    // land in the catch below and show the generic error snackbar instead of a
                    // dialog.
                    try {

                        // Both branches pass the first entry's message and status code.
                        // showResultDialog decides success or failure by comparing the code with
                        // "001", ignoring case.
                        if (!response.body().isEmpty() && response.body().get(0).getStatusCode().equalsIgnoreCase("001")) {
                            showResultDialog(response.body().get(0).getMessage(), response.body().get(0).getStatusCode());
                        } else {
                            showResultDialog(response.body().get(0).getMessage(), response.body().get(0).getStatusCode());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        new DialogHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                    }

                } else {
                    new DialogHelper().showSnackbar(parentLayout, "Server Error.Please try again later", MessageType.ERROR);
                }
            }

            // Retrofit calls this when the request cannot reach the server, or when building the
            // request or reading the response throws. No response code exists here, so a
            // connection message is shown.
            @Override
            public void onFailure(Call<ArrayList<ApiResponse>> call, Throwable t) {
                //dialog dismiss
                dialog.dismiss();
                //show error
                new DialogHelper().showSnackbar(parentLayout, "Connection Problem.Please try again later.", MessageType.ERROR);
            }
        });
    }

    /**
     * Runs when the user chooses "Morpho". If the vendor's RD service package is installed, it
     * requests device info with code 6, which onActivityResult handles in case 6. Otherwise it
     * shows a dialog whose OK button opens the service's store page.
     */
    private void openMorphoService() {

        // The check goes through the package manager, so it reflects what is installed right now;
        // installing the service and tapping scan again takes the other branch.
        boolean isInstalled = DialogHelper.isPackageInstalled("com.scl.rdservice", context.getPackageManager());
        if (isInstalled) {
            Intent intent = new Intent();
            // The RD service INFO action is addressed to one explicit package, so only that
            // vendor's service answers, not any other app that handles the same action.
            intent.setAction("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.scl.rdservice");
            startActivityForResult(intent, 6);
        } else {

            // Store prompt. If no app can open the store link, starting the activity throws, and
            // the catch shows a snackbar instead of crashing.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Get Service");
            builder.setMessage("Morpho RD Services Not Found.Click OK to Download Now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice"));
                        startActivity(i);
                    } catch (Exception e) {
                        new DialogHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only closes the prompt. Nothing is started and the screen keeps its
                    // state.
                    dialog.cancel();
                }
            });

            builder.show();

        }
    }

    /**
     * Shared by the cross button and back press so both leave the screen the same way. The
     * transition is overridden right after finish so the slide applies to this exit.
     */
    private void closeScreen() {
        finish();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Decides whether submit is active. The button is active whenever the serial/model layout is
     * visible. When the layout is hidden, it is active only if at least one field has
     * non-whitespace text. Example: layout hidden, serial "  " and model "" are both empty after
     * trim, so the button is disabled.
     */
    private void updateSubmitButton() {
        boolean enableButton = true;
        if (deviceSerialModelLayout.getVisibility() == View.VISIBLE) {
            enableButton =  true;
        } else if (TextUtils.isEmpty(serialNoInput.getText().toString().trim()) && TextUtils.isEmpty(modelNoInput.getText().toString().trim())) {
            enableButton = false;
        }

        if (enableButton) {
            // Only clickability and colour change; the click listener stays attached. Blue marks
            // the active state and bitGreen the inactive one.
            changeDeviceButton.setClickable(true);
            changeDeviceButton.setBackgroundColor(getResources().getColor(R.color.blue));

        } else {
            changeDeviceButton.setClickable(false);
            changeDeviceButton.setBackgroundColor(getResources().getColor(R.color.bitGreen));
        }
    }

    /**
     * Runs for the "Mantra" choice. An installed service is asked for device info with code 5,
     * which case 5 of onActivityResult parses. Without the service, a dialog offers its store
     * page.
     */
    private void openMantraService() {

        boolean isInstalled = DialogHelper.isPackageInstalled("com.mantra.rdservice", context.getPackageManager());

        if (isInstalled) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.mantra.rdservice");
            // The result code 5 is what routes the returned intent to the matching parser.
            startActivityForResult(intent, 5);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Get Service");
            builder.setMessage("Mantra RD Services Not Found.Click OK to Download Now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice"));
                        startActivity(i);
                    } catch (Exception e) {
                        new DialogHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            builder.show();

        }
    }

    /**
     * Same flow as openMorphoService but for the SecuGen service package, using request code 7 so
     * that case 7 of onActivityResult reads the result.
     */
    private void openSecugenService() {

        boolean isInstalled = DialogHelper.isPackageInstalled("com.secugen.rdservice", context.getPackageManager());

        if (isInstalled) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.secugen.rdservice");
            startActivityForResult(intent, 7);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Get Service");
            builder.setMessage("SecuGen RD Services Not Found.Click OK to Download Now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.secugen.rdservice"));
                        startActivity(i);
                    } catch (Exception e) {
                        new DialogHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            builder.show();

        }
    }

    /**
     * Same flow for the "Tatvik" choice, with request code 9. Case 9 of onActivityResult reads the
     * first child under additional_info at index 0 rather than index 1.
     */
    private void openTatvikService() {

        boolean isInstalled = DialogHelper.isPackageInstalled("com.tatvik.bio.tmf20", context.getPackageManager());

        if (isInstalled) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.tatvik.bio.tmf20");
            startActivityForResult(intent, 9);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Get Service");
            builder.setMessage("Tatvik RD Services Not Found.Click OK to Download Now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.tatvik.bio.tmf20"));
                        startActivity(i);
                    } catch (Exception e) {
                        new DialogHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            builder.show();

        }
    }

    /**
     * Same flow for the "Startek" choice, with request code 10. Its result is parsed in case 10 of
     * onActivityResult, which also reads index 0 under additional_info.
     */
    private void openStartekService() {

        boolean isInstalled = DialogHelper.isPackageInstalled("com.acpl.registersdk", context.getPackageManager());

        if (isInstalled) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.acpl.registersdk");
            startActivityForResult(intent, 10);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Get Service");
            builder.setMessage("Startek RD Services Not Found.Click OK to Download Now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.acpl.registersdk"));
                        startActivity(i);
                    } catch (Exception e) {
                        new DialogHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", MessageType.ERROR);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            builder.show();

        }
    }

    /**
     * Builds a full-screen, untitled dialog from change_pass_dialog2 to report the server reply.
     * The status code chooses the icon, title, text and what OK does.
     */
    public  void showResultDialog(final String message, final  String statusCode) {
        final Dialog dialog =new Dialog(context, R.style.Base_Theme_AppCompat_Light_Dialog_Alert);

        // Not cancelable, so back presses and outside taps are ignored and only the OK view can
        // close the dialog.
        dialog.setCancelable(false);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.change_pass_dialog2, null));
        // A transparent window background lets only the inflated layout's own shapes show, not the
        // theme's default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView tv_message = dialog.findViewById(R.id.tv_success_message);
        ImageView iv_statusImage = dialog.findViewById(R.id.iv_statusImage);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_ok = dialog.findViewById(R.id.btn_verify);
        // Both branches below overwrite this text. The server message therefore appears only in
        // the failure branch.
        tv_message.setText(message);

        // "001", in any letter case, is the success code. In that case a fixed success sentence
        // replaces the server's message.
        if (statusCode.equalsIgnoreCase("001")) {
            iv_statusImage.setImageResource(R.drawable.hotel_booked_success);
            tv_title.setText("Success");
            tv_message.setText("Your device updated successfully!");
        } else {
            iv_statusImage.setImageResource(R.drawable.icon_wrong);
            tv_title.setText("Failed");
            tv_message.setText("" + message);
        }


        tv_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // On success, OK closes the whole screen with the same slide as closeScreen. On
                // failure it only dismisses the dialog so the user can scan or submit again.
                if (statusCode.equalsIgnoreCase("001")) {
                    dialog.dismiss();
                    finish();
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Parses the device info returned by an RD service. Each case acts only on RESULT_OK with
     * non-null data. It reads the first DeviceInfo element, uses its dpId attribute as the model
     * number, and uses the value attribute of a child of additional_info as the serial number.
     * Success reveals the fields and tick and refreshes the button; empty attributes or a parse
     * failure show a vendor-specific snackbar. Request codes without a case are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 5:
                // A cancelled or failed service result leaves fields, layout and button unchanged.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {

                            String DeviceInfo = data.getStringExtra("DEVICE_INFO");
                            String RDService = data.getStringExtra("RD_SERVICE_INFO");

                            //Device info initalize with response
                            deviceInfo = DeviceInfo;

                            //if RD Service Exists then update deviceinfo with rd services
                            if (RDService != null) {
                                // This replaces the raw device info assigned just above rather
                                // than appending to it. When both extras arrive, deviceInfo ends
                                // up holding only the RD service text.
                                deviceInfo = "RD Service Info :\n" + RDService + "\n\n";

                            }

                            //if Device info exist then fetch device info
                            if (DeviceInfo != null) {
                                // Any throw in this block lands in the catch below: malformed XML,
                                // a missing DeviceInfo or additional_info element (item(0) returns
                                // null), or a child node that is not an Element.
                                try {
                                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                                    DocumentBuilder builder;
                                    builder = dbf.newDocumentBuilder();
                                    // The string's UTF-8 bytes are fed to the DOM parser, so the
                                    // XML must be well-formed or parse throws.
                                    InputSource is = new InputSource(new ByteArrayInputStream(DeviceInfo.getBytes("UTF-8")));
                                    Document document = builder.parse(is);
                                    NodeList nodes = document.getElementsByTagName("DeviceInfo");
                                    // Only the first DeviceInfo element is used. With none
                                    // present, this is null and the next line throws into the
                                    // catch.
                                    Element element = (Element) nodes.item(0);
                                    // DOM keeps the whitespace text between tags. In indented XML,
                                    // item(0) under additional_info is a text node and item(1) is
                                    // the first child element. If the node at index 1 is not an
                                    // Element, the cast throws and the catch reports it.
                                    Element info = (Element) element.getElementsByTagName("additional_info").item(0).getChildNodes().item(1);
                                    // getAttribute returns "" for an attribute that is absent, so
                                    // this test catches both missing and empty values. Example:
                                    // dpId present but value "" shows the connect snackbar and
                                    // keeps the fields hidden.
                                    if (element.getAttribute("dpId").equalsIgnoreCase("") || info.getAttribute("value").equalsIgnoreCase("")) {

                                        new DialogHelper().showSnackbar(parentLayout, "Please connect your Mantra Device And Try Again!", MessageType.ERROR);
                                    } else {
                                        // Making the layout visible first means the
                                        // updateSubmitButton call below enables the button
                                        // regardless of field content.
                                        deviceSerialModelLayout.setVisibility(View.VISIBLE);
                                        serialNoInput.setText("" + info.getAttribute("value"));
                                        // dpId goes to the model field and the child's value
                                        // attribute goes to the serial field. registerDevice later
                                        // sends both as they stand.
                                        modelNoInput.setText("" + element.getAttribute("dpId"));
                                        scanTickImage.setVisibility(View.VISIBLE);
                                        updateSubmitButton();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Recomputes the button from the current layout and fields. A
                                    // failed scan does not clear values or hide the layout left by
                                    // an earlier successful scan.
                                    updateSubmitButton();
                                    new DialogHelper().showSnackbar(parentLayout, "Please check your Mantra device or contact customer support!", MessageType.ERROR);
                                }

                            }
                        } catch (Exception e) {
                            // The outer catch covers failures outside the parsing try, such as
                            // reading the extras. It shows a shared deserialization message that
                            // names no vendor.
                            new DialogHelper().showSnackbar(parentLayout, "Error while deserialize device info!", MessageType.ERROR);
                            Log.e("Error", "Error while deserialze device info", e);
                        }


                    }
                }
                break;

            case 6:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {

                            String DeviceInfo = data.getStringExtra("DEVICE_INFO");
                            String RDService = data.getStringExtra("RD_SERVICE_INFO");

                            //Device info initalize with response
                            deviceInfo = DeviceInfo;

                            //if RD Service Exists then update deviceinfo with rd services
                            if (RDService != null) {
                                deviceInfo = "RD Service Info :\n" + RDService + "\n\n";

                            }

                            //if Device info exist then fetch device info
                            if (DeviceInfo != null) {
                                try {
                                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                                    DocumentBuilder builder;
                                    builder = dbf.newDocumentBuilder();
                                    InputSource is = new InputSource(new ByteArrayInputStream(DeviceInfo.getBytes("UTF-8")));
                                    Document document = builder.parse(is);
                                    NodeList nodes = document.getElementsByTagName("DeviceInfo");
                                    Element element = (Element) nodes.item(0);
                                    // Unlike the other cases, this one checks for a missing
                                    // additional_info element explicitly. It shows the connect
                                    // message instead of reaching the generic catch.
                                    NodeList additionalInfoList = element.getElementsByTagName("additional_info");
                                    if (additionalInfoList.item(0) == null) {
                                        new DialogHelper().showSnackbar(parentLayout, "Please connect your Morpho Device And Try Again!", MessageType.ERROR);


                                    } else {
                                        // Index 1 for the same reason as in case 5: skipping the
                                        // whitespace text node the DOM parser keeps before the
                                        // first child element.
                                        Element info = (Element) additionalInfoList.item(0).getChildNodes().item(1);
                                        // An empty dpId or value still counts as no connected
                                        // device, even when additional_info exists.
                                        if (element.getAttribute("dpId").equalsIgnoreCase("") || info.getAttribute("value").equalsIgnoreCase("")) {
                                            new DialogHelper().showSnackbar(parentLayout, "Please connect your Morpho Device And Try Again!", MessageType.ERROR);

                                        } else {
                                            deviceSerialModelLayout.setVisibility(View.VISIBLE);
                                            serialNoInput.setText("" + info.getAttribute("value"));
                                            modelNoInput.setText("" + element.getAttribute("dpId"));
                                            scanTickImage.setVisibility(View.VISIBLE);
                                            updateSubmitButton();
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    updateSubmitButton();
                                    new DialogHelper().showSnackbar(parentLayout, "Please check your Morpho device or contact customer support!", MessageType.ERROR);
                                }

                            }
                        } catch (Exception e) {
                            new DialogHelper().showSnackbar(parentLayout, "Error while deserialize device info!", MessageType.ERROR);
                            Log.e("Error", "Error while deserialze device info", e);
                        }


                    }
                }
                break;

            case 7:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {

                            String DeviceInfo = data.getStringExtra("DEVICE_INFO");
                            String RDService = data.getStringExtra("RD_SERVICE_INFO");

                            //Device info initalize with response
                            deviceInfo = DeviceInfo;

                            //if RD Service Exists then update deviceinfo with rd services
                            if (RDService != null) {
                                deviceInfo = "RD Service Info :\n" + RDService + "\n\n";

                            }

                            //if Device info exist then fetch device info
                            if (DeviceInfo != null) {
                                try {
                                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                                    DocumentBuilder builder;
                                    builder = dbf.newDocumentBuilder();
                                    InputSource is = new InputSource(new ByteArrayInputStream(DeviceInfo.getBytes("UTF-8")));
                                    Document document = builder.parse(is);
                                    NodeList nodes = document.getElementsByTagName("DeviceInfo");
                                    Element element = (Element) nodes.item(0);
                                    // Same index-1 child lookup and attribute checks as case 5,
                                    // with SecuGen wording in the messages.
                                    Element info = (Element) element.getElementsByTagName("additional_info").item(0).getChildNodes().item(1);
                                    if (element.getAttribute("dpId").equalsIgnoreCase("") || info.getAttribute("value").equalsIgnoreCase("")) {

                                        new DialogHelper().showSnackbar(parentLayout, "Please connect your Secugen Device And Try Again!", MessageType.ERROR);
                                    } else {
                                        deviceSerialModelLayout.setVisibility(View.VISIBLE);
                                        serialNoInput.setText("" + info.getAttribute("value"));
                                        modelNoInput.setText("" + element.getAttribute("dpId"));
                                        scanTickImage.setVisibility(View.VISIBLE);
                                        updateSubmitButton();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    updateSubmitButton();
                                    new DialogHelper().showSnackbar(parentLayout, "Please check your Secugen device or contact customer support!", MessageType.ERROR);
                                }

                            }
                        } catch (Exception e) {
                            new DialogHelper().showSnackbar(parentLayout, "Error while deserialize device info!", MessageType.ERROR);
                            Log.e("Error", "Error while deserialze device info", e);
                        }


                    }
                }
                break;

            case 9:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {

                            String DeviceInfo = data.getStringExtra("DEVICE_INFO");
                            String RDService = data.getStringExtra("RD_SERVICE_INFO");

                            //Device info initalize with response
                            deviceInfo = DeviceInfo;

                            //if RD Service Exists then update deviceinfo with rd services
                            if (RDService != null) {
                                deviceInfo = "RD Service Info :\n" + RDService + "\n\n";

                            }

                            //if Device info exist then fetch device info
                            if (DeviceInfo != null) {
                                try {
                                    // The raw XML is logged at warning level before parsing, so
                                    // the exact payload can be inspected when parsing fails.
                                    Log.w("data", "" + DeviceInfo);
                                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                                    DocumentBuilder builder;
                                    builder = dbf.newDocumentBuilder();
                                    InputSource is = new InputSource(new ByteArrayInputStream(DeviceInfo.getBytes("UTF-8")));
                                    Document document = builder.parse(is);
                                    NodeList nodes = document.getElementsByTagName("DeviceInfo");
                                    Element element = (Element) nodes.item(0);
                                    // Index 0 takes the first child node directly. This works only
                                    // when no whitespace text precedes the child element;
                                    // otherwise the cast to Element throws and the catch shows the
                                    // check-device message.
                                    Element info = (Element) element.getElementsByTagName("additional_info").item(0).getChildNodes().item(0);
                                    if (element.getAttribute("dpId").equalsIgnoreCase("") || info.getAttribute("value").equalsIgnoreCase("")) {

                                        new DialogHelper().showSnackbar(parentLayout, "Please connect your Tatvik device!", MessageType.ERROR);
                                    } else {
                                        deviceSerialModelLayout.setVisibility(View.VISIBLE);
                                        serialNoInput.setText("" + info.getAttribute("value"));
                                        modelNoInput.setText("" + element.getAttribute("dpId"));
                                        scanTickImage.setVisibility(View.VISIBLE);
                                        updateSubmitButton();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    updateSubmitButton();
                                    new DialogHelper().showSnackbar(parentLayout, "Please check your Tatvik device or contact customer support!", MessageType.ERROR);
                                }

                            }
                        } catch (Exception e) {
                            new DialogHelper().showSnackbar(parentLayout, "Error while deserialize device info!", MessageType.ERROR);
                            Log.e("Error", "Error while deserialze device info", e);
                        }


                    }
                }
                break;

            case 10:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {

                            String DeviceInfo = data.getStringExtra("DEVICE_INFO");
                            String RDService = data.getStringExtra("RD_SERVICE_INFO");

                            //Device info initalize with response
                            deviceInfo = DeviceInfo;

                            //if RD Service Exists then update deviceinfo with rd services
                            if (RDService != null) {
                                deviceInfo = "RD Service Info :\n" + RDService + "\n\n";

                            }

                            //if Device info exist then fetch device info
                            if (DeviceInfo != null) {
                                try {
                                    // Logs the raw XML at debug level before parsing, as case 9
                                    // does at warning level.
                                    Log.d("data", DeviceInfo);
                                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                                    DocumentBuilder builder;
                                    builder = dbf.newDocumentBuilder();
                                    InputSource is = new InputSource(new ByteArrayInputStream(DeviceInfo.getBytes("UTF-8")));
                                    Document document = builder.parse(is);
                                    NodeList nodes = document.getElementsByTagName("DeviceInfo");
                                    Element element = (Element) nodes.item(0);
                                    // Same index-0 lookup as case 9. The first child under
                                    // additional_info must be an element with no whitespace before
                                    // it.
                                    Element info = (Element) element.getElementsByTagName("additional_info").item(0).getChildNodes().item(0);
                                    if (element.getAttribute("dpId").equalsIgnoreCase("") || info.getAttribute("value").equalsIgnoreCase("")) {

                                        new DialogHelper().showSnackbar(parentLayout, "Please connect your Startek device!", MessageType.ERROR);
                                    } else {
                                        deviceSerialModelLayout.setVisibility(View.VISIBLE);
                                        serialNoInput.setText("" + info.getAttribute("value"));
                                        modelNoInput.setText("" + element.getAttribute("dpId"));
                                        scanTickImage.setVisibility(View.VISIBLE);
                                        updateSubmitButton();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    updateSubmitButton();
                                    new DialogHelper().showSnackbar(parentLayout, "Please check your Startek device or contact customer support!", MessageType.ERROR);
                                }

                            }
                        } catch (Exception e) {
                            new DialogHelper().showSnackbar(parentLayout, "Error while deserialize device info!", MessageType.ERROR);
                            Log.e("Error", "Error while deserialze device info", e);
                        }


                    }
                }
                break;
        }
    }

    /**
     * Back is routed through closeScreen so it plays the same slide animation as the cross button.
     */
    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    public void onClick(View view) {

        // Routes clicks by view id, covering the three views given this listener in bindViews.
        int id = view.getId();
        if (id == R.id.cross) {
            closeScreen();

        } else if (id == R.id.ll_scanDevice) {

            // The switch on a String uses equals, so matching is exact and case-sensitive. Any
            // value without a label falls to default and nothing happens.
            switch (selectedDevice) {
                case "Select":
                    // The placeholder entry at position 0 starts nothing and only asks for a
                    // device.
                    new DialogHelper().showSnackbar(parentLayout, "Select Device!", MessageType.ERROR);
                    break;
                case "Morpho":
                    openMorphoService();
                    break;
                case "Startek":
                    openStartekService();
                    break;
                case "Mantra":
                    openMantraService();
                    break;
                // Calls openSecugenService only when selectedDevice is exactly "SecuGen", matching
                // the capital G.
                case "SecuGen":
                    openSecugenService();
                    break;
                case "Tatvik":
                    openTatvikService();
                    break;

                default:
                    break;
            }

        } else if (id == R.id.btn_changeDevice) {
            // The progress dialog is shown before the request is made and handed to
            // registerDevice, which dismisses it in every callback path. Clicks reach here only
            // while updateSubmitButton has left the button clickable.
            registerDevice(new DialogHelper().showProgressDialog(context));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, because findViewById searches this content
        // view.
        setContentView(R.layout.aeps_change_device_activity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar is hidden because the layout supplies its own header with the logo and
        // cross button.
        getSupportActionBar().hide();
        //bind views
        bindViews();

        //attach adapters with views
        deviceAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, deviceNames);
        // Attaching the adapter makes the spinner report its initial position 0 after layout. That
        // sets selectedDevice to "Select" before the user taps anything.
        deviceSpinner.setAdapter(deviceAdapter);
        deviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection, including reselecting after a scan, stores the name and resets
                // the scan results below. The user must scan again before submitting.
                selectedDevice = deviceNames[position];

                //clear serial and model no
                serialNoInput.setText("");
                // Clearing both fields and then hiding the layout leaves updateSubmitButton with
                // empty text and a hidden layout, so it disables the button.
                modelNoInput.setText("");

                deviceSerialModelLayout.setVisibility(View.GONE);
                //update submit button
                updateSubmitButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Sets the starting button state: bindViews hid the layout and both fields are empty, so
        // the button starts unclickable and bitGreen.
        updateSubmitButton();


    }


}
