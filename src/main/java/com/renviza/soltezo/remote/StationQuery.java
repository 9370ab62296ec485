/*
 * Queries a SOAP ticketing service for stations, destination nodes and schedules, and parses each
 * XML reply into a list of entities with XmlRowParser. Every method sends the same host and
 * service resources. An empty reply, or one starting with "anyType", makes the method return null.
 * On any exception the method logs it and returns whatever list it had already parsed.
 * syncStations, syncNodes and querySchedules also write the parsed rows through the repositories
 * created in the constructor, while queryNodes only returns them.
 */
package com.renviza.soltezo.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renviza.soltezo.R;
import com.renviza.soltezo.database.CityInfoRepository;
import com.renviza.soltezo.database.SolteZoDatabase;
import com.renviza.soltezo.database.SchStationInfoRepository;
import com.renviza.soltezo.database.StationInfoRepository;
import com.renviza.soltezo.database.StationNodeInfoRepository;
import com.renviza.soltezo.util.SoapRequest;
import com.renviza.soltezo.util.XmlRowParser;
import com.renviza.util.LogUtil;
import com.soltezo.greendao.CityInfo;
import com.soltezo.greendao.SchStationInfo;
import com.soltezo.greendao.StationInfo;
import com.seltara.greendao.StationNodeInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * process station & schedule query
 *
 */
public class StationQuery 
{
	private Context context;
	
	//local repository
    private StationInfoRepository stationDao;
    private CityInfoRepository cityDao;
    private StationNodeInfoRepository nodeDao;
    private SchStationInfoRepository schStationDao;
    
    public StationQuery(Context context)
    {		
		this.context = context;
		
		//init local repository
		stationDao = new StationInfoRepository(this.context);
        cityDao = new CityInfoRepository(this.context);
        nodeDao = new StationNodeInfoRepository(this.context);
        schStationDao = new SchStationInfoRepository(this.context);
    }
    
