/*
 * Wraps three SOAP operations on a customer's contacts: adding one, listing them by customer id,
 * and deleting one by id. Each method builds a parameter map, posts it through SoapRequest to the
 * endpoint and namespace read from string resources, and treats an empty reply or one starting
 * with "anyType" as no data. Every exception is swallowed, so callers see only the return value.
 */
package com.renviza.soltezo.remote;

import android.content.Context;
import android.text.TextUtils;

import com.renviza.soltezo.R;
import com.renviza.soltezo.model.ContactInfo;
import com.renviza.soltezo.util.SoapRequest;
import com.renviza.soltezo.util.XmlRowParser;

import java.util.HashMap;
import java.util.List;

public class ContactService {
	private Context context;

	public ContactService(Context context) {
		this.context = context;
	}

	/**
	 * Returns 1 only when the reply is non-empty, does not start with "anyType", and
	 * XmlRowParser.errorCode reads 0 right after parsing it. A failed call or any exception gives
	 * 0. The parsed rows themselves are discarded.
	 */
	public int addContact(ContactInfo contactInfo) {
		int ret = 0;
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("ID", contactInfo.ServerId);
			params.put("Name", contactInfo.Name);
			params.put("Mobile", contactInfo.Mobile);
			params.put("CerType", contactInfo.CerType);
			params.put("CerNo", contactInfo.CerNo);
			params.put("Addr", contactInfo.Addr);
			params.put("Notes", contactInfo.Notes);
			params.put("CustID", contactInfo.CustID);

			String responseBody = SoapRequest.callSoapString(
					context.getString(R.string.api_soap_endpoint),
					context.getString(R.string.api_namespace), "TKAddContact",
					params);
			if (!TextUtils.isEmpty(responseBody)
					&& (!responseBody.startsWith("anyType"))) {
				XmlRowParser.parseRows(responseBody, ContactInfo.class);
				if (XmlRowParser.errorCode == 0)
					ret = 1;
			}
		} catch (Exception ex) {
		}

		return ret;
	}

	/**
	 * Returns null, not an empty list, when the reply is empty, starts with "anyType", or anything
	 * throws, so callers must check for null.
	 */
	public List<ContactInfo> queryContacts(String custId) {
		List<ContactInfo> listContactInfo = null;

		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("CustID", custId);

			String responseBody = SoapRequest.callSoapString(
					context.getString(R.string.api_soap_endpoint),
					context.getString(R.string.api_namespace),
					"TKContactQuery", params);
			if (!TextUtils.isEmpty(responseBody)
					&& (!responseBody.startsWith("anyType"))) {
				listContactInfo = XmlRowParser.parseRows(responseBody,
						ContactInfo.class);
			}
		} catch (Exception ex) {
		}

		return listContactInfo;
	}

	/**
	 * Uses the same success rule as addContact: 1 only when errorCode is 0 after parsing, else 0.
	 */
	public int deleteContact(String contactId) {
		int ret = 0;
		
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("ContactID", contactId);

			String responseBody = SoapRequest.callSoapString(
					context.getString(R.string.api_soap_endpoint),
					context.getString(R.string.api_namespace), "TKDelContact",
					params);
			if (!TextUtils.isEmpty(responseBody)
					&& (!responseBody.startsWith("anyType"))) {
				XmlRowParser.parseRows(responseBody, ContactInfo.class);
				if (XmlRowParser.errorCode == 0)
					ret = 1;
			}
		} catch (Exception ex) {
		}

		return ret;
	}
}
