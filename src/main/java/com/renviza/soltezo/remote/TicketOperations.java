/*
 * Confirms, unlocks and quotes refunds for ticket transactions over the SOAP service. Each call
 * adds operator settings from string resources to a transaction id. The start station comes from
 * static screen state: SearchTicketResultActivity.schStation for a ticket being bought, or
 * MyTicketActivity.selectedTicket for one already owned, so that state must be set first. Errors
 * are logged and turned into a 0 or an empty string.
 */
package com.renviza.soltezo.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renviza.soltezo.MyTicketActivity;
import com.renviza.soltezo.R;
import com.renviza.soltezo.SearchTicketResultActivity;
import com.renviza.soltezo.model.BackRateInfo;
import com.renviza.soltezo.util.SoapRequest;
import com.renviza.soltezo.util.XmlRowParser;
import com.renviza.util.LogUtil;
import com.soltezo.greendao.TicketInfo;

import java.util.HashMap;
import java.util.List;

public class TicketOperations {
  private Context context;
  
  public TicketOperations(Context context) {
    this.context = context;
  }
  
  /**
   * Returns 1 when XmlRowParser.errorCode is 0 right after the reply is parsed. It returns 0 for a
   * non-zero code, an empty or "anyType" reply, or an exception.
   */
  public int confirmTicket(String transID) {
    try
    {
      HashMap<String, Object> params = new HashMap<String, Object>();
      params.put("StartStation", SearchTicketResultActivity.schStation.getSchStationCode());
      params.put("OpAddress", this.context.getString(R.string.app_op_city));
      params.put("OpStation", this.context.getString(R.string.app_op_station));
      params.put("OperCode", this.context.getString(R.string.app_op_code));
      params.put("OperName", this.context.getString(R.string.app_op_name));
      params.put("TransID", transID);

      String responseBody = SoapRequest.callSoapString(context.getString(R.string.api_soap_endpoint),
              context.getString(R.string.api_namespace), "TKConfirm", params);
      if (!TextUtils.isEmpty(responseBody) && !responseBody.startsWith("anyType")) {
        XmlRowParser.parseRows(responseBody, TicketInfo.class);
        return XmlRowParser.errorCode != 0 ? 0 : 1;
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      LogUtil.error(ex.toString());
    }
    return 0;
  }

  /**
   * Uses the same success rule as confirmTicket: 1 only when errorCode is 0 after parsing.
   */
  public int unlockTicket(String transID, int transType) {
    int ret = 0;
    try {
      HashMap<String, Object> params = new HashMap<String, Object>();

      // A transType of 1 takes the station from the schedule being booked; every other value takes
      // it from the selected owned ticket.
      if (transType == 1) {
        params.put("StartStation", SearchTicketResultActivity.schStation.getSchStationCode());
      } else {
        params.put("StartStation", MyTicketActivity.selectedTicket.getTKOwnerStationCode());
      }
      params.put("OpAddress", this.context.getString(R.string.app_op_city));
      params.put("OpStation", this.context.getString(R.string.app_op_station));
      params.put("OperCode", this.context.getString(R.string.app_op_code));
      params.put("OperName", this.context.getString(R.string.app_op_name));
      params.put("TransID", transID);

      String responseBody = SoapRequest.callSoapString(context.getString(R.string.api_soap_endpoint),
              context.getString(R.string.api_namespace), "TKUnLock", params);
      if (!TextUtils.isEmpty(responseBody) && !responseBody.startsWith("anyType")) {
        XmlRowParser.parseRows(responseBody, TicketInfo.class);
        if (XmlRowParser.errorCode == 0)
          ret = 1;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      LogUtil.error(ex.toString());
    }
    return ret;
  }

  /**
   * Builds rates and fares from the reply as two comma-separated lists joined by "A". For example,
   * rows with NDRate 10 and 20 and NDFare 5 and 8 give "10,20A5,8". An empty or "anyType" reply,
   * no rows, or an exception gives an empty string.
   */
  public String getBackRateInfo(String seatList, String schDateList, String schCodeList) {
    StringBuffer seatValueStr = new StringBuffer();
    try {
      HashMap<String, Object> params = new HashMap<String, Object>();

      params.put("OpStation", this.context.getString(R.string.app_op_station));
      // Both the station and the transaction id come from the selected owned ticket, not from the
      // caller.
      params.put("StartStation", MyTicketActivity.selectedTicket.getTKOwnerStationCode());
      params.put("OpAddress", this.context.getString(R.string.app_op_city));
      params.put("OperCode", this.context.getString(R.string.app_op_code));
      params.put("OperName", this.context.getString(R.string.app_op_name));
      params.put("TransID", MyTicketActivity.selectedTicket.getTKTransID());
      params.put("SchDateList", schDateList);
      params.put("SchCodeList", schCodeList);
      params.put("SeatList", seatList);

      String responseBody = SoapRequest.callSoapString(context.getString(R.string.api_soap_endpoint),
              context.getString(R.string.api_namespace), "TKGetBackRateBySchInfo", params);
      if (!TextUtils.isEmpty(responseBody) && !responseBody.startsWith("anyType")) {
        List<BackRateInfo> listBackRates = XmlRowParser.parseRows(responseBody, BackRateInfo.class);
        int listSize = listBackRates.size();
        if ((listBackRates != null) && (listSize > 0)) {
          for (int n = 0; n < listSize; n++) {
            seatValueStr.append(listBackRates.get(n).NDRate);
            seatValueStr.append(",");
          }
          // Drops the trailing comma left by the loop. The list is known to be non-empty here, so
          // there is always one to remove.
          seatValueStr.deleteCharAt(seatValueStr.length() - 1);
          seatValueStr.append("A");
          for (int n = 0; n < listSize; n++) {
            seatValueStr.append(listBackRates.get(n).NDFare);
            seatValueStr.append(",");
          }
          seatValueStr.deleteCharAt(seatValueStr.length() - 1);
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      LogUtil.error(ex.toString());
    }

    return seatValueStr.toString();
  }
}
