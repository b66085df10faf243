package maha;

import android.content.Context;
import android.widget.ArrayAdapter;

import org.briradex.aepslib.R;

import java.util.List;

/**
 * The bank list's rows. Its filter keeps the banks whose name, or a word of it, starts with the
 * typed text (ArrayAdapter's filter over Bank.toString()); getItem reads the filtered rows.
 */
public class BankAdapter extends ArrayAdapter<Bank> {
    public BankAdapter(Context context, List<Bank> banks) {
        super(context, R.layout.bank_list_item, R.id.tv_bankName, banks);
    }
}