	//查询站信息 & 同步
	public List<StationInfo> syncStations(String source, long syncTime)
	{
		String data = "";
		List<StationInfo> itemList = null;
		
		try {			
			String soapAction = "TKStationInfo";		
			Map<String, Object> params = new HashMap<String, Object>();		
			params.put("City", "");
			
			data = SoapRequest.callSoapString(context.getString(R.string.soap_host), context.getString(R.string.service), soapAction, params);			
			if(TextUtils.isEmpty(data) || data.startsWith("anyType"))
			{
				//return if service's faults
				return itemList;
			}
			
			// If parsing throws, itemList stays null and null is returned after logging.
			itemList = XmlRowParser.parseRows(data, StationInfo.class);
			int nCount = itemList.size();
			
			if(data != null && nCount > 0) {
				for (int i=0; i<nCount; i++)
				{					
					// Null entries in the parsed list are skipped, so they never reach the
					// database.
					StationInfo info = itemList.get(i);
					if (info != null) {
                        // Every saved station is stamped with the caller's syncTime, so the rows
                        // from one run share one time value.
                        info.setSTOperTime(syncTime);
                        // After each save the greenDAO session cache is cleared, so the next
                        // existence check and save read from the database rather than from cached
                        // entities.
                        stationDao.save(info);
                        //clear the dao session
						SolteZoDatabase.getInstance(context).getDaoSession().clear();
                        // A district not yet in the city table gets one city row, and empty
                        // districts are skipped. Checking before each save keeps one row per
                        // district even when many stations share it.
                        if(!TextUtils.isEmpty(info.getSTDistrict()) &&
								!cityDao.existsByDistrict(info.getSTDistrict())) {
                            CityInfo city = new CityInfo();
                            city.setSTDistrict(info.getSTDistrict());
                            cityDao.save(city);
							SolteZoDatabase.getInstance(context).getDaoSession().clear();
                        }
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log(e.toString());
		}
		
		return itemList;
	}   
	
	//查询到站.
	public List<StationNodeInfo> queryNodes(String ownerStation, String dstNode)
	{
		String data = "";
		List<StationNodeInfo> itemList = null;
		
		try {
			
			String soapAction = "TKNodeQuery";				
			
			Map<String, Object> params = new HashMap<String, Object>();		
			params.put("OwnerStation", ownerStation);
			params.put("DstNode", dstNode);
			
			data = SoapRequest.callSoapString(context.getString(R.string.soap_host), context.getString(R.string.service), soapAction, params);
			
			if(TextUtils.isEmpty(data) || data.startsWith("anyType"))
			{
				//return if service's faults
				return itemList;
			}
			
			// Unlike syncNodes, these parsed rows are only returned and never saved.
			itemList = XmlRowParser.parseRows(data, StationNodeInfo.class);					
			int nCount = itemList.size();
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log(e.toString());
		}
		
		return itemList;
	}
	
	//查询班次
	public List<SchStationInfo>  querySchedules(String startStation, String dstNode,  String schDate, String schTime)
	{		
		String data = "";
		List<SchStationInfo> itemList = null;
		
		try {			
			String soapAction = "TKSchQueryCenter";				
			
			Map<String, Object> params = new HashMap<String, Object>();		
			// Operator station, address and business type come from string resources, so only the
			// start station, destination, date and time change from call to call.
			params.put("OpStation", context.getString(R.string.sch_op_station));
			params.put("OpAddress", context.getString(R.string.sch_op_address));
			params.put("StartStation", startStation);
			params.put("SchDate", schDate);			
			params.put("DstNode", dstNode);
			params.put("SchTime", schTime);
			params.put("BllType", context.getString(R.string.sch_bll_type));
			
			data = SoapRequest.callSoapString(context.getString(R.string.soap_host), context.getString(R.string.service), soapAction, params);
			
			if(TextUtils.isEmpty(data) || data.startsWith("anyType"))
			{
				//return if service's faults
				return itemList;
			}
			
			itemList = XmlRowParser.parseRows(data, SchStationInfo.class);					
			int nCount = itemList != null?itemList.size():0;
		
			//save to local database
			if (nCount > 0)
			{
                // The whole list is saved in one call. If saving throws, the exception is only
                // logged and the same parsed list is still returned.
                schStationDao.saveAll(itemList);
			}			
		} catch (Exception e) {
			e.printStackTrace();			
			LogUtil.log(e.toString());
		}
		
		return itemList;
	}
	
	//同步nodes
    public List<StationNodeInfo> syncNodes(String ownerStation, long syncTime)
    {
		List<StationNodeInfo> itemList = null;
		try
        {
			String soapAction = "TKNodeQuery";
			
			Map<String, Object> params = new HashMap<String, Object>();		
			params.put("OwnerStation", ownerStation);
			// This is the same action as queryNodes, with the destination node left empty.
			params.put("DstNode", "");
			
			String data = SoapRequest.callSoapString(context.getString(R.string.soap_host), 
					context.getString(R.string.service), soapAction, params);
			
			if(TextUtils.isEmpty(data) || data.startsWith("anyType"))
			{
				//return if service's faults
				return itemList;
			}
			
			itemList = XmlRowParser.parseRows(data, StationNodeInfo.class);					
			int nCount = itemList != null?itemList.size():0;
		
			//save to local database
			if (itemList != null && nCount > 0)
			{
				for(int i=0; i<nCount; i++)
                {
					StationNodeInfo item = itemList.get(i);
                    // Codes are lowercased before the existence check, so "ABC" and "abc" map to
                    // one row, and every code saved here is lowercase.
                    item.setNDCode(item.getNDCode().toLowerCase());
                    item.setUpdateTime(syncTime);
                    String whereClause = " NDCODE = ?";
                    // A node is saved only when no row has its code, so existing nodes keep their
                    // stored fields and earlier update time. The returned list still holds every
                    // parsed node, each stamped with the new syncTime.
                    if(nodeDao.countWhere(whereClause, new String[]{item.getNDCode()}) <= 0)
                    {
                        nodeDao.save(item);
                    }
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log(e.toString());
		}
		return itemList;
	}
}
