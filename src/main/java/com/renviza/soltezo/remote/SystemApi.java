/*
 * Wraps backend calls for system parameters, password change, customer lookup, QR barcode text,
 * version gating and daily ticket counts. SOAP calls go to the soap_host and service resources and
 * are parsed by XmlRowParser. JSON calls go through NetworkUtil and read the "d" field of the
 * reply. No method lets an exception reach its caller; each one falls back to 0, false, null or an
 * empty string. syncSystemParams copies the first parameter row into static TicketLimits fields.
 */
package com.renviza.soltezo.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renviza.soltezo.R;
import com.renviza.soltezo.model.SystemPara;
import com.renviza.soltezo.model.UserInfo;
import com.renviza.soltezo.util.SoapRequest;
import com.renviza.soltezo.util.TicketLimits;
import com.renviza.soltezo.util.XmlRowParser;
import com.renviza.util.LogUtil;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SystemApi {

    private Context context;

    private String serviceUrl;

    public SystemApi(Context context)
    {
        this.context = context;

        String host = this.context.getString(R.string.host);
        String clientSvc = this.context.getString(R.string.client_svc);
        serviceUrl = MessageUtil.buildUrl(host, clientSvc);
    }

    //sync system params
    public int syncSystemParams()
    {
        // Returns 1 only when at least one parameter row is parsed. Otherwise it returns 0 and
        // TicketLimits keeps its previous values.
        int result = 0;
        String data;
        try{
            //call soap service
            String soapAction = "TKSysPara";
            data = SoapRequest.callSoapString(context.getString(R.string.soap_host),
                    context.getString(R.string.service),
                    soapAction,
                    null); //no parameters

            if(!TextUtils.isEmpty(data) && !data.startsWith("anyType"))
            {
                //parse Xml
                List<SystemPara> itemList = XmlRowParser.parseRows(data, SystemPara.class);
                if(itemList != null && itemList.size() > 0)
                {
                    // The first row's PreDay goes into three fields at once. For example, PreDay 1
                    // sets maxDays, advanceDays and preDay to 1 and then zeroes the three offsets
                    // below, while PreDay 7 leaves the offsets as they were.
                    TicketLimits.maxDays = TicketLimits.advanceDays = TicketLimits.preDay = itemList.get(0).PreDay;
                    if(TicketLimits.preDay <= 1) {
                        TicketLimits.cutoffDays = TicketLimits.defaultOffsetDays = TicketLimits.dayOffset = 0;
                    }

                    // Limit likewise fills maxSeats, maxTicketCount and limit with a single value.
                    TicketLimits.maxSeats = TicketLimits.maxTicketCount = TicketLimits.limit = itemList.get(0).Limit;

                    TicketLimits.custOnly = itemList.get(0).CustOnly;

                    result = 1;
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            result = 0; //ignore
            LogUtil.log(ex.toString());
        }
        return result;
    }

    public int changePassword(String custCode, String password)
    {
        // 1 means the service reported error code 0. An empty or "anyType" reply, a nonzero code
        // or an exception all give 0.
        int nRet = 0;
        String data;

        try {

            String soapAction = "TKChangePassword";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("Code", custCode);
            params.put("Password", password);

            data = SoapRequest.callSoapString(context.getString(R.string.soap_host),
                    context.getString(R.string.service), soapAction, params);

            if (!TextUtils.isEmpty(data) && !data.startsWith("anyType")) {
                // The parsed rows are discarded, and success is read from the static
                // XmlRowParser.errorCode, so the check must come directly after this parse call.
                XmlRowParser.parseRows(data, UserInfo.class);

                if (XmlRowParser.errorCode == 0) {
                    nRet = 1;
                }
            }
        }
        catch (Exception ex)
        {
            nRet = 0;
            ex.printStackTrace();
            LogUtil.log(ex.toString());
        }
        return nRet;
    }

    public UserInfo queryUser(String custCode)
    {
        UserInfo user = null;
        String data = "";

        try {

            String soapAction = "TKCustQuery";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("Code", custCode);

            data = SoapRequest.callSoapString(context.getString(R.string.soap_host), context.getString(R.string.service), soapAction, params);

            if (!TextUtils.isEmpty(data) && !data.startsWith("anyType")) {
                List<UserInfo> itemList = XmlRowParser.parseRows(data, UserInfo.class);
                int nCount = itemList != null ? itemList.size() : 0;

                if (itemList != null && nCount > 0) {
                    // Only the first row is used; extra rows are ignored, and a reply with no rows
                    // yields null.
                    user = itemList.get(0);
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            LogUtil.log(ex.toString());
        }

        return user;
    }

    public String generateQrBarcode(String text)
    {
        // The raw reply text is returned unparsed. An empty reply, an "anyType" reply or a failed
        // call yields an empty string.
        String data = "";

        try {
            String soapAction = "TKQrBarcode";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("OpStation", context.getString(R.string.sch_op_station));
            params.put("Text", text);

            data = SoapRequest.callSoapString(context.getString(R.string.soap_host), context.getString(R.string.service), soapAction, params);

            if (TextUtils.isEmpty(data) || data.startsWith("anyType")) {
                //return if service's faults
                data = "";
            }
        }
        catch (Exception ex)
        {
            data = "";
            ex.printStackTrace();
            LogUtil.log(ex.toString());
        }

        return data;
    }

    //whether the current app version is enabled to run
    public boolean isRunVersionEnabled()
    {
        boolean bOk = false;
        // If the version lookup fails, version 0 is sent to the service.
        int versionCode = getVersionCode();
        String data = "";
        try {

            Map<String, Object> params = new HashMap<>();
            params.put("version", versionCode);
            data = NetworkUtil.callJsonService(MessageUtil.buildUrl(context.getString(R.string.host),
                    context.getString(R.string.client_svc)),
                    "IsEnableRunVersion", 2, params);

            JSONObject jobj = new JSONObject(data);
            if (jobj.has("d")) {
                // Boolean.valueOf treats only "true", in any letter case, as true. Any other value
                // of "d", a missing "d" or any exception leaves the result false.
                bOk = Boolean.valueOf(jobj.get("d").toString());
            }
        }
        catch(Exception ex)
        {
        }
        return  bOk;
    }

    //app versionCode
    public int getVersionCode()
    {
        int versionCode = 0;
        try {
            // Any failure to read the installed package info returns 0.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ex) {

        }
        return versionCode;
    }

    //ticket count of today for the given certificate number
    public int getTodayTicketCount(String cerNo)
    {
        int tickCount = 0;
        String data;
        try {

            Map<String, Object> params = new HashMap<>();
            params.put("CerNo", cerNo);
            // This builds its URL from the client_ticket resource rather than using the client_svc
            // address held in serviceUrl.
            String serviceUrl = MessageUtil.buildUrl(context.getString(R.string.host),
                    context.getString(R.string.client_ticket));
            data = NetworkUtil.callJsonService(serviceUrl, "GetTodayTicketCountByCer", 2, params);

            JSONObject jobj = new JSONObject(data);
            if (jobj.has("d")) {
                // A non-numeric "d" makes Integer.valueOf throw, and the count stays 0, just as it
                // does when "d" is absent.
                tickCount = Integer.valueOf(jobj.get("d").toString());
            }
        }
        catch(Exception ex)
        {
        }
        return  tickCount;
    }
}
