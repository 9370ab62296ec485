/*
 * Talks to two back ends for member accounts: a SOAP service at web_url for registration, login
 * and password change, and a JSON member platform built from web_platform and web_memberTran for
 * adding, updating and re-passwording mobile members. Results are ints with 0 meaning failure, and
 * exceptions end in 0 or null instead of propagating. MainActivity.loginState decides which back
 * end is also written after the other succeeds, and login saves each returned user locally through
 * UserInfoRepository before syncing it to the platform.
 */
package com.renviza.soltezo.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renviza.soltezo.MainActivity;
import com.renviza.soltezo.R;
import com.renviza.soltezo.database.UserInfoRepository;
import com.renviza.soltezo.util.SoapRequest;
import com.renviza.soltezo.util.XmlRowParser;
import com.renviza.util.LogUtil;
import com.renviza.util.MessageUtil;
import com.renviza.util.NetworkUtil;
import com.soltezo.greendao.UserInfo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 会员服务
 */
public class MemberService {

    /**
     * Used to read the string resources that hold endpoints and names, and to build the
     * repository.
     */
    private Context context;
    
    private UserInfoRepository userInfoRepository;
    
    public MemberService(Context context) {
        this.context = context;
        userInfoRepository = new UserInfoRepository(this.context);
    }
    
