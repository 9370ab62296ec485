/*
 * Opens the screen for a tapped help entry, chosen by the entry's server id.
 */
package com.renviza.soltezo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltezo.greendao.HelpInfo;

class HelpItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * Constructor.
	 * 
	 * @param helpActivity
	 *            Help activity
	 */
	HelpItemClickListener(HelpActivity helpActivity) {
		activity = helpActivity;
	}

	/**
	 * The item listener
	 * 
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView,
	 *      android.view.View, int, long)
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long row) {
		// position indexes helpItems directly, so that list must hold the rows in the same order
		// as the adapter shows them.
		HelpInfo info = activity.helpItems.get(position);
		int serverId = info.getServerId();
		// A server id of 0 opens LoadingActivity instead of a content page. Any other id is passed
		// as the "serverId" extra to HelpCotentActivity; for example, an entry with id 7 opens it
		// with serverId 7.
		if (serverId == 0) {
			Intent intent = new Intent();
			intent.setClass(activity, LoadingActivity.class);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.setClass(activity, HelpCotentActivity.class);
			intent.putExtra("serverId", serverId);
			activity.startActivity(intent);
		}
	}

	/**
	 * The help activity
	 */
	private final HelpActivity activity;
}
