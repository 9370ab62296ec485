/*
 * Loads the current user's saved contacts off the main thread and shows them in the activity's
 * list. onPreExecute puts up a fresh progressDialog, doInBackground fills contacts through
 * contactService, and onPostExecute builds a ContactAdapter, sets button visibility and closes the
 * dialog. The activity's progressDialog field is replaced by the one made here.
 */
package com.renviza.soltezo;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.renviza.soltezo.adapter.ContactAdapter;
import com.renviza.soltezo.model.ContactInfo;

import java.util.List;

class LoadFrequentContactsTask extends AsyncTask<Void, Void, Void> {
    private List<ContactInfo> contacts;
    final ContactActivity activity;

    LoadFrequentContactsTask(ContactActivity activity) {
       this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // A dialog that is not showing is not dismissed; the field is simply overwritten below.
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
            this.activity.progressDialog = null;
        }
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("正在加载常用联系人，请稍候...");
        this.activity.progressDialog.show();
    }

    protected Void loadFrequentContacts(Void... params) {
        try {
            this.contacts = this.activity.contactService.queryContacts(MainActivity.currentUser.getServerId());
        } catch (Exception e1) {
            // On failure contacts stays null, which the post step treats like an empty list.
            e1.printStackTrace();
        }
        return null;
    }

    protected void showFrequentContacts(Void result) {
        // Adapter type from the ticket counts: full 2 and half 1 gives 3, half only gives 2, and
        // full only or none gives 1.
        int type;
        if (this.activity.fullCount > 0 && this.activity.halfCount > 0) {
            type = 3;
        } else if (this.activity.halfCount > 0) {
            type = 2;
        } else {
            type = 1;
        }
        this.activity.adapter = new ContactAdapter(this.activity, this.contacts, type);
        this.activity.listView.setAdapter(this.activity.adapter);
        // With no contacts, the delete and confirm buttons are hidden.
        if (this.contacts == null || this.contacts.size() <= 0) {
            this.activity.deleteButton.setVisibility(View.GONE);
            this.activity.confirmButton.setVisibility(View.GONE);
        } else {
            this.activity.deleteButton.setVisibility(View.VISIBLE);
            this.activity.confirmButton.setVisibility(View.VISIBLE);
        }
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        super.onPostExecute(result);
    }

   
    protected Void doInBackground(Void... params) {
        return loadFrequentContacts(params);
    }

    
    protected void onPostExecute(Void result) {
        showFrequentContacts(result);
    }

}
