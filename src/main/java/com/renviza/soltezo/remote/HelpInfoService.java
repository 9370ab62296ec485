/*
 * Keeps a local store of help entries in step with a JSON web service. syncHelpInfo asks for
 * entries changed since the stored last update time and saves or deletes each one locally.
 * loadHelpContent then fetches the full text of one entry and writes it onto the stored row found
 * by its server id. Both methods post to one URL, built once in the constructor from string
 * resources.
 */
package com.renviza.soltezo.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renviza.soltezo.R;
import com.renviza.soltezo.database.HelpInfoRepository;
import com.renviza.util.DateTimeUtils;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.HelpInfo;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelpInfoService {
    private Context context;
    private HelpInfoRepository helpInfoDao;
    private String endpointUrl;

    public HelpInfoService(Context context) {
        this.context = context;

        helpInfoDao = new HelpInfoRepository(this.context);
        endpointUrl = MessageUtil.buildUrl(this.context.getString(R.string.api_host),
                this.context.getString(R.string.api_help_query));
    }
    
    /**
     * Returns 0 when the reply held a "d" array and every row was written, and 1 otherwise. A
     * missing "d", a null or unparsable reply, or a row that throws all give 1, and rows handled
     * before the throw stay written.
     */
    public int syncHelpInfo() {
        // The stored last update time bounds the query, so only entries changed after it are
        // requested.
        long lastUpdateTime = helpInfoDao.getLastUpdateTime();
        int ret = 1;

        try {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("updateTime", DateTimeUtils.formatDateTimeMillis(lastUpdateTime));

            String responseBody = NetworkUtil.postJson(endpointUrl, "GetHelpInfoByUpdateTime", 2, params);
            JSONObject resultObject = new JSONObject(responseBody);
            if (resultObject.has("d")) {
                JSONArray listJsonHelpInfo = resultObject.getJSONArray("d");

                int listSize = listJsonHelpInfo.length();
                for (int n = 0; n < listSize; n++) {
                    JSONObject jsonHelpInfo = (JSONObject) listJsonHelpInfo.opt(n);

                    HelpInfo helpInfo = new HelpInfo();
                    helpInfo.setServerId(jsonHelpInfo.getInt("ID"));
                    helpInfo.setTitle(jsonHelpInfo.getString("Name"));
                    helpInfo.setCreateTime(DateTimeUtils.extractBracketedNumber(jsonHelpInfo.getString("CreateTime")));
                    helpInfo.setUpdateTime(DateTimeUtils.extractBracketedNumber(jsonHelpInfo.getString("UpdateTime")));
                    helpInfo.setIsDelete(jsonHelpInfo.getBoolean("IsDeleted"));

                    // Entries flagged IsDeleted are removed locally; all others go through save.
                    if ((helpInfo.getIsDelete() != null) && (helpInfo.getIsDelete() == true)) {
                        helpInfoDao.delete(helpInfo);
                    } else {
                        helpInfoDao.save(helpInfo);
                    }
                }
                ret = 0;
            }
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * Returns 0 only when an exception is thrown. An empty reply, or a server id with no local
     * row, still returns 1 without writing anything.
     */
    public int loadHelpContent(int helpInfoID) {
        int ret = 1;

        try {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("HelpInfoID", helpInfoID);

            String responseBody = NetworkUtil.postJson(endpointUrl, "GetHelpInfoWithContent",
                    2, params);
            if (!TextUtils.isEmpty(responseBody)) {
                JSONObject jsonNode = new JSONObject(responseBody);
                String jsonString = "";
                if (jsonNode.has("d")) {
                    jsonString = jsonNode.getString("d");
                }
                // "d" holds the entry as a JSON string that must be parsed a second time. If "d"
                // is absent, the empty string makes this constructor throw, giving 0.
                JSONObject resultObject = new JSONObject(jsonString);
                String helpContents = resultObject.getString("Content").toString().trim();

                HelpInfo helpInfo = helpInfoDao.findByServerId(helpInfoID);
                if (helpInfo != null) {
                    helpInfo.setContents(helpContents);
                    helpInfoDao.update(helpInfo);
                }
            }
        } catch (Exception ex) {
            ret = 0;
        }
        return ret;
    }
}
