package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.CustomerMst;
import com.solrinix.genesis_core.model.ORDPickSlipDet;
import com.solrinix.genesis_core.model.ORDPickSlipHdr;
import com.solrinix.genesis_core.model.ORDPickSlipSerials;
import com.solrinix.genesis_core.model.genAP;
import com.solrinix.genesis_core.model.genRenewals;
import com.solrinix.genesis_core.model.vcAppStore;
import com.solrinix.genesis_core.model.vcAppStoreDevices;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts picking, customer, renewal and app store requests to the server and turns the
 * replies into results.
 */
public class ServerConnection {

	public final StringBuilder FailedResultTips=new StringBuilder();
	public StringBuilder ErrorMessage=new StringBuilder();
	public String ServerURL;
	public interface ProgressListener {
		void onProgressMessage(String message);
	}
	/********************************************************************************************
	 * 
	 * PICKSLIP
	 * 
	 ********************************************************************************************/
	public SparseArray<String> SavePicking(ORDPickSlipHdr HeaderDetails, List<ORDPickSlipDet> Details, List<ORDPickSlipSerials> Serials,String AlwaysUpdate)
	{
		// Result slots are 0 = code, 1 = message, 2 = pick slip number. All three are filled here
		// so a caller always finds every key, and "X-000" comes back unchanged only if no later
		// branch overwrites it.
		SparseArray<String> PickReturn=new SparseArray<String>();
		String PickCode="X-000";
		String PickMessage="Failed To Connect";
		String PickSlipNo="";
		PickReturn.put(0, PickCode);
		PickReturn.put(1, PickMessage);
		PickReturn.put(2, PickSlipNo);
		
		// ResetGlobals runs before anything else, so state from an earlier request on this
		// instance is reset before the new one starts.
		this.ResetGlobals();
		try
		{
			// Both the app id and the module must be non-empty, otherwise no request is sent and
			// the result is "X-APP". A null app id or module throws here and ends up as "X-0013"
			// in the catch block.
			if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()&&!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
			{
			// The app id is upper-cased in the path, so "abc" and "ABC" reach the same endpoint.
			String URL=this.ServerURL+"V1/LOCAL-PUT/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";

			ListMultimap<String,String> MapData=ArrayListMultimap.create();
			MapData.put("action", "SAVE_PICK_DETAILS");
			MapData.put("account",HeaderDetails.Account);
			MapData.put("picker",HeaderDetails.Picker);
			MapData.put("pickslip",String.valueOf(HeaderDetails.PickSlipNo));
			MapData.put("txtp",HeaderDetails.TxTp);
			MapData.put("docno",HeaderDetails.DocNo);
			MapData.put("status",HeaderDetails.Status);
			// AlwaysUpdate is sent exactly as given, with no conversion to "Y"/"N" like the
			// boolean flags in the list queries.
			MapData.put("always_update_order",AlwaysUpdate);
			
			JSONObject PostData=this.getMainPostObject();
			JSONArray ItemArray = new JSONArray();
			JSONObject ItemObject;
			// Every detail line becomes one "items" entry. An empty list still sends an empty
			// array, but a null list throws and is reported as "X-0013".
			for(ORDPickSlipDet p:Details)
			{
				ItemObject = new JSONObject();
				ItemObject.put("stockcode",  p.StockCode);
				ItemObject.put("linkcode",  p.LinkCode);
				ItemObject.put("description1",  p.Description1);
				ItemObject.put("description2",  p.Description2);
				ItemObject.put("pickqty",  p.PickQty);
				ItemObject.put("ordqty",  p.OrdQty);
				ItemObject.put("alreadypicked",  p.AlreadyPicked);
				ItemArray.put(ItemObject);
			}
			PostData.put("items", ItemArray);
			
			JSONArray SerialsArray = new JSONArray();
			JSONObject SerialsObject;
			// Serials go in a separate "serials" array and are tied to items only through
			// stockcode and linkcode, so those values must match the item entries.
			for(ORDPickSlipSerials s:Serials)
			{
				SerialsObject = new JSONObject();
				SerialsObject.put("stockcode",  s.StockCode);
				SerialsObject.put("linkcode",  s.LinkCode);
				SerialsObject.put("serialno",  s.SerialNo);
				SerialsArray.put(SerialsObject);
			}
			PostData.put("serials", SerialsArray);

			// Global parameters are added after the request fields, so both sets travel in the
			// same multimap. Because it is a multimap, a repeated key is kept twice, not replaced.
			MapData=this.AddGlobalParams(MapData,false);
			JSONObject JOBJ=this.HttpRequestJSON(URL, MapData,PostData.toString());
			if(JOBJ!=null)
			{
				// Success means CODE equals "0", ignoring case. org.json getString throws if CODE
				// is missing, which lands in the catch block as "X-0013", not as a server error.
				if(JOBJ.getString("CODE").equalsIgnoreCase("0")){
					PickCode=Utils.JSON_String(JOBJ,"CODE");
					PickMessage=Utils.JSON_String(JOBJ,"MESSAGE");
					// The pick slip number is filled only on success. Every error branch leaves
					// slot 2 empty.
					PickSlipNo=Utils.JSON_String(JOBJ,"PICKSLIP");
					PickReturn.put(0, PickCode);
					PickReturn.put(1, PickMessage);
					PickReturn.put(2, PickSlipNo);
				}
				else{
					// If a failure reply has an empty MESSAGE, a fixed text is used so slot 1 is
					// never blank while the server's code is kept.
					if(!JOBJ.getString("MESSAGE").isEmpty())
					{
						PickMessage=Utils.JSON_String(JOBJ,"MESSAGE");
						PickCode=Utils.JSON_String(JOBJ,"CODE");
						PickReturn.put(0, PickCode);
						PickReturn.put(1, PickMessage);
						PickReturn.put(2, PickSlipNo);
					}
					else{
						PickCode=Utils.JSON_String(JOBJ,"CODE");
						PickMessage="[CLOUD] Failed To Get Message!!";
						PickReturn.put(0, PickCode);
						PickReturn.put(1, PickMessage);
						PickReturn.put(2, PickSlipNo);
					}
				}
			}
			else{
				// A null reply means the request got no usable JSON back. The message adds
				// FailedResultTips so the user sees the hints gathered for that failure.
				PickCode="X-NULL";
				PickMessage="Sorry, Failed To Get Result From Server("+this.ServerURL+"V1/)!!"+this.FailedResultTips.toString();
				PickReturn.put(0, PickCode);
				PickReturn.put(1, PickMessage);
				PickReturn.put(2, PickSlipNo);
			}
			}
			else{
				PickCode="X-APP";
				PickMessage="Sorry, AppID is Missing!!";
				PickSlipNo="";
				PickReturn.put(0, PickCode);
				PickReturn.put(1, PickMessage);
				PickReturn.put(2, PickSlipNo);
			}
		}
		catch(Exception ex){
			PickCode="X-0013";
			PickMessage=ex.getMessage();
			PickSlipNo="";
			PickReturn.put(0, PickCode);
			PickReturn.put(1, PickMessage);
			PickReturn.put(2, PickSlipNo);
		}
		return PickReturn;
	}
	
