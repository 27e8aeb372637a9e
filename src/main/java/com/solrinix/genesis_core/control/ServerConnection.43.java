package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBDISPDET;
import com.solrinix.genesis_core.model.DEBDISPHDR;
import com.solrinix.genesis_core.model.DispatchGrid;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection 
{
    public String ServerURL;
	public final StringBuilder FailedResultTips = new StringBuilder();

	public StringBuilder ErrorMessage = new StringBuilder();

	/**
	 * Fetches dispatch headers for one document. An empty list can mean either no rows or a
	 * failure, so callers must check ErrorMessage to tell them apart. All failures are reported
	 * there as HTML-marked text rather than thrown.
	 */
	public List<DEBDISPHDR> GetDebDispHdr(String StrPost, String TXTP, String DOCNO, String KEYWORD, String ORDER_BY, int LIMIT1, int LIMIT2, boolean PAGINATION)
	{
		List<DEBDISPHDR> List = new ArrayList<>();
		ResetGlobals();

		String StrURL;
		JSONObject JSONResult;
		int i;
		try
		{
			// Both the app id and the module must be set before any request is built. A null value
			// in either throws here and is reported as X-0013, not X-APP.
			if (!(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
			{
				StrURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
				ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
				MultiMap.put("action", "DEBDISPHDR");
				MultiMap.put("keyword", KEYWORD);
				MultiMap.put("order_by", ORDER_BY);
				MultiMap.put("docno", DOCNO);
				MultiMap.put("txtp", TXTP);
				MultiMap.put("page", String.valueOf(LIMIT1));
				MultiMap.put("pagemax", String.valueOf(LIMIT2));
				MultiMap.put("pagination", (PAGINATION ? "Y" : "N"));
				
				// Query values travel as URL parameters through the multimap, and the main post
				// object goes as the body.
				JSONResult = HttpRequestJSON(StrURL, AddGlobalParams(MultiMap, false), getMainPostObject().toString());
                if (JSONResult!=null)
				{
                	// CODE is compared as a string and case-insensitively, so only "0" counts as
                	// success. A missing CODE key makes getString throw, which ends up in the
                	// X-0013 branch.
                	if (!JSONResult.getString("CODE").equalsIgnoreCase("0"))
					{
                		if (!JSONResult.getString("MESSAGE").isEmpty())
						{
    						ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(JSONResult.getString("MESSAGE")).append("</b>");							
						}
						else
						{
							ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");							
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}
					}
					else
					{
						// A RESULT that is not an array, such as null or an object, is treated as
						// no rows and is not reported as an error.
						if (JSONResult.get("RESULT") instanceof JSONArray)
						{
							JSONArray JSONReturnArray = JSONResult.getJSONArray("RESULT");
                            for (i=0; i<JSONReturnArray.length(); i++)
							{
								JSONObject JSONObject = JSONReturnArray.getJSONObject(i);
	                            if (JSONObject!=null)
								 {
	                            	DEBDISPHDR Data = JSONObjectConvert.JSON2DEBDISPHDR(JSONObject);
	                				List.add(Data);
								 }
							}
						}
					}
                    // Runs for both success and server-error codes, but not when the response is
                    // null or an exception was thrown.
                    SetGlobals(JSONResult);
                }
				else
				{
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					// FailedResultTips is appended as is, after the closing tag, so any text it
					// holds shows up in every null-response message.
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
				}
			}
			else
			{
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}
		}
		catch (Exception Ex)
		{
			// Ex.getMessage() can be null, in which case the StringBuilder appends the text
			// "null".
			Ex.fillInStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(Ex.getMessage()).append("</b>");
		}
		return List;
	}
	/**
	 * Each TXTP entry is sent as a separate repeated "status[]" parameter. For example, {"A","B"}
	 * sends status[]=A and status[]=B. An empty array sends no status filter, and a null array
	 * throws and is reported as X-0013.
	 */
	public List<DEBDISPHDR> GetDebDispHdr_All(String StrPost, String KEYWORD, String[] TXTP, int LIMIT1, int LIMIT2, boolean PAGINATION)
	{
		List<DEBDISPHDR> List = new ArrayList<>();
		ResetGlobals();

		String StrURL;
		JSONObject JSONResult;
		try
		{
			if (!(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
			{
				StrURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
				ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
				MultiMap.put("action", "DEBDISPHDR");
				MultiMap.put("keyword", KEYWORD);
				// This is a multimap rather than a map, so repeated keys are kept instead of
				// overwritten.
				for (String aTXTP : TXTP) {
					MultiMap.put("status[]", aTXTP);
				}
				MultiMap.put("page", String.valueOf(LIMIT1));
				MultiMap.put("pagemax", String.valueOf(LIMIT2));
				MultiMap.put("pagination", (PAGINATION ? "Y" : "N"));
				
				JSONResult = HttpRequestJSON(StrURL, AddGlobalParams(MultiMap, false), getMainPostObject().toString());
                if (JSONResult!=null)
				{
                	if (!JSONResult.getString("CODE").equalsIgnoreCase("0"))
					{
                		if (!JSONResult.getString("MESSAGE").isEmpty())
						{
    						ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(JSONResult.getString("MESSAGE")).append("</b>");
						}
						else
						{
							ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");							
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}
					}
					else
					{
						if (JSONResult.get("RESULT") instanceof JSONArray)
						{
							JSONArray JSONReturnArray = JSONResult.getJSONArray("RESULT");
                            for (int i=0; i<JSONReturnArray.length(); i++)
							{
								JSONObject JSONObject = JSONReturnArray.getJSONObject(i);
	                            if (JSONObject!=null)
								 {
	                            	DEBDISPHDR Data = JSONObjectConvert.JSON2DEBDISPHDR(JSONObject);
	                				List.add(Data);
								 }
							}
						}
					}
                    SetGlobals(JSONResult);
                }
				else
				{
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
				}
			}
			else
			{
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}
		}
		catch (Exception Ex)
		{
			Ex.fillInStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(Ex.getMessage()).append("</b>");
		}
		return List;
	}
	/**
	 * Looks up headers by dispatch number only, without paging or keyword. It still returns a
	 * list, which callers may find empty.
	 */
	public List<DEBDISPHDR> GetDebDispHdr(String StrPost, String DISPATCHNO)
	{
		List<DEBDISPHDR> List = new ArrayList<>();
		ResetGlobals();

		String StrURL;
		JSONObject JSONResult;
		int i;
		try
		{
			if (!(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
			{
				StrURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
				ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
				MultiMap.put("action", "DEBDISPHDR");
				MultiMap.put("dispatchno", DISPATCHNO);
				
				JSONResult = HttpRequestJSON(StrURL, AddGlobalParams(MultiMap, false), getMainPostObject().toString());
                if (JSONResult!=null)
				{
                	if (!JSONResult.getString("CODE").equalsIgnoreCase("0"))
					{
                		if (!JSONResult.getString("MESSAGE").isEmpty())
						{
    						ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(JSONResult.getString("MESSAGE")).append("</b>");
						}
						else
						{
							ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");							
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}
					}
					else
					{
						if (JSONResult.get("RESULT") instanceof JSONArray)
						{
							JSONArray JSONReturnArray = JSONResult.getJSONArray("RESULT");
                            for (i=0; i<JSONReturnArray.length(); i++)
							{
								JSONObject JSONObject = JSONReturnArray.getJSONObject(i);
	                            if (JSONObject!=null)
								 {
	                            	DEBDISPHDR Data = JSONObjectConvert.JSON2DEBDISPHDR(JSONObject);
	                				List.add(Data);
								 }
							}
						}
					}
                    SetGlobals(JSONResult);
                }
				else
				{
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
				}
			}
			else
			{
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}
		}
		catch (Exception Ex)
		{
			Ex.fillInStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(Ex.getMessage()).append("</b>");
		}
		return List;
	}
	/**
	 * Fetches dispatch detail lines filtered by dispatch, warehouse, document and keyword. Error
	 * handling matches the header lookups.
	 */
	public List<DEBDISPDET> GetDebDispDet(String StrPost, String DISPATCHNO, String WH, String KEYWORD, String ORDER_BY, String TXTP, String DOCNO)
	{
		List<DEBDISPDET> List = new ArrayList<>();
		ResetGlobals();

		String StrURL;
		JSONObject JSONResult;
		int i;
		try
		{
			if (!(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
			{
				StrURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
				ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
				MultiMap.put("action", "DEBDISPDET");
				MultiMap.put("keyword", KEYWORD);
				MultiMap.put("order_by", ORDER_BY);
				MultiMap.put("wh", WH);
				MultiMap.put("txtp", TXTP);
				MultiMap.put("docno", DOCNO);
				MultiMap.put("dispatchno", DISPATCHNO);
				
				JSONResult = HttpRequestJSON(StrURL, AddGlobalParams(MultiMap, false), getMainPostObject().toString());
                if (JSONResult!=null)
				{
                	if (!JSONResult.getString("CODE").equalsIgnoreCase("0"))
					{
                		if (!JSONResult.getString("MESSAGE").isEmpty())
						{
    						ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(JSONResult.getString("MESSAGE")).append("</b>");
						}
						else
						{
							ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");							
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}
					}
					else
					{
						if (JSONResult.get("RESULT") instanceof JSONArray)
						{
							JSONArray JSONReturnArray = JSONResult.getJSONArray("RESULT");
                            for (i=0; i<JSONReturnArray.length(); i++)
							{
								JSONObject JSONObject = JSONReturnArray.getJSONObject(i);
	                            if (JSONObject!=null)
								 {
	                            	DEBDISPDET Data = JSONObjectConvert.JSON2DEBDISPDET(JSONObject);
	                				List.add(Data);
								 }
							}
						}
					}
                    SetGlobals(JSONResult);
                }
				else
				{
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
				}
			}
			else
			{
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}
		}
		catch (Exception Ex)
		{
			Ex.fillInStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(Ex.getMessage()).append("</b>");
		}
		return List;
	}
	/**
	 * Looks up detail lines of one dispatch by line number. The int is sent in its decimal string
	 * form, e.g. 3 becomes "3".
	 */
	public List<DEBDISPDET> GetDebDispDet(String StrPost, String DISPATCHNO, int DISPATCHLINE)
	{
		List<DEBDISPDET> List = new ArrayList<>();
		ResetGlobals();

		String StrURL;
		JSONObject JSONResult;
		int i;
		try
		{
			if (!(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
			{
				StrURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
				ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
				MultiMap.put("action", "DEBDISPDET");
				MultiMap.put("lineno", String.valueOf(DISPATCHLINE));
				MultiMap.put("dispatchno", DISPATCHNO);
				
				JSONResult = HttpRequestJSON(StrURL, AddGlobalParams(MultiMap, false), getMainPostObject().toString());
                if (JSONResult!=null)
				{
                	if (!JSONResult.getString("CODE").equalsIgnoreCase("0"))
					{
                		if (!JSONResult.getString("MESSAGE").isEmpty())
						{
    						ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(JSONResult.getString("MESSAGE")).append("</b>");
						}
						else
						{
							ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");							
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}
					}
					else
					{
						if (JSONResult.get("RESULT") instanceof JSONArray)
						{
							JSONArray JSONReturnArray = JSONResult.getJSONArray("RESULT");
                            for (i=0; i<JSONReturnArray.length(); i++)
							{
								JSONObject JSONObject = JSONReturnArray.getJSONObject(i);
	                            if (JSONObject!=null)
								 {
	                            	DEBDISPDET Data = JSONObjectConvert.JSON2DEBDISPDET(JSONObject);
	                				List.add(Data);
								 }
							}
						}
					}
                    SetGlobals(JSONResult);
                }
				else
				{
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
				}
			}
			else
			{
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}
		}
		catch (Exception Ex)
		{
			Ex.fillInStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(Ex.getMessage()).append("</b>");
		}
		return List;
	}

	/**
	 * Builds the dispatch grid for a document and warehouse, which is the list SaveDispatch later
	 * takes back as LIST.
	 */
	public List<DispatchGrid> GetDispatchGrid(String StrPost, String TXTP, String DOCNO, String WH, String ORDER_BY)
	{
		List<DispatchGrid> List = new ArrayList<>();
		ResetGlobals();

		String StrURL;
		JSONObject JSONResult;
		int i;
		try
		{
			if (!(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
			{
				StrURL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
				ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
				MultiMap.put("action", "DISPATCH_GRID");
				MultiMap.put("txtp", TXTP);
				MultiMap.put("order_by", ORDER_BY);
				MultiMap.put("wh", WH);
				MultiMap.put("docno", DOCNO);
				
				JSONResult = HttpRequestJSON(StrURL, AddGlobalParams(MultiMap, false), getMainPostObject().toString());
                if (JSONResult!=null)
				{
                	if (!JSONResult.getString("CODE").equalsIgnoreCase("0"))
					{
                		if (!JSONResult.getString("MESSAGE").isEmpty())
						{
    						ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(JSONResult.getString("MESSAGE")).append("</b>");
						}
						else
						{
							ErrorMessage.append("CODE: <b>").append(JSONResult.getString("CODE")).append("</b><br>");							
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}
					}
					else
					{
						if (JSONResult.get("RESULT") instanceof JSONArray)
						{
							JSONArray JSONReturnArray = JSONResult.getJSONArray("RESULT");
                            for (i=0; i<JSONReturnArray.length(); i++)
							{
								JSONObject JSONObject = JSONReturnArray.getJSONObject(i);
	                            if (JSONObject!=null)
								 {
	            					DispatchGrid Data = JSONObjectConvert.JSON2DISPATCHGRID(JSONObject);
	                				List.add(Data);
								 }
							}
						}
					}
                    SetGlobals(JSONResult);
                }
				else
				{
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
				}
			}
			else
			{
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}
		}
		catch (Exception Ex)
		{
			Ex.fillInStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(Ex.getMessage()).append("</b>");
		}
		return List;
	}
	
	/**
	 * Returns a three-slot array: slot 0 is the code, slot 1 the message, slot 2 the dispatch
	 * number on success. Every path writes all three slots, so callers can read them without null
	 * checks.
	 */
	public SparseArray<String> SaveDispatch(DEBDISPHDR OBJ, List<DispatchGrid> LIST)
	{
		SparseArray<String> Result = new SparseArray<>();
		Result.put(0, "X-000");
		Result.put(1, "Failed To Connect");
		Result.put(2, "");
		ResetGlobals();

		String StrURL;
		JSONObject JSONResult;
		try
		{
			if (!(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
			{
				// Saving goes to the LOCAL-PUT path, while all reads here use LOCAL-GET.
				StrURL = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
				
				ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
				MultiMap.put("action", "SAVE_DEBDISPHDR");
				MultiMap.put("txtp", OBJ.TXTP);
				MultiMap.put("docno", OBJ.DOCNO);
				MultiMap.put("account", OBJ.ACCOUNT);
				// DISPATCHNO and IBTNO go through String.valueOf, so a null reference would be
				// sent as the text "null".
				MultiMap.put("dispatchno", String.valueOf(OBJ.DISPATCHNO));
				MultiMap.put("name", OBJ.NAME);
				MultiMap.put("wh", OBJ.WH);
				MultiMap.put("notes", OBJ.NOTES);
				MultiMap.put("address1", OBJ.ADDRESS1);
				MultiMap.put("address2", OBJ.ADDRESS2);
				MultiMap.put("address3", OBJ.ADDRESS3);
				MultiMap.put("address4", OBJ.ADDRESS4);
				MultiMap.put("postcode", OBJ.POSTCODE);
				
				MultiMap.put("ibtno", String.valueOf(OBJ.IBTNO));
				MultiMap.put("frombranch", OBJ.FROMBRANCH);
				MultiMap.put("tobranch", OBJ.TOBRANCH);
				MultiMap.put("dispatchdate", OBJ.DISPDATE);
				
				// Each grid line becomes one repeated "item[]" value, so the server gets the lines
				// in list order. An empty LIST sends the header with no items.
				for (DispatchGrid DATA : LIST)
				{
					// One pipe-separated entry per grid line; quantities are sent scaled by 10000
					MultiMap.put("item[]", DATA.STOCKCODE + "|" + 
										   DATA.LINKCODE + "|" + 
										   DATA.DESCRIPTION1 + "|" + 
							 	  		   DATA.DESCRIPTION2 + "|" + 
										   Math.round(DATA.UNITS) + "|" + 
										   Math.round(DATA.NEWQUANTITY*10000) + "|" + 
										   Math.round(DATA.INVQTY*10000) + "|" + 
										   Math.round((DATA.DISPATCHQTY+DATA.NEWQUANTITY)*10000) + "|" + 
										   Math.round(DATA.SQMBOX*10000) + "|" + 
										   DATA.TILEITEM + "|" + 
										   DATA.WH + "|");
				}			

				// Only after all header fields and item lines are in the multimap is the request
				// sent. Adding parameters after this call has no effect.
				JSONResult = HttpRequestJSON(StrURL, AddGlobalParams(MultiMap, false), getMainPostObject().toString());
                if (JSONResult!=null)
				{
					// On success the server's dispatch number is returned in slot 2, and this is
					// the number the caller should keep for follow-up lookups.
					if (JSONResult.getString("CODE").equalsIgnoreCase("0"))
					{
						// Utils.JSON_String reads the fields here, while the CODE check above uses
						// getString, which throws if the key is missing.
						Result.put(0, Utils.JSON_String(JSONResult, "CODE"));
						Result.put(1, Utils.JSON_String(JSONResult, "MESSAGE"));
						Result.put(2, Utils.JSON_String(JSONResult, "DISPATCHNO"));
					}
					else
					{
						if (!JSONResult.getString("MESSAGE").isEmpty())
						{
							Result.put(0, Utils.JSON_String(JSONResult, "CODE"));
							Result.put(1, Utils.JSON_String(JSONResult, "MESSAGE"));
							Result.put(2, "");
						}
						else
						{
							Result.put(0, Utils.JSON_String(JSONResult, "CODE"));
							Result.put(1, "[CLOUD] Failed To Get Message!!");							
							Result.put(2, "");
						}
					}	
        		}
				else
				{
					Result.put(0, "X-NULL");
					// This message shows ServerURL plus "V1/", not the full LOCAL-PUT path that
					// was called.
					Result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + "V1/)!!" + FailedResultTips);
					Result.put(2, "");
				}
			}
			else
			{
				Result.put(0, "X-APP");
				Result.put(1, "Sorry, AppID is Missing!!");
				Result.put(2, "");
			}
		}
		catch (Exception Ex)
		{
			Result.put(0, "X-0013");
			// Slot 1 can hold null here when the exception carries no message.
			Result.put(1, Ex.getMessage());
			Result.put(2, "");
		}
		return Result;
	}
	
	/**
	 * Unlike the other calls, this sends no post body and returns the raw JSON. It returns null
	 * when the app id or module is missing or when the call throws. In those cases the reason is
	 * in ErrorMessage.
	 */
	public JSONObject GetGENESISDAILYUPDATES(String StrPost, String TYDATE)
	{
		ResetGlobals();
		
		JSONObject JSONReturn = null;
		try
		{
			if (!(GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty()))
			{
				String StrURL = ServerURL + "V1/LOCAL-STOCK/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
				
				ListMultimap<String, String> MultiMap = ArrayListMultimap.create();
				MultiMap.put("action", "GENESISDAILYUPDATES");
				MultiMap.put("date", TYDATE);
				
				// The result is passed through without checking CODE, so the caller must inspect
				// it.
				JSONReturn = HttpRequest(StrURL, AddGlobalParams(MultiMap, false));
			}
			else
			{
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}
		}
		catch (Exception Ex)
		{
			Ex.fillInStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(Ex.getMessage()).append("</b>");
		}
		return JSONReturn;
	}
}
