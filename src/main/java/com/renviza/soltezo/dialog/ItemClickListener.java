package com.renviza.soltezo.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the tapped entry in the owning dialog's selectedItem, then closes the dialog.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final ListDialog owner;

    ItemClickListener(ListDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes items directly because the adapter is built from this same array.
        owner.selectedItem = owner.items[position];
        owner.dismiss();
    }
}