	/**
	 * Sends only the transaction type and document number; the body is just the main post object.
	 * The reply uses the same three slots as SavePicking, with the pick slip number in slot 2 on
	 * success.
	 */
	public SparseArray<String> ValidatePicking(String txtp,String docno)
	{
		SparseArray<String> PickReturn=new SparseArray<String>();
		String PickCode="X-000";
		String PickMessage="Failed To Connect";
		String PickSlipNo="";
		PickReturn.put(0, PickCode);
		PickReturn.put(1, PickMessage);
		PickReturn.put(2, PickSlipNo);
		
		this.ResetGlobals();
		try
		{
			if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()&&!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
			{
			String URL=this.ServerURL+"V1/LOCAL-PUT/"+GLOBAL_SESSION.CURRENT_APPID.toUpperCase()+"/";

			ListMultimap<String,String> MapData=ArrayListMultimap.create();
			MapData.put("action", "VALIDATE_PICK_DETAILS");
			MapData.put("txtp",txtp);
			MapData.put("docno",docno);
			
			MapData=this.AddGlobalParams(MapData,false);
			JSONObject PostData=this.getMainPostObject();
			JSONObject JOBJ=this.HttpRequestJSON(URL, MapData,PostData.toString());
			if(JOBJ!=null)
			{
				// Same rule as in SavePicking: CODE "0" in any case is success, and a missing CODE
				// ends up in the catch block.
				if(JOBJ.getString("CODE").equalsIgnoreCase("0")){
					PickCode=Utils.JSON_String(JOBJ,"CODE");
					PickMessage=Utils.JSON_String(JOBJ,"MESSAGE");
					PickSlipNo=Utils.JSON_String(JOBJ,"PICKSLIP");
					PickReturn.put(0, PickCode);
					PickReturn.put(1, PickMessage);
					PickReturn.put(2, PickSlipNo);
				}
				else{
					if(!JOBJ.getString("MESSAGE").isEmpty())
					{
						PickMessage=Utils.JSON_String(JOBJ,"MESSAGE");
						PickCode=Utils.JSON_String(JOBJ,"CODE");
						PickReturn.put(0, PickCode);
						PickReturn.put(1, PickMessage);
						PickReturn.put(2, PickSlipNo);
					}
					else{
						PickCode=Utils.JSON_String(JOBJ,"CODE");
						PickMessage="[CLOUD] Failed To Get Message!!";
						PickReturn.put(0, PickCode);
						PickReturn.put(1, PickMessage);
						PickReturn.put(2, PickSlipNo);
					}
				}
			}
			else{
				PickCode="X-NULL";
				PickMessage="Sorry, Failed To Get Result From Server("+this.ServerURL+"V1/)!!"+this.FailedResultTips.toString();
				PickReturn.put(0, PickCode);
				PickReturn.put(1, PickMessage);
				PickReturn.put(2, PickSlipNo);
			}
			}
			else{
				PickCode="X-APP";
				PickMessage="Sorry, AppID is Missing!!";
				PickSlipNo="";
				PickReturn.put(0, PickCode);
				PickReturn.put(1, PickMessage);
				PickReturn.put(2, PickSlipNo);
			}
		}
		catch(Exception ex){
			// Exceptions are reported as "X-0013" with the exception text, which can be null.
			PickCode="X-0013";
			PickMessage=ex.getMessage();
			PickSlipNo="";
			PickReturn.put(0, PickCode);
			PickReturn.put(1, PickMessage);
			PickReturn.put(2, PickSlipNo);
		}
		return PickReturn;
	}
	
	
	
	
	
	
	
