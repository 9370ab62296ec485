/*
 * Pulls a customer's tickets, found by certificate number and phone, from the ticket query service
 * into the local ticket store. countTicketsByPhone asks the JSON endpoint for the total.
 * syncTicketsByPhone fetches one page through SOAP on the same URL and turns each entry into a
 * TicketInfo. It then maps the server status to local status codes, fills the area from the stored
 * station, and saves or updates the row. For some statuses it also reads and updates payment data
 * through TicketOrderService.
 */
package com.renviza.soltezo.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renviza.soltezo.R;
import com.renviza.soltezo.database.StationInfoRepository;
import com.renviza.soltezo.database.TicketInfoRepository;
import com.renviza.soltezo.util.SoapRequest;
import com.renviza.util.DateTimeUtils;
import com.renviza.util.LogUtil;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.StationInfo;
import com.soltezo.greendao.TicketInfo;

import java.util.HashMap;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class TicketSyncer {
	private Context context;
	private TicketInfoRepository ticketInfoDao;
	private StationInfoRepository stationInfoDao;
	
	public TicketSyncer(Context context) {
		this.context = context;
		ticketInfoDao = new TicketInfoRepository(context);
		stationInfoDao = new StationInfoRepository(context);
	}
	
	/**
	 * Returns the "d" value of the JSON reply as the count. A missing "d", a non-integer value, or
	 * any failure is logged and leaves 0.
	 */
	public int countTicketsByPhone(String cerNo, String phone) {
		int total = 0;
		
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
	    	
	    	params.put("CerNo", cerNo);
	    	params.put("PhoneNo", phone);
	    	
	    	String endpointUrl = MessageUtil.buildUrl(context.getString(R.string.api_host), context.getString(R.string.api_ticket_query));
	    	String responseBody = NetworkUtil.postJson(endpointUrl, "NewGetTicketInfoListByPhoneAndCerCount", 2, params);
	    	
    		JSONObject jsonData = new JSONObject(responseBody);
    		if (jsonData.has("d")) {
    			total = (Integer) jsonData.get("d");
    		}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			LogUtil.error(ex.toString());
		}
		return total;
	}
	
	/**
	 * Fetches one page of tickets and saves or updates each row locally. Returns 1 once any
	 * response arrives, and 0 only when the call returns null or throws first. A row that throws
	 * is left out and the others are still written.
	 */
	public int syncTicketsByPhone(String cerNo, String phone, int syncPeriod, int pageIndex, int pageSize) {
		int ret = 0;
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();

			params.put("CerNo", cerNo);
			params.put("PhoneNo", phone);
			// One call fetches only the page named by pageIndex and pageSize; this method does not
			// move on to further pages.
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);

			String endpointUrl = MessageUtil.buildUrl(context.getString(R.string.api_host),
					context.getString(R.string.api_ticket_query));
			SoapObject response = SoapRequest.callSoapObject(endpointUrl,
					context.getString(R.string.api_namespace),
					"NewGetTicketInfoListByPhoneAndCer", params);

			if (response != null) {
				// Once a response arrived, the result counts as synced even if parsing fails
				ret = 1;
				// Entries are walked from the last property back to the first. So when several
				// entries share an order and seat, the first one in the reply is written last.
				for (int j = response.getPropertyCount(); j > 0; j--) {
					try {
						TicketInfo ticketInfo = new TicketInfo();

						// Each property is cast to SoapObject; a property of another type throws
						// and drops just that entry.
						SoapObject nodeObject = (SoapObject) response.getProperty(j - 1);
						if (nodeObject.hasProperty("CustID")) {
							// CustID is trimmed of surrounding whitespace, while the other text
							// fields are stored as returned.
							ticketInfo.setCustID(nodeObject.getProperty("CustID").toString().trim());
						}
					
						// Properties read without a hasProperty check are required. A missing one
						// throws and leaves this row out.
						ticketInfo.setTKOrderNo(nodeObject.getProperty("TKOrderNo").toString());
						if (nodeObject.hasProperty("IsDeleted")) {
							ticketInfo.setIsDelete(Boolean.valueOf(nodeObject.getProperty("IsDeleted").toString()));
						}
						ticketInfo.setTKOwnerStationCode(nodeObject.getProperty("TKOwnerStationCode").toString());
						ticketInfo.setTKOwnerStationName(nodeObject.getProperty("TKOwnerStationName").toString());
						ticketInfo.setTKOpStation(nodeObject.getProperty("TKOpStation").toString());
						ticketInfo.setTKDate(nodeObject.getProperty("TKDate").toString());
						ticketInfo.setTKSchCode(nodeObject.getProperty("TKSchCode").toString());
						ticketInfo.setTKTime(nodeObject.getProperty("TKTime").toString());
						ticketInfo.setTKType(nodeObject.getProperty("TKType").toString());
						ticketInfo.setTKPrice(nodeObject.getProperty("TKPrice").toString());
						// TKSeat must be an integer string. Together with TKOrderNo, it is the key
						// used to find the local copy below.
						ticketInfo.setTKSeat(Integer.valueOf(nodeObject.getProperty("TKSeat").toString()));
						ticketInfo.setTKDst(nodeObject.getProperty("TKDst").toString());
						if (nodeObject.hasProperty("TKBalancePrice")) {
							ticketInfo.setTKBalancePrice(nodeObject.getProperty("TKBalancePrice").toString());
						}
						if (nodeObject.hasProperty("Fuel")) {
							ticketInfo.setFuel(nodeObject.getProperty("Fuel").toString());
						}
						if (nodeObject.hasProperty("TKDist")) {
							ticketInfo.setTKDist(nodeObject.getProperty("TKDist").toString());
						}
						ticketInfo.setTKDstName(nodeObject.getProperty("TKDstName").toString());
						// TKOpTime is kept with its "T" replaced by a space. The same text plus
						// ".000" is parsed into the millisecond creation time.
						ticketInfo.setTKOpTime(nodeObject.getProperty("TKOpTime").toString().replace("T", " "));
						ticketInfo.setOrderCreateTime(
								DateTimeUtils.parseDateTimeMillis(nodeObject.getProperty("TKOpTime").toString().replace("T", " ") + ".000"));
						ticketInfo.setCustCerNo(nodeObject.getProperty("CustCerNo").toString());
						ticketInfo.setTKCustTel(nodeObject.getProperty("TKCustTel").toString());
						ticketInfo.setTKTransID(nodeObject.getProperty("TKTransID").toString());
					
						// The area comes from the locally stored station with the ticket's owner
						// station code. It stays unset when that station is not stored.
						StationInfo stationInfo = stationInfoDao.findByCode(ticketInfo.getTKOwnerStationCode());
						if (stationInfo != null) {
							ticketInfo.setTKArea(stationInfo.getSTDistrict());
						}

						// UpdateTime is cut to its first 19 characters after the "T" is replaced,
						// and ".000" is appended before parsing. A value shorter than 19
						// characters throws and drops the row.
						if (nodeObject.hasProperty("UpdateTime")) {
							ticketInfo.setUpdateTime(
									DateTimeUtils.parseDateTimeMillis(nodeObject.getProperty("UpdateTime")
											.toString().replace("T", " ").substring(0, 19) + ".000"));
						}
						if (nodeObject.hasProperty("CustName")) {
							ticketInfo.setCustName(nodeObject.getProperty("CustName").toString());
						}
						if (nodeObject.hasProperty("ContactName")) {
							ticketInfo.setContactName(nodeObject.getProperty("ContactName").toString());
						}
						if (nodeObject.hasProperty("CustCerType")) {
							ticketInfo.setCustCerType(nodeObject.getProperty("CustCerType").toString());
						}
						if (nodeObject.hasProperty("TKInsBill")) {
							ticketInfo.setTKInsBill(nodeObject.getProperty("TKInsBill").toString());
						}
						if (nodeObject.hasProperty("TKInsCom")) {
							ticketInfo.setTKInsCom(nodeObject.getProperty("TKInsCom").toString());
						}
						// A TKInsFee of "anyType{}" is skipped, leaving the field unset.
						if (nodeObject.hasProperty("TKInsFee") && !nodeObject.getProperty("TKInsFee").toString().equals("anyType{}")) {
							ticketInfo.setTKInsFee(nodeObject.getProperty("TKInsFee").toString());
						}
						if (nodeObject.hasProperty("BackInsBill")) {
							ticketInfo.setBackInsBill(nodeObject.getProperty("BackInsBill").toString());
						}
						if (nodeObject.hasProperty("TKChargeFee") && !TextUtils.isEmpty(nodeObject.getProperty("TKChargeFee").toString())) {
							ticketInfo.setTKChargeFee(nodeObject.getProperty("TKChargeFee").toString());
						}
						if (nodeObject.hasProperty("IsRealName")) {
							ticketInfo.setIsRealName(nodeObject.getProperty("IsRealName").toString());
						}
					
						if (nodeObject.hasProperty("TKCheckGate")) {
							// Both "0" and "anyType{}" count as no gate and become empty text.
							if ((nodeObject.getProperty("TKCheckGate").toString().equals("0")) || (nodeObject.getProperty("TKCheckGate").toString().equals("anyType{}"))) {
								ticketInfo.setTKCheckGate("");
							} else {
								ticketInfo.setTKCheckGate(nodeObject.getProperty("TKCheckGate").toString());
							}
						}

						if (nodeObject.hasProperty("TKChild")) {
							ticketInfo.setTKChild(Integer.valueOf(nodeObject.getProperty("TKChild").toString()));
						}
						if (nodeObject.hasProperty("TKBarcode") && !TextUtils.isEmpty(nodeObject.getProperty("TKBarcode").toString())) {
							ticketInfo.setTKBarcode(nodeObject.getProperty("TKBarcode").toString());
						}

						// Each listed code sets a fixed pair of TKStatus and TKOrderStatus. For
						// example, "4" gives 1 and 9, "6" gives 3 and 10, and both "2" and "20"
						// give 0 and 2.
						String orderStatus = nodeObject.getProperty("Status").toString();
						if (orderStatus.equals("1")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(7);
						} else if (orderStatus.equals("2")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(2);
						}
						else if (orderStatus.equals("3")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(8);
						}
						else if (orderStatus.equals("4")) {
							ticketInfo.setTKStatus(1);
							ticketInfo.setTKOrderStatus(9);
						}
						else if (orderStatus.equals("5")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(5);
						}
						else if (orderStatus.equals("6")) {
							ticketInfo.setTKStatus(3);
							ticketInfo.setTKOrderStatus(10);
						}
						else if (orderStatus.equals("7")) {
							ticketInfo.setTKStatus(2);
							ticketInfo.setTKOrderStatus(4);
						}
						else if (orderStatus.equals("8")) {
							ticketInfo.setTKStatus(3);
							ticketInfo.setTKOrderStatus(11);
						}
						else if (orderStatus.equals("9")) {
							ticketInfo.setTKStatus(1);
							ticketInfo.setTKOrderStatus(12);
						}
						else if (orderStatus.equals("10")) {
							ticketInfo.setTKStatus(1);
							ticketInfo.setTKOrderStatus(13);
						}
						else if (orderStatus.equals("20")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(2);
						}
						else {
							// Unlisted status: decided by the order's age (30 minutes) and the local payment record
							String tkOpTime = ticketInfo.getTKOpTime();
							long orderInLong = DateTimeUtils.parseDateTimeOrZero(tkOpTime);
							long currentLong = System.currentTimeMillis();
							// An order opened 31 minutes ago gives a difference of 1,860,000 ms,
							// which is over 1,800,000. It is therefore marked 0 and 3 with no
							// payment lookup.
							if (currentLong - orderInLong > 1800000L) {
								ticketInfo.setTKStatus(0);
								ticketInfo.setTKOrderStatus(3);
							} else {
								TicketOrderService ticketOrderService = new TicketOrderService(context);
								// For a recent order, a positive result from queryTicketOrder
								// leads to updateBillPayment. A positive update count marks the
								// order 1 and 9, otherwise 0 and 8. When queryTicketOrder finds no
								// match, the order gets 0 and 6.
								int orderExists = ticketOrderService.queryTicketOrder(ticketInfo.getTKOrderNo());
								if (orderExists > 0) {
									int updCounts = ticketOrderService.updateBillPayment(ticketInfo.getTKOrderNo(), context.getString(R.string.alipay_name), 1, "sucess");
									if (updCounts > 0) {
										ticketInfo.setTKStatus(1);
										ticketInfo.setTKOrderStatus(9);
									} else {
										ticketInfo.setTKStatus(0);
										ticketInfo.setTKOrderStatus(8);
									}
								} else {
									ticketInfo.setTKStatus(0);
									ticketInfo.setTKOrderStatus(6);
								}
							}
						}
					
						// A new row is saved only when no usable local copy exists (none, or a
						// null or zero local id) and syncPeriod is 2. Otherwise update runs,
						// carrying over the local id when a copy was found.
						TicketInfo ticketInfoInDb = ticketInfoDao.findByOrderNoAndSeat(ticketInfo.getTKOrderNo(), ticketInfo.getTKSeat());
						if (((ticketInfoInDb == null) || (ticketInfoInDb.getLocalId() == null) || (ticketInfoInDb.getLocalId().longValue() == 0L))
								&& ((syncPeriod == 2))) {
							ticketInfoDao.save(ticketInfo);
						} else {
							if (ticketInfoInDb != null) {
								ticketInfo.setLocalId(ticketInfoInDb.getLocalId());
							}
							ticketInfoDao.update(ticketInfo);
						}
					} catch (Exception e) {
						// An entry that cannot be read is left out; the rest of the page is still stored.
						e.printStackTrace();
						LogUtil.error(e.toString());
					}
				}
			}
		} catch (Exception ex) {
			// An exception outside the per-entry block lands here. If ret was already set to 1,
			// that value is kept.
			ex.printStackTrace();
			LogUtil.error(ex.toString());
		}
		return ret;
	}
}
