/*
 * Pulls notice records from a JSON web service into the local notice repository. The constructor
 * builds the service URL from string resources and opens the repository. syncNotices then fetches
 * the notices changed since the newest stored update time, deleting the ones flagged as deleted
 * and saving the rest. loadNoticeContent refetches one notice's body and writes it onto the stored
 * row with the matching server id.
 */
package com.renviza.soltezo.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renviza.soltezo.R;
import com.renviza.soltezo.database.NoticeInfoRepository;
import com.renviza.util.DateTimeUtils;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.NoticeInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * sync notices
 *
 */
public class NoticeSync 
{
	private String serviceUrl;
	private Context context;	
	
	//local repository
    private NoticeInfoRepository noticeDao; 
    
    public NoticeSync(Context context)
    {    	
    	this.context = context;
    	
    	//init repository
    	noticeDao = new NoticeInfoRepository(this.context);
    	
    	String host = this.context.getString(R.string.host);
    	String clientSvc = this.context.getString(R.string.client_manager_svc);
    	serviceUrl = MessageUtil.buildUrl(host, clientSvc);
    }
	
	public int syncNotices()
	{
		//get last updated time	
		long lastUpdateTime = noticeDao.getLastUpdateTime();		
		// The result is 0 only when the reply holds a "d" array and every item in it is processed.
		// Any exception gives 1, including one from an item partway through the loop, and the
		// items handled before it stay saved or deleted.
		int nRet = 1;
		String data;
		JSONObject jobj;
		JSONArray jarray;
		JSONObject jitem;

		try {

			//call json service
			String svcName = "GetNoticeInfoByUpdateTime";
			Map<String, Object> params = new HashMap<String, Object>();
			// A stored time of 0 means no notices are held yet, so the earliest possible date is
			// sent to fetch the full list.
			if(lastUpdateTime == 0) {
				params.put("updateTime", "0001-01-01 00:00");
			}else{
				params.put("updateTime", DateTimeUtils.formatDateTimeMillis(lastUpdateTime));
			}
			data = NetworkUtil.callJsonService(serviceUrl, svcName, 2, params);

			//parse json
			jobj = new JSONObject(data);
			if (jobj.has("d")) {
				jarray = jobj.getJSONArray("d");
				int nCount = jarray.length();
				for (int i=0; i < nCount; i++) {
					// An element that is not an object makes the cast or the getters fail, and
					// this ends the whole sync in the catch block.
					jitem = (JSONObject)jarray.opt(i);
					NoticeInfo item = new NoticeInfo();
					item.setServerId(jitem.getInt("ID"));
					item.setTitle(jitem.getString("Name"));
					item.setContents(jitem.getString("Content").toString().trim());
					item.setCreateTime(DateTimeUtils.extractBracketedNumber(jitem.getString("CreateTime")));
					item.setUpdateTime(DateTimeUtils.extractBracketedNumber(jitem.getString("UpdateTime")));
					item.setIsDelete(jitem.getBoolean("IsDeleted"));

					item.setType(jitem.getInt("Type"));
					// Every notice written by this loop gets read type 0, including updates to
					// notices that are already stored.
					item.setReadType(0);
					
					//update, or delete.
					if(item.getIsDelete() != null && item.getIsDelete() == true)
					{
						//delete item
						noticeDao.deleteByServerId(item.getServerId());
					}
					else {
						//insert or update 
						noticeDao.save(item);
					}					
				}
				
				nRet = 0;                
            }		
			
		} catch (Exception e) {
			nRet = 1;
		}
		
		return nRet;
	}

    //update notice content
    public int loadNoticeContent(int serverId)
    {
		int nRet = 1;
		String data;
		JSONObject jobj;

		try
        {
			//call json service
			String svcName = "GetNoticeInfoWithContent";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("NoticeInfoID", serverId);
			data = NetworkUtil.callJsonService(serviceUrl, svcName, 2, params);

            if (!TextUtils.isEmpty(data))
            {
                //parse json
                jobj = new JSONObject(data);
                String realData = "";
                if (jobj.has("d")) {
                    realData = jobj.getString("d");
                }

                // When the reply has no "d", realData stays empty and this constructor throws, so
                // no row is changed.
                JSONObject itemObj = new JSONObject(realData);
                String content = itemObj.getString("Content").toString().trim();

                // Only a notice that is already stored locally is changed; an unknown server id
                // leaves the database untouched.
                NoticeInfo item = noticeDao.findByServerId(serverId);
                if (item != null) {
                    item.setContents(content);
                    noticeDao.update(item);
                }
            }
		} catch (Exception e) {
			nRet = 0;
		}

		return nRet;
    }
}
