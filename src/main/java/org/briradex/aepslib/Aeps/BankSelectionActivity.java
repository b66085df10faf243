/*
 * Shows a screen where the user picks a bank from a list fetched over the network, narrows it by
 * typed text, and returns the choice to the calling activity. onCreate binds the views, shows a
 * progress dialog and starts loadBankList, whose asynchronous callback dismisses that dialog and,
 * on success, installs the adapter and stores the list in BankManager. Typing filters the adapter
 * once it exists, and tapping a row maps the shown item back to its place in BankManager's full
 * list before returning its name and IIN with RESULT_OK. Back and the cross button both end the
 * screen with RESULT_CANCELED.
 */
package org.briradex.aepslib.Aeps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

import maha.BankAdapter;
import maha.Bank;
import maha.ApiClient;
import maha.MessageType;
import maha.BankManager;
import maha.DialogHelper;

import org.briradex.aepslib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankSelectionActivity extends AppCompatActivity {
    private Context context=this;
    private ListView bankListView;
    private RelativeLayout parentLayout;
    private EditText filterEditText;
    /**
     * Stays null until a load succeeds with a non-empty list, which is why the text watcher checks
     * it before filtering.
     */
    private BankAdapter bankAdapter;
    private View crossButton;

    /**
     * Shared by the back key and the cross button: hides the keyboard, sets a cancelled result
     * with an empty intent, shows a toast, then finishes with a slide animation.
     */
    private void cancelAndClose(){
        new DialogHelper().hideKeyboard(filterEditText, BankSelectionActivity.this);
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_CANCELED,returnIntent);
        Toast.makeText(context,MessageType.BANK_SELECTION_CANCELLED, Toast.LENGTH_SHORT).show();
        finish();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * The caller passes an already showing progress dialog; both callback paths dismiss it, so it
     * closes whatever the outcome.
     */
    public void loadBankList( final Dialog dialog){

        String commonUrl="https://bankservice.example/Common/";

        ApiClient.getClient(commonUrl).getBankList().enqueue(new Callback<ArrayList<Bank>>() {
            @Override
            public void onResponse(Call<ArrayList<Bank>> call, Response<ArrayList<Bank>> response) {

                // Dismissed before any status check so every branch below leaves the screen free
                // of the spinner.
                dialog.dismiss();

                // Only an exact 200 counts as success; any other code, including other 2xx codes,
                // falls to the server error message.
                if(response.code()==200){

                    try {

                        // On a missing or empty body the method returns early, leaving the list
                        // empty and the adapter null, so filtering does nothing.
                        if(response.body()==null || response.body().isEmpty()){
                            new DialogHelper().showSnackbar(parentLayout,"Bank list not found!", MessageType.ERROR);
                            return;
                        }


                        bankAdapter=new BankAdapter(context,response.body());
                        bankListView.setAdapter(bankAdapter);
                        // The in-memory list set here is the one onItemClick indexes into, so it
                        // must hold the same body the adapter shows.
                        BankManager.getInstance().setBanks(response.body());
                        BankManager.getInstance().saveBanks(response.body());

                    }
                    catch (Exception e){
                        // Any exception while building the adapter or storing the list ends in a
                        // generic error snackbar instead of a crash.
                        e.printStackTrace();
                        new DialogHelper().showSnackbar(parentLayout,"Something went wrong.Please try again later.", MessageType.ERROR);
                    }

                }
                else{
                    new DialogHelper().showSnackbar(parentLayout,"Server Error.Please try again later", MessageType.ERROR);
                }


            }

            @Override
            public void onFailure(Call<ArrayList<Bank>> call, Throwable t) {
                // Reached when no usable response arrives, such as a network error.
                dialog.dismiss();
                new DialogHelper().showSnackbar(parentLayout,"Connection Problem.Please try again later.", MessageType.ERROR);
            }
        });
    }


    @Override
    public void onBackPressed() {

        cancelAndClose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_filter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().hide();

        bankListView=(ListView)findViewById(R.id.listView);
        parentLayout=(RelativeLayout)findViewById(R.id.ParentLayout);
        filterEditText=(EditText)findViewById(R.id.filterEditText);
        crossButton=findViewById(R.id.cross);

        final Dialog dialog= new DialogHelper().showProgressDialog(context);
        // Started before the listeners are attached; the result arrives later through the
        // callback, so nothing here may assume the list is loaded.
        loadBankList(dialog);

        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelAndClose();
            }
        });

        filterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(bankAdapter!=null){
                    bankAdapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Converts the filtered row number into the full-list index; for example, if
                // filtering leaves two rows and the first is the sixth bank overall, position 0
                // becomes 5.
                position = BankManager.getInstance().getBanks().indexOf(adapterView.getItemAtPosition(position));

                Intent returnIntent = new Intent();
                // The tapped row's bank is looked up in the full list held by BankManager, which
                // onResponse sets to the response body, so a filtered list returns the tapped bank.
                returnIntent.putExtra("BankName",(BankManager.getInstance()).getBanks().get(position).getBankName());
                // The IIN is returned as a string through toString.
                returnIntent.putExtra("BankIIN",(BankManager.getInstance()).getBanks().get(position).getIin().toString());

                setResult(Activity.RESULT_OK,returnIntent);
                finish();

            }
        });
    }
}