    /**
     * 注册
     * @param userInfo
     * @return 0-失败；1-成功；登录方式为 0 时返回 addMobileMember 的结果
     */
    public int register(UserInfo userInfo) {
        try {
            HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("ID", userInfo.getServerId());
            properties.put("OpStation", context.getString(R.string.web_clientName));
            properties.put("Code", userInfo.getCode());
            properties.put("Name", userInfo.getName());
            properties.put("Sex", userInfo.getSex());
            properties.put("Password", userInfo.getPassword());
            properties.put("Mobile", userInfo.getMobile());
            properties.put("CerType", userInfo.getCerType());
            properties.put("CerNo", userInfo.getCerNo());
            properties.put("EMail", userInfo.getEMail());
            properties.put("Addr", userInfo.getAddr());
            properties.put("QQ", userInfo.getQQ());
            properties.put("Notes", "无");
            
            String content = SoapRequest.callSoapString(context.getString(R.string.web_url), context.getString(R.string.web_namespace), "TKCustReg", properties);
            
            // An empty reply, or one starting with anyType, is treated as failure and falls
            // through to return 0.
            if (!TextUtils.isEmpty(content) && !content.startsWith("anyType")) {
                List<UserInfo> userInfos = XmlRowParser.parseRows(content, UserInfo.class);
                
                // 判断纠错码
                int rowCount = userInfos.size();
                // Fails only when no rows came back and the parser recorded a nonzero error code;
                // zero rows with error code 0 still count as success.
                if (((userInfos == null || rowCount <= 0) && XmlRowParser.errorCode != 0)) {
                    return 0;
                }
                
                // 登录方式为 0 时，再添加手机会员
                if (MainActivity.loginState == 0) {
                    // With loginState 0 the result is the platform's reply to AddMobileMember;
                    // otherwise a successful SOAP call alone gives 1.
                    return addMobileMember(userInfo);
                } else {
                    return 1;
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log(e.toString());
        }
        
        return  0;
    }
    
    /**
     * 登录 
     * @param loginId 用户账号
     * @param password 用户密码
     * @return UserInfo对象，登录失败时返回null值
     */
    public UserInfo login(String loginId, String password) {
        UserInfo userInfo = null;
        try {
            HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("Code", loginId);
            properties.put("Password", password);
            
            String content = SoapRequest.callSoapString(context.getString(R.string.web_url), context.getString(R.string.web_namespace), "TKCustLogin", properties);
            
            if (!TextUtils.isEmpty(content) && !content.startsWith("anyType")) {
                List<UserInfo> userInfos = XmlRowParser.parseRows(content, UserInfo.class);
                
                int rowCount = userInfos.size();
                // Each returned row gets the password the caller typed, is saved locally and then
                // pushed to the platform; the sync result is ignored and the last row is returned.
                if (userInfos != null && rowCount > 0) {
                    userInfo = null;
                    for (int i = 0; i < rowCount; i++) {
                        userInfo = userInfos.get(i);
                        userInfo.setPassword(password);
                        userInfoRepository.save(userInfo);
                        
                        // 同步到服务器
                        addOrUpdateMobileMember(userInfo);
                    }
                    
                    return userInfo;
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log(e.toString());
        }
        
        // Reached with null when the reply was empty, anyType-prefixed or had no rows; if an
        // exception struck mid-loop, the row being processed at that point is returned instead.
        return userInfo;
    }
    
    public boolean isEnabled() {
        // Returns false unconditionally; no state is read.
        return false;
    }
    
    /**
     * 添加手机会员
     * @param userInfo
     * @return 服务器返回的结果，失败时为0
     */
    public int addMobileMember(UserInfo userInfo) {
        try {
            HashMap<String, Object> properties = new HashMap<String, Object>();
            // Text fields are URL-encoded with the platform default charset, while Password,
            // Mobile, CerNo, EMail and QQ are sent as they are; a null encoded field makes encode
            // throw, which ends in 0.
            properties.put("Code", URLEncoder.encode(userInfo.getCode()));
            properties.put("Password", userInfo.getPassword());
            properties.put("Name", URLEncoder.encode(userInfo.getName()));
            properties.put("Sex", URLEncoder.encode(userInfo.getSex()));
            properties.put("Mobile", userInfo.getMobile());
            properties.put("CerType", URLEncoder.encode(userInfo.getCerType()));
            properties.put("CerNo", userInfo.getCerNo());
            properties.put("EMail", userInfo.getEMail());
            properties.put("Addr", URLEncoder.encode(userInfo.getAddr()));
            properties.put("QQ", userInfo.getQQ());
            // New members start with Point and ValidPoint of 0.
            properties.put("Point", "0");
            properties.put("ValidPoint", "0");
            properties.put("Notes", URLEncoder.encode("无"));

            String result = NetworkUtil.request(MessageUtil.buildUrl(context.getString(R.string.web_platform), context.getString(R.string.web_memberTran)), 
            		"AddMobileMember", 2, properties);
            
            // The reply is expected to be JSON whose d member holds the integer result.
            JSONObject obj = new JSONObject(result);
            if (obj.has("d")) {
            	return Integer.valueOf(obj.get("d").toString());
            }
        } catch (Exception e) {
        }
        // Reached when d is missing; a non-JSON reply or a non-numeric d also ends here through
        // the swallowed exception.
        return 0;
    }
    
    /**
     * 修改会员密码
     * @param oldPassword 原密码
     * @param newPassword 新密码
     * return 0 失败；1-成功；
     */
    public int changePassword(String oldPassword, String newPassword) {
    	try {
    		HashMap<String, Object> properties = new HashMap<String, Object>();
            // Needs MainActivity.currentUser to be set; if it is null the exception path returns
            // 0.
            properties.put("Code", MainActivity.currentUser.getCode());
            properties.put("Password", oldPassword);
            properties.put("NewPassword", newPassword);
            
            String content = SoapRequest.callSoapString(context.getString(R.string.web_url), context.getString(R.string.web_namespace), "TKCustChangePassword", properties);
            
            // The parsed rows are discarded; success is judged only by XmlRowParser.errorCode
            // afterwards, 0 meaning accepted.
            if (!TextUtils.isEmpty(content) && !content.startsWith("anyType")) {
                // 解析结果以更新纠错码
                XmlRowParser.parseRows(content, UserInfo.class);
                
                // 判断纠错码
                if (XmlRowParser.errorCode == 0) {
                    return 1;
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log(e.toString());
        }
    	
        return 0;
    }
    
    /**
     * 添加或修改手机会员
     * @param userInfo UserInfo
     * @return 0 失败；1-成功；
     */
    public int addOrUpdateMobileMember(UserInfo userInfo) {
        try {
            HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("Code", URLEncoder.encode(userInfo.getCode()));
            properties.put("Password", userInfo.getPassword());
            properties.put("Name", URLEncoder.encode(userInfo.getName()));
            properties.put("Sex", URLEncoder.encode(userInfo.getSex()));
            properties.put("Mobile", userInfo.getMobile());
            properties.put("CerType", URLEncoder.encode(userInfo.getCerType()));
            properties.put("CerNo", userInfo.getCerNo());
            properties.put("EMail", userInfo.getEMail());
            properties.put("Addr", URLEncoder.encode(userInfo.getAddr()));
            properties.put("QQ", userInfo.getQQ());
            // Point and ValidPoint are sent empty here, unlike the 0 that addMobileMember sends
            // for a new member; Notes comes from the entity and must be non-null to encode.
            properties.put("Point", "");
            properties.put("ValidPoint", "");
            properties.put("Notes", URLEncoder.encode(userInfo.getNotes()));

            String result = NetworkUtil.request(MessageUtil.buildUrl(context.getString(R.string.web_platform), context.getString(R.string.web_memberTran)), 
            		"AddorUpdateMobileMember", 2, properties);
            
            JSONObject obj = new JSONObject(result);
            if (obj.has("d")) {
            	int value = Integer.valueOf(obj.get("d").toString());
                // When the platform accepts and loginState is not 0, the user is also registered
                // over SOAP; register then returns 1 or 0 from that SOAP call alone, since it
                // calls back to the platform only when loginState is 0, so the two methods do not
                // loop.
                if (value == 1 && MainActivity.loginState != 0) {
                    return register(userInfo);
                }
                return value;
            }
        } catch (Exception e) {
        }
        return 0;
    }
    
    /**
     * 修改手机会员密码
     * @param oldPassword 原密码
     * @param newPassword 新密码
     * @return 0-失败；1-成功
     */
    public int updateMemberPassword(String oldPassword, String newPassword) {
        try {
            HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("Code", URLEncoder.encode(MainActivity.currentUser.getCode()));
            // Only the code and the new password go to the platform; the old password is used only
            // by the SOAP step.
            properties.put("Password", newPassword);

            String result = NetworkUtil.request(MessageUtil.buildUrl(context.getString(R.string.web_platform), context.getString(R.string.web_memberTran)), 
            		"UpdateMobileMember", 2, properties);
            
            JSONObject obj = new JSONObject(result);
            if (obj.has("d")) {
            	int value = Integer.valueOf(obj.get("d").toString());
                // The platform is updated first; only a reply of 1 leads to the SOAP change, whose
                // 0 or 1 becomes the result even though the platform change has already been made.
                // Any other platform value is returned as is.
                if (value == 1) {
                    return changePassword(oldPassword, newPassword);
                }
                else {
                    return value;
                }
            }
        } catch (Exception e) {
        }
        // Reached when d is missing or an exception occurred, such as a null currentUser or a
        // reply that is not JSON.
        return 0;
    }
}
