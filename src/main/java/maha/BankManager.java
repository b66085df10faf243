package maha;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Holds the bank list that BankSelectionActivity loaded, and keeps it in the app's
 * SharedPreferences ("aeps_banks", key "banks", as JSON) so it outlives the process.
 */
public class BankManager {
    private static final BankManager INSTANCE = new BankManager();
    private ArrayList<Bank> banks;

    public static BankManager getInstance() {
        return INSTANCE;
    }

    public void setBanks(ArrayList<Bank> banks) {
        this.banks = banks;
    }

    public void saveBanks(ArrayList<Bank> banks) {
        prefs().edit().putString("banks", new Gson().toJson(banks)).apply();
    }

    /** The list set in this process, else the one saved before (empty when there is none). */
    public ArrayList<Bank> getBanks() {
        if (banks == null) {
            banks = new Gson().fromJson(prefs().getString("banks", "[]"), new TypeToken<ArrayList<Bank>>() {}.getType());
        }
        return banks;
    }

    private static SharedPreferences prefs() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences("aeps_banks", Context.MODE_PRIVATE);
        } catch (Exception e) {
            throw new IllegalStateException("no application to keep the bank list in", e);
        }
    }
}
