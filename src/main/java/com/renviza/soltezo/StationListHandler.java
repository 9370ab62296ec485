/*
 * Receives station query results on the handler's thread and passes them to showSearchResult. Only
 * message code 2 carrying a "WS_RESULT" entry is acted on.
 */
package com.renviza.soltezo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.seltara.greendao.StationNodeInfo;

import java.util.List;

class StationListHandler extends Handler {
	
	final ChooseListActivity activity;
	
	StationListHandler(ChooseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			Bundle bundle = msg.getData();
			if (bundle != null && bundle.containsKey("WS_RESULT")) {
				@SuppressWarnings("unchecked")
				List<StationNodeInfo> nodes = (List<StationNodeInfo>) bundle.getSerializable("WS_RESULT");
				activity.showSearchResult(nodes);
			}
			return;
		default:
			break;
		}
	}
}
