/*
 * Pulls ticket records from a remote SOAP service, turns each returned entry into a TicketInfo,
 * and saves or updates it in the local database, keyed by order number and seat. fetchTicketPage
 * pages through the current user's tickets around a time boundary, and fetchTicketsByOrderNo
 * reloads a single order. Both fill the same fields, look up the owner station's district and map
 * the server status code onto a local ticket and order status. countTickets and deleteOrder make
 * JSON requests to the same endpoint through NetworkUtil. Every method catches its exceptions,
 * logs them and returns an int, so callers see 0 instead of a thrown error.
 */
package com.renviza.soltezo.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renviza.soltezo.MainActivity;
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

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class TicketRemoteSync {
	/**
	 * Supplies the string resources (URL parts, namespace, payment name) and is handed on to the
	 * repositories and to each TicketOrderService created during status mapping.
	 */
	private Context context;
	/**
	 * Local ticket store, used to find an existing row by order number and seat before deciding
	 * between save and update.
	 */
	private TicketInfoRepository ticketDao;
	/**
	 * Station lookup used only to copy a station's district into TKArea.
	 */
	private StationInfoRepository stationDao;

	/**
	 * Both repositories are built once here from the same context, and every method of the
	 * instance shares them.
	 */
	public TicketRemoteSync(Context context) {
		this.context = context;
		ticketDao = new TicketInfoRepository(context);
		stationDao = new StationInfoRepository(context);
	}

	/**
	 * A type of 1 selects the BeforeTime query and any other value selects the UpdateTime query;
	 * countTickets splits on type the same way. pageIndex and pageSize go to the server unchanged.
	 * The method returns 1 whenever the SOAP call gives back a body, and 0 when it gives back null
	 * or throws before the loop.
	 */
	public int fetchTicketPage(String queryTime, int pageIndex, int pageSize, int type) {
		int result = 0;
		String method = "";
		SoapObject soapObject = null;
		try {
			// The same URL, built from the timeout and ticket-endpoint resources, is used by all
			// four methods.
			String url = MessageUtil.buildUrl(context.getString(R.string.timeout), context.getString(R.string.urlphp_ticket));
			HashMap<String, Object> paramDict = new HashMap<String, Object>();
			// A null currentUser throws here; the outer catch logs it and the method returns 0
			// without calling the server.
			paramDict.put("CustID", MainActivity.currentUser.getServerId());
			paramDict.put("CustName", MainActivity.currentUser.getCode());
			if (type == 1) {
				method = "NewGetTicketInfoListByCustIDAndCustNameAndBeforeTime";
				paramDict.put("BeforeTime", queryTime);
			} else {
				method = "NewGetTicketInfoListByCustIDAndCustNameAndUpdateTime";
				paramDict.put("UpdateTime", queryTime);
			}
			paramDict.put("pageIndex", pageIndex);
			paramDict.put("pageSize", pageSize);
			// A null return leaves result at 0, and nothing is read or stored.
			soapObject = SoapRequest.callSoapObject(url, context.getString(R.string.namespace), method, paramDict);
			if (soapObject != null) {
				result = 1;
				// Entries are walked from last to first, so they are stored in the reverse of the
				// response order. An entry that throws is left out and the loop goes on with the
				// next one, and because result is already 1, the method still returns 1.
				for (int i = soapObject.getPropertyCount(); i > 0; i--) {
					try {
						TicketInfo ticketInfo = new TicketInfo();
						// Each top-level property is cast to SoapObject. An entry that is a plain
						// value throws ClassCastException and is skipped by the inner catch.
						SoapObject resultObject = (SoapObject) soapObject.getProperty(i - 1);
						if (resultObject.hasProperty("CustID")) {
							ticketInfo.setCustID(resultObject.getProperty("CustID").toString().trim());
						} else {
							// Entries without their own CustID are stored under the logged-in
							// user's server id.
							ticketInfo.setCustID(MainActivity.currentUser.getServerId());
						}
						// Fields read without a hasProperty check are required. ksoap2 throws for an
						// unknown property name, which leaves this entry out of the page.
						ticketInfo.setTKOrderNo(resultObject.getProperty("TKOrderNo").toString());
						if (resultObject.hasProperty("IsDeleted")) {
							// Boolean.valueOf yields true only for the text "true", in any case;
							// every other value is stored as false.
							ticketInfo.setIsDelete(Boolean.valueOf(resultObject.getProperty("IsDeleted").toString()));
						}
						ticketInfo.setTKOwnerStationCode(resultObject.getProperty("TKOwnerStationCode").toString());
						if (resultObject.hasProperty("TKOwnerStationName")) {
							ticketInfo.setTKOwnerStationName(resultObject.getProperty("TKOwnerStationName").toString());
						}
						ticketInfo.setTKOpStation(resultObject.getProperty("TKOpStation").toString());
						ticketInfo.setTKDate(resultObject.getProperty("TKDate").toString());
						ticketInfo.setTKSchCode(resultObject.getProperty("TKSchCode").toString());
						ticketInfo.setTKTime(resultObject.getProperty("TKTime").toString());
						ticketInfo.setTKType(resultObject.getProperty("TKType").toString());
						ticketInfo.setTKPrice(resultObject.getProperty("TKPrice").toString());
						// TKSeat must parse as an integer, because it is half of the storage key
						// used below. Text such as "12A" throws NumberFormatException and drops
						// the entry.
						ticketInfo.setTKSeat(Integer.valueOf(resultObject.getProperty("TKSeat").toString()));
						ticketInfo.setTKDst(resultObject.getProperty("TKDst").toString());
						if (resultObject.hasProperty("TKBalancePrice")) {
							ticketInfo.setTKBalancePrice(resultObject.getProperty("TKBalancePrice").toString());
						}
						if (resultObject.hasProperty("Fuel")) {
							ticketInfo.setFuel(resultObject.getProperty("Fuel").toString());
						}
						if (resultObject.hasProperty("TKDist")) {
							ticketInfo.setTKDist(resultObject.getProperty("TKDist").toString());
						}
						if (resultObject.hasProperty("TKDstName")) {
							ticketInfo.setTKDstName(resultObject.getProperty("TKDstName").toString());
						}
						// Replacing T turns a value like yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd
						// HH:mm:ss. TKOpTime is not cut to 19 characters before .000 is appended
						// for OrderCreateTime, so the parser gets whatever follows the seconds as
						// well.
						ticketInfo.setTKOpTime(resultObject.getProperty("TKOpTime").toString()
								.replace("T", " "));
						ticketInfo.setOrderCreateTime(DateTimeUtils
								.parseDateTimeMillis(resultObject.getProperty("TKOpTime").toString()
										.replace("T", " ") + ".000"));
						ticketInfo.setCustCerNo(resultObject.getProperty("CustCerNo").toString());
						ticketInfo.setTKTransID(resultObject.getProperty("TKTransID").toString());
						ticketInfo.setTKCustTel(resultObject.getProperty("TKCustTel").toString());

						// If no station matches the owner station code, TKArea stays unset and the
						// entry is still stored.
						StationInfo stationInfo = stationDao
								.findByCode(ticketInfo.getTKOwnerStationCode());
						if (stationInfo != null) {
							ticketInfo.setTKArea(stationInfo.getSTDistrict());
						}

						// The first 19 characters keep yyyy-MM-dd HH:mm:ss and drop any fraction or
						// offset after it. Then .000 is appended for the millisecond parser. A value
						// shorter than 19 characters throws and leaves the entry out.
						if (resultObject.hasProperty("UpdateTime")) {
							ticketInfo.setUpdateTime(DateTimeUtils.parseDateTimeMillis(resultObject
									.getProperty("UpdateTime").toString()
									.replace("T", " ").substring(0, 19)
									+ ".000"));
						}
						if (resultObject.hasProperty("CustName")) {
							ticketInfo.setCustName(resultObject.getProperty("CustName").toString());
						}
						if (resultObject.hasProperty("ContactName")) {
							ticketInfo.setContactName(resultObject.getProperty("ContactName")
									.toString());
						}
						if (resultObject.hasProperty("CustCerType")) {
							ticketInfo.setCustCerType(resultObject.getProperty("CustCerType")
									.toString());
						}
						if (resultObject.hasProperty("TKInsBill")) {
							ticketInfo
									.setTKInsBill(resultObject.getProperty("TKInsBill").toString());
						}
						if (resultObject.hasProperty("TKInsCom")) {
							ticketInfo.setTKInsCom(resultObject.getProperty("TKInsCom").toString());
						}

						// ksoap2 renders an empty element as the text anyType{}. That text is not
						// stored as an insurance fee.
						if (resultObject.hasProperty("TKInsFee") && !resultObject.getProperty("TKInsFee").toString().equals("anyType{}")) {
							ticketInfo.setTKInsFee(resultObject.getProperty("TKInsFee").toString());
						}

						if (resultObject.hasProperty("BackInsBill")) {
							ticketInfo.setBackInsBill(resultObject.getProperty("BackInsBill")
									.toString());
						}
						if (resultObject.hasProperty("IsRealName")) {
							ticketInfo.setIsRealName(resultObject.getProperty("IsRealName").toString());
						}

						if (resultObject.hasProperty("TKCheckGate")) {
							// A gate value of 0 and an empty element are both stored as an empty
							// string; any other value is kept as sent.
							if (resultObject.getProperty("TKCheckGate").toString().equals("0") || resultObject.getProperty("TKCheckGate").toString().equals("anyType{}")) {
								ticketInfo.setTKCheckGate("");
							} else {
								ticketInfo.setTKCheckGate(resultObject.getProperty("TKCheckGate").toString());
							}
						}

						if (resultObject.hasProperty("TKChild")) {
							// Unlike the other optional fields, TKChild is parsed. A non-numeric
							// value throws and drops the whole entry.
							ticketInfo.setTKChild(Integer.valueOf(resultObject.getProperty("TKChild").toString()));
						}

						// An empty charge fee or barcode leaves the field unset instead of storing
						// an empty string.
						if (resultObject.hasProperty("TKChargeFee") && !TextUtils.isEmpty(resultObject.getProperty("TKChargeFee").toString())) {
							ticketInfo.setTKChargeFee(resultObject.getProperty("TKChargeFee").toString());
						}

						if (resultObject.hasProperty("TKBarcode") && !TextUtils.isEmpty(resultObject.getProperty("TKBarcode").toString())) {
							ticketInfo.setTKBarcode(resultObject.getProperty("TKBarcode").toString());
						}

						// Map the server status code to the local ticket and order status.
						String state = resultObject.getProperty("Status").toString();
						// Each recognised code sets a fixed pair of TKStatus and TKOrderStatus.
						// Codes 2 and 20 give the same pair, 0 and 2. Codes are compared as exact
						// text, so " 1" or "01" fall through to the else branch.
						if (state.equals("1")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(7);
						} else if (state.equals("2")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(2);
						} else if (state.equals("3")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(8);
						} else if (state.equals("4")) {
							ticketInfo.setTKStatus(1);
							ticketInfo.setTKOrderStatus(9);
						} else if (state.equals("5")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(5);
						} else if (state.equals("6")) {
							ticketInfo.setTKStatus(3);
							ticketInfo.setTKOrderStatus(10);
						} else if (state.equals("7")) {
							ticketInfo.setTKStatus(2);
							ticketInfo.setTKOrderStatus(4);
						} else if (state.equals("8")) {
							ticketInfo.setTKStatus(3);
							ticketInfo.setTKOrderStatus(11);
						} else if (state.equals("9")) {
							ticketInfo.setTKStatus(1);
							ticketInfo.setTKOrderStatus(12);
						} else if (state.equals("10")) {
							ticketInfo.setTKStatus(1);
							ticketInfo.setTKOrderStatus(13);
						} else if (state.equals("20")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(2);
						} else {
							// Orders placed more than 30 minutes ago
							if (System.currentTimeMillis() - DateTimeUtils.parseDateTimeOrZero
									(ticketInfo.getTKOpTime()) > 1800000) {
								ticketInfo.setTKStatus(0);
								ticketInfo.setTKOrderStatus(3);
							} else {
								// For an unrecognised code on a recent order, the local order
								// table is checked. If it has the order, a payment is recorded
								// against it. A successful update gives the same pair as code 4 (1
								// and 9), a failed one the same pair as code 3 (0 and 8), and an
								// order missing locally gives 0 and 6. A new TicketOrderService is
								// created for each such entry.
								TicketOrderService ticketOrderService = new TicketOrderService(context);
								if (ticketOrderService.queryTicketOrder(ticketInfo.getTKOrderNo()) > 0) {
									int rs = ticketOrderService.updateBillPayment(ticketInfo.getTKOrderNo(), context.getString(R.string.alipay), 1, "sucess");
									if (rs > 0) {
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

						// Order number and seat together identify a ticket. A stored row with a
						// non-null, non-zero local id is overwritten in place and keeps that id;
						// otherwise a new row is saved. When two entries in one response share the
						// key, the one processed later wins. Because the loop runs backwards, that
						// is the entry that comes first in the response.
						TicketInfo storedTicket = ticketDao.findByOrderNoAndSeat(
								ticketInfo.getTKOrderNo(), ticketInfo.getTKSeat());
						if (storedTicket == null || storedTicket.getLocalId() == null
								|| storedTicket.getLocalId() == 0L) {
							ticketDao.save(ticketInfo);
						} else {
							ticketInfo.setLocalId(storedTicket.getLocalId());
							ticketDao.update(ticketInfo);
						}
					} catch (Exception e) {
						// An entry that cannot be read is left out; the rest of the page is still stored.
						e.printStackTrace();
						LogUtil.writeLog(e.toString());
					}
				}
				// Returns 1 once the loop ends, however many entries were skipped, including a
				// response with no entries.
				return 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.writeLog(e.toString());
		}
		// Reached only when the call returned null or something threw before the loop, so the
		// value here is 0.
		return result;
	}

	/**
	 * Stores every ticket of one order number, with the same parsing and status mapping as
	 * fetchTicketPage. Here TKOwnerStationName and TKDstName are required, so an entry without
	 * them is left out.
	 */
	public int fetchTicketsByOrderNo(String orderNo) {
		int result = 0;
		String method = "";
		SoapObject soapObject = null;
		try {
			String url = MessageUtil.buildUrl(context.getString(R.string.timeout), context.getString(R.string.urlphp_ticket));
			HashMap<String, Object> paramDict = new HashMap<String, Object>();
			// Only the order number is sent, with no user fields. The current user is used only as
			// the CustID fallback for entries that lack one.
			paramDict.put("TKOrderNo", orderNo);
			method = "NewGetTicketInfoListByTKOrderNo";
			soapObject = SoapRequest.callSoapObject(url, context.getString(R.string.namespace), method, paramDict);
			if (soapObject != null) {
				result = 1;
				// As in fetchTicketPage, an entry that throws is left out, the others are still
				// stored, and 1 is returned.
				for (int i = soapObject.getPropertyCount(); i > 0; i--) {
					try {
						TicketInfo ticketInfo = new TicketInfo();
						SoapObject resultObject = (SoapObject) soapObject.getProperty(i - 1);
						if (resultObject.hasProperty("CustID")) {
							ticketInfo.setCustID(resultObject.getProperty("CustID").toString().trim());
						} else {
							ticketInfo.setCustID(MainActivity.currentUser.getServerId());
						}
						// Apart from the required station and destination names, the field
						// handling below matches fetchTicketPage step for step. A change to one
						// method's parsing or status mapping has to be made in both.
						ticketInfo.setTKOrderNo(resultObject.getProperty("TKOrderNo").toString());
						if (resultObject.hasProperty("IsDeleted")) {
							ticketInfo.setIsDelete(Boolean.valueOf(resultObject.getProperty("IsDeleted").toString()));
						}
						ticketInfo.setTKOwnerStationCode(resultObject.getProperty("TKOwnerStationCode")
								.toString());
						ticketInfo.setTKOwnerStationName(resultObject.getProperty(
								"TKOwnerStationName").toString());
						ticketInfo.setTKOpStation(resultObject.getProperty("TKOpStation").toString());
						ticketInfo.setTKDate(resultObject.getProperty("TKDate").toString());
						ticketInfo.setTKSchCode(resultObject.getProperty("TKSchCode").toString());
						ticketInfo.setTKTime(resultObject.getProperty("TKTime").toString());
						ticketInfo.setTKType(resultObject.getProperty("TKType").toString());
						ticketInfo.setTKPrice(resultObject.getProperty("TKPrice").toString());
						ticketInfo.setTKSeat(Integer.valueOf(resultObject.getProperty("TKSeat")
								.toString()));
						ticketInfo.setTKDst(resultObject.getProperty("TKDst").toString());
						if (resultObject.hasProperty("TKBalancePrice")) {
							ticketInfo.setTKBalancePrice(resultObject.getProperty("TKBalancePrice")
									.toString());
						}
						if (resultObject.hasProperty("Fuel")) {
							ticketInfo.setFuel(resultObject.getProperty("Fuel").toString());
						}
						if (resultObject.hasProperty("TKDist")) {
							ticketInfo.setTKDist(resultObject.getProperty("TKDist").toString());
						}
						// A missing TKDstName throws and drops the entry here, whereas
						// fetchTicketPage treats it as optional.
						ticketInfo.setTKDstName(resultObject.getProperty("TKDstName").toString());
						ticketInfo.setTKOpTime(resultObject.getProperty("TKOpTime").toString()
								.replace("T", " "));
						ticketInfo.setOrderCreateTime(DateTimeUtils
								.parseDateTimeMillis(resultObject.getProperty("TKOpTime").toString()
										.replace("T", " ") + ".000"));
						ticketInfo.setCustCerNo(resultObject.getProperty("CustCerNo").toString());
						ticketInfo.setTKCustTel(resultObject.getProperty("TKCustTel").toString());
						ticketInfo.setTKTransID(resultObject.getProperty("TKTransID").toString());

						StationInfo stationInfo = stationDao
								.findByCode(ticketInfo.getTKOwnerStationCode());
						if (stationInfo != null) {
							ticketInfo.setTKArea(stationInfo.getSTDistrict());
						}

						// The value is cut to its first 19 characters before .000 is appended, as
						// in fetchTicketPage. A shorter value throws and drops the entry.
						if (resultObject.hasProperty("UpdateTime")) {
							ticketInfo.setUpdateTime(DateTimeUtils.parseDateTimeMillis(resultObject
									.getProperty("UpdateTime").toString()
									.replace("T", " ").substring(0, 19) + ".000"));
						}
						if (resultObject.hasProperty("CustName")) {
							ticketInfo.setCustName(resultObject.getProperty("CustName").toString());
						}
						if (resultObject.hasProperty("ContactName")) {
							ticketInfo.setContactName(resultObject.getProperty("ContactName")
									.toString());
						}
						if (resultObject.hasProperty("CustCerType")) {
							ticketInfo.setCustCerType(resultObject.getProperty("CustCerType")
									.toString());
						}
						if (resultObject.hasProperty("TKInsBill")) {
							ticketInfo
									.setTKInsBill(resultObject.getProperty("TKInsBill").toString());
						}
						if (resultObject.hasProperty("TKInsCom")) {
							ticketInfo.setTKInsCom(resultObject.getProperty("TKInsCom").toString());
						}

						if (resultObject.hasProperty("TKInsFee") && !resultObject.getProperty("TKInsFee").toString().equals("anyType{}")) {
							ticketInfo.setTKInsFee(resultObject.getProperty("TKInsFee").toString());
						}

						if (resultObject.hasProperty("BackInsBill")) {
							ticketInfo.setBackInsBill(resultObject.getProperty("BackInsBill")
									.toString());
						}

						if (resultObject.hasProperty("TKChargeFee") && !TextUtils.isEmpty(resultObject.getProperty("TKChargeFee").toString())) {
							ticketInfo.setTKChargeFee(resultObject.getProperty("TKChargeFee").toString());
						}

						if (resultObject.hasProperty("IsRealName")) {
							ticketInfo.setIsRealName(resultObject.getProperty("IsRealName").toString());
						}

						if (resultObject.hasProperty("TKCheckGate")) {
							if (resultObject.getProperty("TKCheckGate").toString().equals("0") || resultObject.getProperty("TKCheckGate").toString().equals("anyType{}")) {
								ticketInfo.setTKCheckGate("");
							} else {
								ticketInfo.setTKCheckGate(resultObject.getProperty("TKCheckGate").toString());
							}
						}

						if (resultObject.hasProperty("TKChild")) {
							ticketInfo.setTKChild(Integer.valueOf(resultObject.getProperty("TKChild").toString()));
						}

						if (resultObject.hasProperty("TKBarcode") && !TextUtils.isEmpty(resultObject.getProperty("TKBarcode").toString())) {
							ticketInfo.setTKBarcode(resultObject.getProperty("TKBarcode").toString());
						}

						// Map the server status code to the local ticket and order status.
						String state = resultObject.getProperty("Status").toString();
						if (state.equals("1")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(7);
						} else if (state.equals("2")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(2);
						} else if (state.equals("3")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(8);
						} else if (state.equals("4")) {
							ticketInfo.setTKStatus(1);
							ticketInfo.setTKOrderStatus(9);
						} else if (state.equals("5")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(5);
						} else if (state.equals("6")) {
							ticketInfo.setTKStatus(3);
							ticketInfo.setTKOrderStatus(10);
						} else if (state.equals("7")) {
							ticketInfo.setTKStatus(2);
							ticketInfo.setTKOrderStatus(4);
						} else if (state.equals("8")) {
							ticketInfo.setTKStatus(3);
							ticketInfo.setTKOrderStatus(11);
						} else if (state.equals("9")) {
							ticketInfo.setTKStatus(1);
							ticketInfo.setTKOrderStatus(12);
						} else if (state.equals("10")) {
							ticketInfo.setTKStatus(1);
							ticketInfo.setTKOrderStatus(13);
						} else if (state.equals("20")) {
							ticketInfo.setTKStatus(0);
							ticketInfo.setTKOrderStatus(2);
						} else {
							// Orders placed more than 30 minutes ago
							if (System.currentTimeMillis() - DateTimeUtils.parseDateTimeOrZero(ticketInfo.getTKOpTime()) > 1800000) {
								ticketInfo.setTKStatus(0);
								ticketInfo.setTKOrderStatus(3);
							} else {
								TicketOrderService ticketOrderService = new TicketOrderService(context);
								if (ticketOrderService.queryTicketOrder(ticketInfo.getTKOrderNo()) > 0) {
									int rs = ticketOrderService.updateBillPayment(ticketInfo.getTKOrderNo(), context.getString(R.string.alipay), 1, "sucess");
									if (rs > 0) {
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

						// Uses the same order-number-and-seat key as fetchTicketPage, so reloading
						// an order updates the rows a page fetch already stored instead of
						// duplicating them.
						TicketInfo storedTicket = ticketDao.findByOrderNoAndSeat(
								ticketInfo.getTKOrderNo(), ticketInfo.getTKSeat());
						if (storedTicket == null || storedTicket.getLocalId() == null
								|| storedTicket.getLocalId() == 0L) {
							ticketDao.save(ticketInfo);
						} else {
							ticketInfo.setLocalId(storedTicket.getLocalId());
							ticketDao.update(ticketInfo);
						}
					} catch (Exception e) {
						// An entry that cannot be read is left out; the rest of the page is still stored.
						e.printStackTrace();
						LogUtil.writeLog(e.toString());
					}
				}
				result = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.writeLog(e.toString());
		}
		// 1 if a response body came back, even when every entry was skipped; 0 if the call
		// returned null or failed.
		return result;
	}

	/**
	 * Returns the count the server reports under the key d for the same user and time filter that
	 * fetchTicketPage uses. It returns 0 when d is absent or the request, parsing or conversion
	 * fails.
	 */
	public int countTickets(String queryTime, int type) {
		int result = 0;
		String method = "";
		try {
			String url = MessageUtil.buildUrl(context.getString(R.string.timeout), context.getString(R.string.urlphp_ticket));
			HashMap<String, Object> paramDict = new HashMap<String, Object>();
			paramDict.put("CustID", MainActivity.currentUser.getServerId());
			paramDict.put("CustName", MainActivity.currentUser.getCode());
			if (type == 1) {
				method = "NewGetTicketInfoListByCustIDAndCustNameAndBeforeTimeCount";
				paramDict.put("BeforeTime", queryTime);
			} else {
				method = "NewGetTicketInfoListByCustIDAndCustNameAndUpdateTimeCount";
				paramDict.put("UpdateTime", queryTime);
			}

			// The response text is parsed as a JSON object, so an empty or non-JSON reply throws
			// and leaves result at 0.
			String res = NetworkUtil.request(url, method, 2, paramDict);
			JSONObject jsonObject = new JSONObject(res);
			if (jsonObject.has("d")) {
				// org.json hands back an Integer only for whole numbers within int range. A count
				// sent as a string, a fraction or a value beyond int range fails the cast, and the
				// method returns 0.
				result = ((Integer) jsonObject.get("d")).intValue();
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.writeLog(e.toString());
		}
		return result;
	}

	// Deletes the ticket order on the server by its order number.
	public int deleteOrder(String orderNo) {
		int result = 0;
		String method = "";
		try {
			String url = MessageUtil.buildUrl(context.getString(R.string.timeout), context.getString(R.string.urlphp_ticket));
			HashMap<String, Object> paramDict = new HashMap<String, Object>();
			// The one-argument URLEncoder.encode uses the platform default charset, which is UTF-8
			// on Android, and turns spaces into +. A null order number throws and the method
			// returns 0.
			paramDict.put("TKOrderNo", URLEncoder.encode(orderNo));
			method = "DeleteTicketOrderInfo";
			String res = NetworkUtil.request(url,method,2,paramDict);
			JSONObject jsonObject = new JSONObject(res);
			if (jsonObject.has("d")) {
				// Unlike countTickets, d is read through toString and Integer.valueOf, so both a
				// number and numeric text are accepted. Non-numeric text throws and yields 0.
				result = Integer.valueOf(jsonObject.get("d").toString());
			}
			// On success the server's own value is returned; it is 0 when the response has no d
			// key.
			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			LogUtil.writeLog(ex.toString());
		}
		return result;
	}
}