	/********************************************************************************************
	 * 
	 * CUSTOMERS
	 * 
	 ********************************************************************************************/
	public List<CustomerMst> GetCustomerMst(String Keyword,boolean read_keys_tables,boolean group_by_client,int From,int To,boolean Pagination)
	{
		List<CustomerMst> Results=new ArrayList<CustomerMst>();
		CustomerMst d;
		this.ResetGlobals();
		try
		{
			if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()&&!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
			{
			String URL=this.ServerURL+"V1//PUBLIC";

			ListMultimap<String,String> MapData=ArrayListMultimap.create();
			MapData.put("action", "CUSTOMERS");
			MapData.put("keyword",Keyword);
			// From and To are sent as "page" and "pagemax" exactly as given. Pagination only sends
			// a "Y"/"N" flag and does not change them.
			MapData.put("page",String.valueOf(From));
			MapData.put("pagemax",String.valueOf(To));
			MapData.put("pagination",Pagination?"Y":"N");
			MapData.put("read_keys_tables",read_keys_tables?"Y":"N");
			MapData.put("group_by_client",group_by_client?"Y":"N");
			
			MapData=this.AddGlobalParams(MapData,false);
			JSONObject PostData=this.getMainPostObject();
			JSONObject JOBJ=this.HttpRequestJSON(URL, MapData,PostData.toString());
			if(JOBJ!=null)
			{
				if(JOBJ.getString("CODE").equalsIgnoreCase("0")){
					Object Result=JOBJ.get("RESULT");
					// A success reply whose RESULT is not an array gives an empty list with
					// nothing in ErrorMessage. A missing RESULT key throws and is reported as
					// "X-0013".
					if(Result instanceof JSONArray)
					{
						JSONArray ResultArray=JOBJ.getJSONArray("RESULT");
						for(int r=0;r<ResultArray.length();r++)
						{
							JSONObject ResultObject=ResultArray.getJSONObject(r);
							// The null check only guards the converter; rows that are not objects
							// make getJSONObject throw, which stops the loop.
							if(ResultObject!=null)
							{
								d=JSONObjectConvert.JSON2CUSTOMERMST(ResultObject);
								// Rows added before an exception stay in the returned list, so a
								// partial list can come back together with an "X-0013" message.
								Results.add(d);
							}
						}
					}
				}
				else{
					if(!JOBJ.getString("MESSAGE").isEmpty())
					{
						this.ErrorMessage.append("CODE: <b>").append(JOBJ.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append(JOBJ.getString("MESSAGE")).append("</b>");
					}
					else{
						this.ErrorMessage.append("CODE: <b>").append(JOBJ.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
					}
				}
				// SetGlobals runs for both success and error replies, but not when the reply is
				// null or the request failed with an exception.
				this.SetGlobals(JOBJ);
			}
			else{
				// The X-NULL text here shows the bare ServerURL, while the slot-based methods
				// append "V1/" to it.
				this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
			}
			}
			else{
				this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!</b>");
			}
		}
		catch(Exception ex){
			ex.fillInStackTrace();
			this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
			this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
		}
		return Results;
	}
	
	
	
	
	
	
	/********************************************************************************************
	 * 
	 * GENRENEWALS
	 * 
	 ********************************************************************************************/
	public List<genRenewals> GetgenRenewals(String Keyword,String CO,String Branch,String Customer,String AP,String Status,String Serial,int From,int To,boolean Pagination)
	{
		List<genRenewals> Results=new ArrayList<genRenewals>();
		genRenewals d;
		this.ResetGlobals();
		try
		{
			if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()&&!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
			{
			String URL=this.ServerURL+"V1//PUBLIC";

			ListMultimap<String,String> MapData=ArrayListMultimap.create();
			MapData.put("action", "CUSTOMER-KEYS");
			MapData.put("keyword",Keyword);
			MapData.put("customer",Customer);
			MapData.put("co",CO);
			MapData.put("branch",Branch);
			MapData.put("ap",AP);
			MapData.put("status",Status);
			MapData.put("serial",Serial);
			MapData.put("page",String.valueOf(From));
			MapData.put("pagemax",String.valueOf(To));
			MapData.put("pagination",Pagination?"Y":"N");
			
			MapData=this.AddGlobalParams(MapData,false);
			JSONObject PostData=this.getMainPostObject();
			JSONObject JOBJ=this.HttpRequestJSON(URL, MapData,PostData.toString());
			if(JOBJ!=null)
			{
				if(JOBJ.getString("CODE").equalsIgnoreCase("0")){
					Object Result=JOBJ.get("RESULT");
					// A RESULT that is not an array gives an empty list and no error text.
					if(Result instanceof JSONArray)
					{
						JSONArray ResultArray=JOBJ.getJSONArray("RESULT");
						for(int r=0;r<ResultArray.length();r++)
						{
							JSONObject ResultObject=ResultArray.getJSONObject(r);
							if(ResultObject!=null)
							{
								d=JSONObjectConvert.JSON2GENRENEWALS(ResultObject);
								Results.add(d);
							}
						}
					}
				}
				else{
					if(!JOBJ.getString("MESSAGE").isEmpty())
					{
						this.ErrorMessage.append("CODE: <b>").append(JOBJ.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append(JOBJ.getString("MESSAGE")).append("</b>");
					}
					else{
						this.ErrorMessage.append("CODE: <b>").append(JOBJ.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
					}
				}
				// Reply-driven globals are updated on both success and failure codes.
				this.SetGlobals(JOBJ);
			}
			else{
				this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
			}
			}
			else{
				this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!</b>");
			}
		}
		catch(Exception ex){
			ex.fillInStackTrace();
			this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
			this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
		}
		return Results;
	}
	
	
	
	
	
	/********************************************************************************************
	 * 
	 * VCAPPSTORE
	 * 
	 ********************************************************************************************/
	public List<vcAppStore> GetvcAppStore(String Keyword,String CO,String Branch,String Customer,int From,int To,boolean Pagination)
	{
		List<vcAppStore> Results=new ArrayList<vcAppStore>();
		vcAppStore d;
		this.ResetGlobals();
		try
		{
			if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()&&!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
			{
			String URL=this.ServerURL+"V1//PUBLIC";

			ListMultimap<String,String> MapData=ArrayListMultimap.create();
			MapData.put("action", "CUSTOMER-APPS");
			MapData.put("keyword",Keyword);
			MapData.put("customer",Customer);
			MapData.put("co",CO);
			MapData.put("branch",Branch);
			MapData.put("page",String.valueOf(From));
			MapData.put("pagemax",String.valueOf(To));
			MapData.put("pagination",Pagination?"Y":"N");
			
			MapData=this.AddGlobalParams(MapData,false);
			JSONObject PostData=this.getMainPostObject();
			JSONObject JOBJ=this.HttpRequestJSON(URL, MapData,PostData.toString());
			if(JOBJ!=null)
			{
				if(JOBJ.getString("CODE").equalsIgnoreCase("0")){
					Object Result=JOBJ.get("RESULT");
					// A RESULT that is not an array gives an empty list and no error text.
					if(Result instanceof JSONArray)
					{
						JSONArray ResultArray=JOBJ.getJSONArray("RESULT");
						for(int r=0;r<ResultArray.length();r++)
						{
							JSONObject ResultObject=ResultArray.getJSONObject(r);
							if(ResultObject!=null)
							{
								d=JSONObjectConvert.JSON2VCAPPSTORE(ResultObject);
								Results.add(d);
							}
						}
					}
				}
				else{
					if(!JOBJ.getString("MESSAGE").isEmpty())
					{
						this.ErrorMessage.append("CODE: <b>").append(JOBJ.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append(JOBJ.getString("MESSAGE")).append("</b>");
					}
					else{
						this.ErrorMessage.append("CODE: <b>").append(JOBJ.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
					}
				}
				this.SetGlobals(JOBJ);
			}
			else{
				this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
			}
			}
			else{
				this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!</b>");
			}
		}
		catch(Exception ex){
			ex.fillInStackTrace();
			this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
			this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
		}
		return Results;
	}
	
	
	
	
	
	/********************************************************************************************
	 * 
	 * GENAP
	 * 
	 ********************************************************************************************/
	public List<genAP> GetCurrentAP(String Keyword)
	{
		List<genAP> Results=new ArrayList<genAP>();
		genAP d;
		this.ResetGlobals();
		try
		{
			if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()&&!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
			{
			String URL=this.ServerURL+"V1//PUBLIC";

			ListMultimap<String,String> MapData=ArrayListMultimap.create();
			MapData.put("action", "GENAP");
			
			MapData=this.AddGlobalParams(MapData,false);
			JSONObject PostData=this.getMainPostObject();
			JSONObject JOBJ=this.HttpRequestJSON(URL, MapData,PostData.toString());
			if(JOBJ!=null)
			{
				if(JOBJ.getString("CODE").equalsIgnoreCase("0")){
					// A RESULT that is not an array gives an empty list and no error text.
					Object Result=JOBJ.get("RESULT");
					if(Result instanceof JSONArray)
					{
						JSONArray ResultArray=JOBJ.getJSONArray("RESULT");
						for(int r=0;r<ResultArray.length();r++)
						{
							JSONObject ResultObject=ResultArray.getJSONObject(r);
							if(ResultObject!=null)
							{
								d=JSONObjectConvert.JSON2GENAP(ResultObject);
								Results.add(d);
							}
						}
					}
				}
				else{
					if(!JOBJ.getString("MESSAGE").isEmpty())
					{
						this.ErrorMessage.append("CODE: <b>").append(JOBJ.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append(JOBJ.getString("MESSAGE")).append("</b>");
					}
					else{
						this.ErrorMessage.append("CODE: <b>").append(JOBJ.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
					}
				}
				this.SetGlobals(JOBJ);
			}
			else{
				this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
			}
			}
			else{
				this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!</b>");
			}
		}
		catch(Exception ex){
			ex.fillInStackTrace();
			this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
			this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
		}
		return Results;
	}
	
	
	/********************************************************************************************
	 * 
	 * VCAPPSTOREDEVICES
	 * 
	 ********************************************************************************************/
	public List<vcAppStoreDevices> GetvcAppStoreDevices(String Keyword,String CO,String Branch,String Customer,String AppID,int From,int To,boolean Pagination)
	{
		List<vcAppStoreDevices> Results=new ArrayList<vcAppStoreDevices>();
		vcAppStoreDevices d;
		this.ResetGlobals();
		try
		{
			if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()&&!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
			{
			String URL=this.ServerURL+"V1//PUBLIC";

			ListMultimap<String,String> MapData=ArrayListMultimap.create();
			MapData.put("action", "CUSTOMER-APP-DEVICES");
			MapData.put("keyword",Keyword);
			MapData.put("customer",Customer);
			MapData.put("co",CO);
			MapData.put("branch",Branch);
			MapData.put("appid",AppID);
			MapData.put("page",String.valueOf(From));
			MapData.put("pagemax",String.valueOf(To));
			MapData.put("pagination",Pagination?"Y":"N");
			
			MapData=this.AddGlobalParams(MapData,false);
			JSONObject PostData=this.getMainPostObject();
			JSONObject JOBJ=this.HttpRequestJSON(URL, MapData,PostData.toString());
			if(JOBJ!=null)
			{
				if(JOBJ.getString("CODE").equalsIgnoreCase("0")){
					Object Result=JOBJ.get("RESULT");
					// A RESULT that is not an array gives an empty list and no error text.
					if(Result instanceof JSONArray)
					{
						JSONArray ResultArray=JOBJ.getJSONArray("RESULT");
						for(int r=0;r<ResultArray.length();r++)
						{
							JSONObject ResultObject=ResultArray.getJSONObject(r);
							if(ResultObject!=null)
							{
								d=JSONObjectConvert.JSON2VCAPPSTOREDEVICE(ResultObject);
								Results.add(d);
							}
						}
					}
				}
				else{
					if(!JOBJ.getString("MESSAGE").isEmpty())
					{
						this.ErrorMessage.append("CODE: <b>").append(JOBJ.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append(JOBJ.getString("MESSAGE")).append("</b>");
					}
					else{
						this.ErrorMessage.append("CODE: <b>").append(JOBJ.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
					}
				}
				this.SetGlobals(JOBJ);
			}
			else{
				this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
			}
			}
			else{
				this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!</b>");
			}
		}
		catch(Exception ex){
			ex.fillInStackTrace();
			this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
			this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
		}
		return Results;
	}

		
	
	/**
	 * Sends one renewal record as request fields. The result uses slots 0 = code, 1 = message, 2 =
	 * sheet number, with "X-000" left in place only if no branch replaces it.
	 */
	public SparseArray<String> UpdateGenRenewals(genRenewals data)
	{
		SparseArray<String> UploadReturn=new SparseArray<String>();
		String SavedRef="X-000";
		String SavedMessage="Failed To Connect";
		String SavedSheetNo="";
		
		UploadReturn.put(0, SavedRef);
		UploadReturn.put(1, SavedMessage);
		UploadReturn.put(2, SavedSheetNo);
		
		this.ResetGlobals();
		try
		{
			if(!GLOBAL_SESSION.CURRENT_APPID.isEmpty()&&!GLOBAL_SESSION.CURRENT_MODULE.isEmpty())
			{
			String URL=this.ServerURL+"V1//PUBLIC";
	
			ListMultimap<String,String> MapData=ArrayListMultimap.create();
			MapData.put("action", "UPDATE_RENEWKEY");
			// recID and PERIOD are turned into strings; the other fields are sent as they are. A
			// null data object throws and is reported as "X-0013".
			MapData.put("recid", String.valueOf(data.recID));
			MapData.put("co", data.CO);
			MapData.put("branch", data.BRANCH);
			MapData.put("dateactivated", data.DATEACTIVATED);
			MapData.put("timeactivated", data.TIMEACTIVATED);
			MapData.put("timestamp", data.TIMESTAMP);
			MapData.put("methodactivated", data.METHODACTIVATED);
			MapData.put("status", data.STATUS);
			MapData.put("period", String.valueOf(data.PERIOD));
			MapData.put("licensekey", data.LICENSEKEY);
			MapData.put("renewkey", data.RENEWKEY);
			MapData.put("serialno", data.SERIALNO);
			MapData.put("name", data.NAME);
			
			MapData=this.AddGlobalParams(MapData,false);
			JSONObject PostData=this.getMainPostObject();
			JSONObject JOBJ=this.HttpRequestJSON(URL, MapData,PostData.toString());
			if(JOBJ!=null)
			{
				// CODE "0" in any case counts as success, and only then is SHEETNO read into slot
				// 2.
				if(JOBJ.getString("CODE").equalsIgnoreCase("0")){
					SavedRef=Utils.JSON_String(JOBJ,"CODE");
					SavedMessage=Utils.JSON_String(JOBJ,"MESSAGE");
					SavedSheetNo=Utils.JSON_String(JOBJ,"SHEETNO");
					UploadReturn.put(0, SavedRef);
					UploadReturn.put(1, SavedMessage);
					UploadReturn.put(2, SavedSheetNo);
				}
				else{
					// A failure with an empty MESSAGE gets the fixed cloud text so slot 1 is never
					// blank.
					if(!JOBJ.getString("MESSAGE").isEmpty())
					{
						SavedMessage=Utils.JSON_String(JOBJ,"MESSAGE");
						SavedRef=Utils.JSON_String(JOBJ,"CODE");
						UploadReturn.put(0, SavedRef);
						UploadReturn.put(1, SavedMessage);
						UploadReturn.put(2, SavedSheetNo);
					}
					else{
						SavedRef=Utils.JSON_String(JOBJ,"CODE");
						SavedMessage="[CLOUD] Failed To Get Message!!";
						UploadReturn.put(0, SavedRef);
						UploadReturn.put(1, SavedMessage);
						UploadReturn.put(2, SavedSheetNo);
					}
				}
			}
			else{
				SavedRef="X-NULL";
				SavedMessage="Sorry, Failed To Get Result From Server("+this.ServerURL+"V1/)!!"+this.FailedResultTips.toString();
				UploadReturn.put(0, SavedRef);
				UploadReturn.put(1, SavedMessage);
				UploadReturn.put(2, SavedSheetNo);
			}
			}
			else{
				SavedRef="X-APP";
				SavedMessage="Sorry, AppID is Missing!!";
				SavedSheetNo="";
				UploadReturn.put(0, SavedRef);
				UploadReturn.put(1, SavedMessage);
				UploadReturn.put(2, SavedSheetNo);
			}
		}
		catch(Exception ex){
			// Exceptions are reported as "X-0013" with an empty sheet number, and the message slot
			// may hold null.
			SavedRef="X-0013";
			SavedMessage=ex.getMessage();
			SavedSheetNo="";
			UploadReturn.put(0, SavedRef);
			UploadReturn.put(1, SavedMessage);
			UploadReturn.put(2, SavedSheetNo);
		}
		return UploadReturn;
	}
	

}
