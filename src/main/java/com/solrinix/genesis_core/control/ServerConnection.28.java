package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBRecureDetl;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each request method resets globals and then reports problems by appending HTML to ErrorMessage
 * instead of throwing. Callers read that text and the paging fields after the call returns. One
 * instance holds state for one request at a time, so concurrent calls on the same object mix their
 * messages.
 */
public class ServerConnection
{
	 public final StringBuilder FailedResultTips = new StringBuilder();

	public StringBuilder ErrorMessage = new StringBuilder();
	
	/**
	 * Paging state from the most recent invoice search; other requests do not update it.
	 */
	public int PAGE_NUM = 1,PAGE_MAX = 12,TOTAL_RECORDS = 0,TOTAL_PAGES = 0;

	public String ServerURL;
	
    /**
     * Returns an empty list rather than null on any failure; check ErrorMessage to tell an empty
     * search from an error.
     */
    public List<DOCHeader> SearchInvoices_WithSerials(String[] Serials,String txtSearch,String WithBalance,int page,int pagemax,boolean pagination)
    {
    	List<DOCHeader> items = new ArrayList<>();
    	
    	ResetGlobals();
    	
    	try
		{
    		// Both the app ID and the module must be set; the URL uses only the app ID,
    		// upper-cased.
    		if ( GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty() )
			{
    			ErrorMessage.append("CODE: <b>X-APP</b><br>");
    			ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
    			return items;
			}
    		
		    final String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
		    
		    ListMultimap<String, String> params = ArrayListMultimap.create();
		    
		    params.put("action", "INVOICES");
		    params.put("only_with_serials", "Y");
		    params.put("keyword",txtSearch);
		    params.put("status",WithBalance);
		    
		    // Each serial is added under the same "txtps[]" key; the multimap keeps every value,
		    // so duplicates are sent as separate entries. A null Serials array throws here and is
		    // reported as "X-0013".
		    for ( String serial : Serials )
		    	params.put("txtps[]",serial);
		    
		    params.put("page",String.valueOf(page));
		    params.put("pagemax",String.valueOf(pagemax));
			params.put("pagination",pagination? "Y" : "N");
			
		    // The boolean passed to AddGlobalParams is false in every request in this class.
		    JSONObject result = HttpRequestJSON(URL, AddGlobalParams(params, false), getMainPostObject().toString());

		    if (result != null)
		    {
		        // getString throws if CODE is missing, so a reply without CODE lands in the catch
		        // rather than the error branch. The comparison ignores case, though only "0"
		        // counts as success.
		        if (result.getString("CODE").equalsIgnoreCase("0"))
		        {
		        	// A RESULT that is not an array, for example an object or null, is treated as
		        	// success with an empty list and no error text.
		        	if ( result.get("RESULT") instanceof JSONArray )
		        	{
		        		JSONArray arrRR = result.getJSONArray("RESULT");

		        		for (int i = 0; i < arrRR.length(); i++)
		        		{
		        			JSONObject jsonDocHeader = arrRR.getJSONObject(i);
		        			
		        			// JSONArray.getJSONObject throws on a non-object element, so one bad
		        			// element aborts the whole list and returns the items parsed before
		        			// it.
		        			if ( jsonDocHeader != null )
		        				items.add(JSONObjectConvert.JSON2DOCUMENT(jsonDocHeader));
		        		}
		        	}
		        	
					// The paging fields are overwritten only on a success reply; a missing or
					// empty field becomes 0, not the default of 1 or 12.
					PAGE_NUM = !Utils.JSON_String(result, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(result, "PAGE")) : 0;
					PAGE_MAX = !Utils.JSON_String(result, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX")) : 0;
					TOTAL_RECORDS = !Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS")) : 0;
					TOTAL_PAGES = !Utils.JSON_String(result, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES")) : 0;
		        }
		        else
		        {
					// getString throws if MESSAGE is absent, so an error reply with no MESSAGE key
					// is reported as "X-0013" rather than the generic cloud message.
					if ( !result.getString("MESSAGE").isEmpty() )
					{
						ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
						ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
					}
		        	else
		        	{
		        		ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
		        		ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
		        	}
		        }
		        
				// SetGlobals runs for both success and error replies, but not when the result is
				// null or parsing threw.
				SetGlobals(result);
		        
		    }
		    else
		    {
		    	ErrorMessage.append("CODE: <b>X-NULL</b><br>");
		    	// FailedResultTips is appended after the closing tag, so it follows the message as
		    	// raw HTML.
		    	ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
		    }
		}
		catch (Exception e)
		{
			// fillInStackTrace only resets the trace; nothing is logged, and the exception text
			// goes to ErrorMessage.
			e.fillInStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}
    	
    	return items;
    }
	
	public List<DOCDetails> GetDocumentDetails(String aTXTP, String aDOCNO) {
		List<DOCDetails> items = new ArrayList<>();

		ResetGlobals();

		try
		{
				if ( GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty() )
				{
					ErrorMessage.append("CODE: <b>X-APP</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
					return items;
				}
			    
			    final String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

			    ListMultimap<String, String> params = ArrayListMultimap.create();

			    params.put("action", "DOC_DETAILS");
			    params.put("txtp",aTXTP);
			    params.put("docno",aDOCNO);

			    JSONObject result = HttpRequestJSON(URL, AddGlobalParams(params, false), getMainPostObject().toString());

			    if (result != null)
		        {
		            if (result.getString("CODE").equalsIgnoreCase("0"))
		            {
		            	if ( result.get("RESULT") instanceof JSONArray )
		            	{
		            		JSONArray arrRR = result.getJSONArray("RESULT");

		            		for (int i = 0; i < arrRR.length(); i++)
		            		{
		            			JSONObject jsonDOC = arrRR.getJSONObject(i);
		            			
		            			if ( jsonDOC != null )
		            				items.add(JSONObjectConvert.JSON2DETAILS(jsonDOC));
		            		}
		            	}
		            }
		            else
		            {
						if ( !result.getString("MESSAGE").isEmpty() )
						{
							ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
						}
		            	else
		            	{
		            		ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
		            		ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
		            	}
		            }
		            
					SetGlobals(result);
		        }
		        else
		        {
		        	ErrorMessage.append("CODE: <b>X-NULL</b><br>");
		        	ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
		        }

			}
			catch (Exception e)
			{
				e.fillInStackTrace();
				ErrorMessage.append("CODE: <b>X-0013</b><br>");
				ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
			}
			
	    return items;
	}
	
	/**
	 * Returns only the first object in RESULT, or null when there is none or on any error, so
	 * callers must null-check.
	 */
	public DOCDetails GetDocumentDetail(String aTXTP, String aDOCNO, String aSTOCKCODE) {
		DOCDetails detail = null;

		ResetGlobals();

		try
		{
				if ( GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty() )
				{
					ErrorMessage.append("CODE: <b>X-APP</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
					return detail;
				}
			    
			    final String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

			    ListMultimap<String, String> params = ArrayListMultimap.create();

			    params.put("action", "DOC_DETAILS");
			    params.put("txtp",aTXTP);
			    params.put("docno",aDOCNO);
			    params.put("stockcode",aSTOCKCODE);

			    JSONObject result = HttpRequestJSON(URL, AddGlobalParams(params, false), getMainPostObject().toString());

			    if (result != null)
		        {
		            if (result.getString("CODE").equalsIgnoreCase("0"))
		            {
		            	if ( result.get("RESULT") instanceof JSONArray )
		            	{
		            		JSONArray arrRR = result.getJSONArray("RESULT");

		            		for (int i = 0; i < arrRR.length(); i++)
		            		{
		            			JSONObject jsonDOC = arrRR.getJSONObject(i);

		            			// Null entries are skipped, so the first non-null element wins and
		            			// later matches are ignored.
		            			if ( jsonDOC != null )
		            			{
									detail = JSONObjectConvert.JSON2DETAILS(jsonDOC);

		            				break;
								}
		            		}
		            	}
		            }
		            else
		            {
						if ( !result.getString("MESSAGE").isEmpty() )
						{
							ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
						}
		            	else
		            	{
		            		ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
		            		ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
		            	}
		            }
		            
					SetGlobals(result);
		        }
		        else
		        {
		        	ErrorMessage.append("CODE: <b>X-NULL</b><br>");
		        	ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
		        }

			}
			catch (Exception e)
			{
				e.fillInStackTrace();
				ErrorMessage.append("CODE: <b>X-0013</b><br>");
				ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
			}
			
	    return detail;
	}
	
	/**
	 * Sends the temporary document number under the same "docno" key the server uses for regular
	 * documents; only the action differs.
	 */
	public List<DOCDetails> GetParkSaleDetails(String aTXTP, String aTEMPDOCNO) {
		List<DOCDetails> items = new ArrayList<>();

		ResetGlobals();

		try
		{
				if ( GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty() )
				{
					ErrorMessage.append("CODE: <b>X-APP</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
					return items;
				}
			    
			    final String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

			    ListMultimap<String, String> params = ArrayListMultimap.create();

			    params.put("action", "PARKSALE_DETAILS");
			    params.put("txtp",aTXTP);
			    params.put("docno",aTEMPDOCNO);

			    JSONObject result = HttpRequestJSON(URL, AddGlobalParams(params, false), getMainPostObject().toString());

			    if (result != null)
		        {
		            if (result.getString("CODE").equalsIgnoreCase("0"))
		            {
		            	if ( result.get("RESULT") instanceof JSONArray )
		            	{
		            		JSONArray arrRR = result.getJSONArray("RESULT");

		            		for (int i = 0; i < arrRR.length(); i++)
		            		{
		            			JSONObject jsonDOC = arrRR.getJSONObject(i);
		            			
		            			if ( jsonDOC != null )
		            				items.add(JSONObjectConvert.JSON2DETAILS(jsonDOC));
		            		}
		            	}
		            }
		            else
		            {
						if ( !result.getString("MESSAGE").isEmpty() )
						{
							ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
						}
		            	else
		            	{
		            		ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
		            		ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
		            	}
		            }
		            
					SetGlobals(result);
		        }
		        else
		        {
		        	ErrorMessage.append("CODE: <b>X-NULL</b><br>");
		        	ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
		        }

			}
			catch (Exception e)
			{
				e.fillInStackTrace();
				ErrorMessage.append("CODE: <b>X-0013</b><br>");
				ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
			}
			
	    return items;
	}
	
	/**
	 * Uses the same response handling as the other list requests but converts each element with
	 * JSON2RECUREDET.
	 */
	public List<DEBRecureDetl> GetRecureLines(String aDOCNO) {
		List<DEBRecureDetl> items = new ArrayList<>();

		ResetGlobals();

		try
		{
				if ( GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty() )
				{
					ErrorMessage.append("CODE: <b>X-APP</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
					return items;
				}
			    
			    final String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

			    ListMultimap<String, String> params = ArrayListMultimap.create();

			    params.put("action", "RECUREINVOICE_DETAILS");
			    params.put("docno",aDOCNO);

			    JSONObject result = HttpRequestJSON(URL, AddGlobalParams(params, false), getMainPostObject().toString());

			    if (result != null)
		        {
		            if (result.getString("CODE").equalsIgnoreCase("0"))
		            {
		            	if ( result.get("RESULT") instanceof JSONArray )
		            	{
		            		JSONArray arrRR = result.getJSONArray("RESULT");

		            		for (int i = 0; i < arrRR.length(); i++)
		            		{
		            			JSONObject jsonDOC = arrRR.getJSONObject(i);
		            			
		            			if ( jsonDOC != null )
		            				items.add(JSONObjectConvert.JSON2RECUREDET(jsonDOC));
		            		}
		            	}
		            }
		            else
		            {
						if ( !result.getString("MESSAGE").isEmpty() )
						{
							ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
						}
		            	else
		            	{
		            		ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
		            		ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
		            	}
		            }
		            
					SetGlobals(result);
		        }
		        else
		        {
		        	ErrorMessage.append("CODE: <b>X-NULL</b><br>");
		        	ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
		        }

			}
			catch (Exception e)
			{
				e.fillInStackTrace();
				ErrorMessage.append("CODE: <b>X-0013</b><br>");
				ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
			}
			
	    return items;
	}
	
	/**
	 * Packs a FULLDOCUMENT response into slots: 0 code, 1 message, 2 header JSON, 3 details, 4
	 * payments, 5 serials, 6 voucher, 7 till master. Slots 0 to 2 are always set; slots 3 to 7
	 * exist only when the server sent that key as an array.
	 */
	public SparseArray<String> GetFULLDocument(String aTXTP, String aDOCNO)
	{
		// Defaults mean "could not connect"; every later outcome overwrites slots 0 to 2, so
		// callers can always read them without a null check on those keys.
		final SparseArray<String> sparseArray = new SparseArray<>();
		sparseArray.put(0,"X-000");
		sparseArray.put(1,"Failed To Connect");
		sparseArray.put(2,"");
		
		ResetGlobals();

		try
		{
			if ( GLOBAL_SESSION.CURRENT_APPID.isEmpty() || GLOBAL_SESSION.CURRENT_MODULE.isEmpty() )
			{
				sparseArray.put(0,"X-APP");
				sparseArray.put(1,"Sorry, AppID is Missing!!");
				sparseArray.put(2,"");
			}
			else
			{
				final String URL = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
		    
				ListMultimap<String, String> params = ArrayListMultimap.create();

				params.put("action", "FULLDOCUMENT");
				params.put("txtp",aTXTP);
				params.put("docno",aDOCNO);

				JSONObject result = HttpRequestJSON(URL, AddGlobalParams(params, false), getMainPostObject().toString());

				if (result != null)
				{
					// A non-zero server code leaves slots 0 to 2 at their "X-000" defaults and
					// writes the server's code and message only to ErrorMessage, so callers must
					// check both.
					if ( result.getString("CODE").equalsIgnoreCase("0") )
					{
						sparseArray.put(0,Utils.JSON_String(result,"CODE"));
						sparseArray.put(1,Utils.JSON_String(result,"MESSAGE"));
						
						// JSONObject.get throws when the key is absent, so a success reply missing
						// any of these six keys ends in the catch below and the slots filled so
						// far are overwritten with "X-0013".
						if ( result.get("DOCHEADER") instanceof JSONObject )
							sparseArray.put(2,result.getJSONObject("DOCHEADER").toString());
						
						if ( result.get("DOCDETAILS") instanceof JSONArray )
							sparseArray.put(3,result.getJSONArray("DOCDETAILS").toString());
						
						if ( result.get("DOCPAYMENTS") instanceof JSONArray )
							sparseArray.put(4,result.getJSONArray("DOCPAYMENTS").toString());
						
						if ( result.get("DOCSERIALS") instanceof JSONArray )
							sparseArray.put(5,result.getJSONArray("DOCSERIALS").toString());
						
						if ( result.get("VOUCHER") instanceof JSONArray )
							sparseArray.put(6,result.getJSONArray("VOUCHER").toString());
						
						if ( result.get("TILLMASTER") instanceof JSONArray )
							sparseArray.put(7,result.getJSONArray("TILLMASTER").toString());
						
					}
					else
					{
						if ( !result.getString("MESSAGE").isEmpty() )
						{
							ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
						}
						else
						{
							ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}
					}
				}
				else
				{
					sparseArray.put(0,"X-NULL");
					sparseArray.put(1,"Sorry, Failed To Get Result From Cloud!!");
					sparseArray.put(2,"");
				}
			}
		}
		catch (Exception e)
		{
			// Resets slot 2 but leaves any slots 3 to 7 already filled, so a partial result can
			// sit beside an error code.
			sparseArray.put(0,"X-0013");
			sparseArray.put(1,e.getMessage());
			sparseArray.put(2,"");
		}
		
		return sparseArray;
	}
}
