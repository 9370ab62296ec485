/*
 * Reacts to each edit of the station search box in one of two ways, chosen by the activity's
 * filtering flag. With filtering off, it queries the local node table on the calling thread and
 * shows the matches. With filtering on, it records the time and keyword and starts an asynchronous
 * query whose results reach showSearchResult later.
 */
package com.renviza.soltezo;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.renviza.soltezo.util.CertNoValidator;
import com.seltara.greendao.StationNodeInfo;

import java.util.List;

class StationSearchTextWatcher implements TextWatcher {
	
	final ChooseListActivity activity;
	
	StationSearchTextWatcher(ChooseListActivity activity) {
		this.activity = activity;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void afterTextChanged(Editable s) {
		if (!activity.filtering) {
			String search = activity.searchInput.getText().toString();
			// Input must be only CJK ideographs or only ASCII letters and digits. For example,
			// "ab12" passes, while "ab 12" or a mix of both scripts hides the list.
			if (search.equals("") || !search.matches("^([\u4e00-\u9fa5]+|[a-zA-Z0-9]+)$")) {
				activity.listView.setVisibility(View.GONE);
				return;
			}
			activity.listView.setVisibility(View.VISIBLE);

			// The term is matched anywhere in NDNAME or NDCODE, with '/' declared as the LIKE
			// escape character, and the clause goes to queryRaw with no bound arguments.
			String whereClause = " where NDNAME like '%"
					+ CertNoValidator.escapeLike(search)
					+ "%' or NDCODE like '%"
					+ CertNoValidator.escapeLike(search)
					+ "%' escape '/' ";

			List<StationNodeInfo> nodes = activity.nodeDao.queryRaw(whereClause, new Object[]{});
			
			activity.showSearchResult(nodes);
		} else {
			// lastTime marks the latest edit so StationQueryRunnable can wait until a second has
			// passed since it.
			activity.lastTime = System.currentTimeMillis();
			
			activity.keyword = activity.searchInput.getText().toString();
			if (!TextUtils.isEmpty(activity.keyword)) {
				activity.loadingLayout.setVisibility(View.VISIBLE);
				try {
					// StationQueryTask runs on the serial executor, so queries run one after
					// another. On older platforms, or if starting the task fails, a thread running
					// searchRunnable is used instead.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						new StationQueryTask(activity).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, 
								new String[] {activity.stationCode, activity.keyword});
					} else {
						new Thread(activity.searchRunnable).start();
					}
				} catch (Exception e) {
					e.printStackTrace();
					new Thread(activity.searchRunnable).start();
				}
			} else {
				// Clearing the box hides both the list and the loading indicator.
				activity.listView.setVisibility(View.GONE);
				activity.loadingLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
}
