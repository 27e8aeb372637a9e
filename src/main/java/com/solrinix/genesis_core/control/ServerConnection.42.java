package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBDISPINV;
import com.solrinix.genesis_core.model.WKSQuoteDetl;
import com.solrinix.genesis_core.model.WKSQuoteHdr;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the cloud API. Every write method returns a SparseArray where key 0 is the result
 * code, key 1 the message and key 2 an extra value (an empty string unless the server returns
 * one). GetDebDispInv instead returns a list and reports problems through ErrorMessage.
 */
public class ServerConnection {
	/**
	 * GetDebDispInv only ever appends HTML fragments here ("CODE: <b>..</b><br>MESSAGE:
	 * <b>..</b>"), so callers render it as HTML.
	 */
	public StringBuilder ErrorMessage = new StringBuilder();
	public String ServerURL;
	/**
	 * Appended after the X-NULL message in GetDebDispInv, so any hint placed here shows up right
	 * after the server URL.
	 */
	public final StringBuilder FailedResultTips = new StringBuilder();

	/**
	 * Both removeWKS methods send a numeric recid rather than a docno. On success they leave key 2
	 * as "", because only CODE and MESSAGE are copied back.
	 */
	public SparseArray<String> removeWKSOrderDiary(final int recid) {
		// These defaults are what the caller sees for any slot a branch below does not overwrite.
		final SparseArray<String> Result = new SparseArray<>();
		Result.put(0, "X-000");
		Result.put(1, "Failed To Connect");
		Result.put(2, "");
		// Runs before each request, so state left by an earlier call does not leak into this one.
		ResetGlobals();
		try {
			// Without an app id the URL cannot be built, so no request is sent and the result is
			// X-APP.
			if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
				String query_url;
				// Writes go to LOCAL-PUT and reads to LOCAL-GET. The app id is upper-cased in the
				// path, so "abc" and "ABC" reach the same endpoint.
				query_url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
				ListMultimap<String, String> http_params = ArrayListMultimap.create();
				http_params.put("action", "REMOVE_WKSORDDIARY");
				http_params.put("recid", String.valueOf(recid));
				final JSONObject json = HttpRequestJSON(query_url, AddGlobalParams(http_params, false),
						getMainPostObject().toString());
				if (json != null) {
					// Only a CODE of "0" counts as success. A missing CODE or MESSAGE key makes
					// getString throw a JSONException, which ends up as X-0013.
					if (json.getString("CODE").equalsIgnoreCase("0")) {
						Result.put(0, Utils.JSON_String(json, "CODE"));
						Result.put(1, Utils.JSON_String(json, "MESSAGE"));
					} else {
						// A non-zero code with an empty MESSAGE is given a local placeholder text
						// so the caller always has something to show.
						if (!json.getString("MESSAGE").isEmpty()) {
							Result.put(0, Utils.JSON_String(json, "CODE"));
							Result.put(1, Utils.JSON_String(json, "MESSAGE"));
							Result.put(2, "");
						} else {
							Result.put(0, Utils.JSON_String(json, "CODE"));
							Result.put(1, "[CLOUD] Failed To Get Message!!");
							Result.put(2, "");
						}
					}
				} else {
					Result.put(0, "X-NULL");
					Result.put(1, "Sorry, Failed To Get Result From Cloud!!");
					Result.put(2, "");
				}
			} else {
				Result.put(0, "X-APP");
				Result.put(1, "Sorry, AppID is Missing!!");
				Result.put(2, "");
			}
		} catch (Exception ex) {
			Result.put(0, "X-0013");
			Result.put(1, ex.getMessage());
			Result.put(2, "");
		}
		return Result;
	}

	/**
	 * Saves a quote header. On success key 2 holds the server's VIPNUM.
	 */
	public SparseArray<String> saveWKSQuoteHeader(final WKSQuoteHdr wks_quotehdr) {
		final SparseArray<String> Result = new SparseArray<>();
		Result.put(0, "X-000");
		Result.put(1, "Failed To Connect");
		Result.put(2, "");
		ResetGlobals();
		try {
			if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
				String query_url;
				query_url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

				ListMultimap<String, String> http_params = ArrayListMultimap.create();
				http_params.put("action", "SAVE_WKSQUOTEHDR");
				http_params.put("docno", wks_quotehdr.DOCNO);
				http_params.put("onlaccount", wks_quotehdr.ONLAccount);
				http_params.put("wkstype", wks_quotehdr.WKSType);
				http_params.put("name", wks_quotehdr.Name);
				http_params.put("reference", wks_quotehdr.Reference);
				http_params.put("status", wks_quotehdr.Status);
				http_params.put("fault", wks_quotehdr.Fault);
				http_params.put("accessories", wks_quotehdr.Accessories);
				http_params.put("notes", wks_quotehdr.Notes);
				http_params.put("address1", wks_quotehdr.Address1);
				http_params.put("address2", wks_quotehdr.Address2);
				http_params.put("address3", wks_quotehdr.Address3);
				http_params.put("address4", wks_quotehdr.Address4);
				http_params.put("postcode", wks_quotehdr.PostCode);
				http_params.put("telephone", wks_quotehdr.Telephone);
				http_params.put("cellphone", wks_quotehdr.Cellphone);
				http_params.put("contact", wks_quotehdr.Contact);
				http_params.put("email", wks_quotehdr.EMail);
				http_params.put("orderdate", wks_quotehdr.TranDate);
				http_params.put("warranty", wks_quotehdr.Warranty);
				http_params.put("warrantyref", wks_quotehdr.WarrantyRef);
				http_params.put("warrantyexpdate", wks_quotehdr.WarrantyExpDate);
				http_params.put("serialno", wks_quotehdr.SerialNo);
				http_params.put("regno", wks_quotehdr.RegNo);
				// Amounts are sent as the float multiplied by 10000, e.g. 12.5 is sent as
				// "125000.0". Float.toString switches to E notation at 10^7, so a total of 1000 is
				// sent as "1.0E7".
				http_params.put("totalexcl", String.valueOf(wks_quotehdr.TotalExcl * 10000.0F));
				http_params.put("totalincl", String.valueOf(wks_quotehdr.TotalIncl * 10000.0F));
				http_params.put("totalvat", String.valueOf(wks_quotehdr.TotalVAT * 10000.0F));

				final JSONObject json = HttpRequestJSON(query_url, AddGlobalParams(http_params, false),
						getMainPostObject().toString());
				if (json != null) {
					if (json.getString("CODE").equalsIgnoreCase("0")) {
						Result.put(0, Utils.JSON_String(json, "CODE"));
						Result.put(1, Utils.JSON_String(json, "MESSAGE"));
						Result.put(2, Utils.JSON_String(json, "VIPNUM"));
					} else {
						if (!json.getString("MESSAGE").isEmpty()) {
							Result.put(0, Utils.JSON_String(json, "CODE"));
							Result.put(1, Utils.JSON_String(json, "MESSAGE"));
							Result.put(2, "");
						} else {
							Result.put(0, Utils.JSON_String(json, "CODE"));
							Result.put(1, "[CLOUD] Failed To Get Message!!");
							Result.put(2, "");
						}
					}
				} else {
					Result.put(0, "X-NULL");
					Result.put(1, "Sorry, Failed To Get Result From Cloud!!");
					Result.put(2, "");
				}
			} else {
				Result.put(0, "X-APP");
				Result.put(1, "Sorry, AppID is Missing!!");
				Result.put(2, "");
			}
		} catch (Exception ex) {
			Result.put(0, "X-0013");
			Result.put(1, ex.getMessage());
			Result.put(2, "");
		}
		return Result;
	}

	/**
	 * Both header operations identify the quote by docno (txtp). They copy VIPNUM into key 2 on
	 * success, like saveWKSQuoteHeader.
	 */
	public SparseArray<String> removeWKSQuoteHeader(final String txtp) {
		final SparseArray<String> Result = new SparseArray<>();
		Result.put(0, "X-000");
		Result.put(1, "Failed To Connect");
		Result.put(2, "");
		ResetGlobals();
		try {
			if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
				String query_url;
				query_url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
				ListMultimap<String, String> http_params = ArrayListMultimap.create();
				http_params.put("action", "REMOVE_WKSQUOTEHDR");
				http_params.put("docno", txtp);
				final JSONObject json = HttpRequestJSON(query_url, AddGlobalParams(http_params, false),
						getMainPostObject().toString());
				if (json != null) {
					if (json.getString("CODE").equalsIgnoreCase("0")) {
						Result.put(0, Utils.JSON_String(json, "CODE"));
						Result.put(1, Utils.JSON_String(json, "MESSAGE"));
						Result.put(2, Utils.JSON_String(json, "VIPNUM"));
					} else {
						if (!json.getString("MESSAGE").isEmpty()) {
							Result.put(0, Utils.JSON_String(json, "CODE"));
							Result.put(1, Utils.JSON_String(json, "MESSAGE"));
							Result.put(2, "");
						} else {
							Result.put(0, Utils.JSON_String(json, "CODE"));
							Result.put(1, "[CLOUD] Failed To Get Message!!");
							Result.put(2, "");
						}
					}
				} else {
					Result.put(0, "X-NULL");
					Result.put(1, "Sorry, Failed To Get Result From Cloud!!");
					Result.put(2, "");
				}
			} else {
				Result.put(0, "X-APP");
				Result.put(1, "Sorry, AppID is Missing!!");
				Result.put(2, "");
			}
		} catch (Exception ex) {
			Result.put(0, "X-0013");
			Result.put(1, ex.getMessage());
			Result.put(2, "");
		}
		return Result;
	}

	public SparseArray<String> closeWKSQuoteHeader(final String txtp) {
		final SparseArray<String> Result = new SparseArray<>();
		Result.put(0, "X-000");
		Result.put(1, "Failed To Connect");
		Result.put(2, "");
		ResetGlobals();
		try {
			if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
				String query_url;
				query_url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
				ListMultimap<String, String> http_params = ArrayListMultimap.create();
				http_params.put("action", "CLOSE_WKSQUOTEHDR");
				http_params.put("docno", txtp);
				final JSONObject json = HttpRequestJSON(query_url, AddGlobalParams(http_params, false),
						getMainPostObject().toString());
				if (json != null) {
					if (json.getString("CODE").equalsIgnoreCase("0")) {
						Result.put(0, Utils.JSON_String(json, "CODE"));
						Result.put(1, Utils.JSON_String(json, "MESSAGE"));
						Result.put(2, Utils.JSON_String(json, "VIPNUM"));
					} else {
						if (!json.getString("MESSAGE").isEmpty()) {
							Result.put(0, Utils.JSON_String(json, "CODE"));
							Result.put(1, Utils.JSON_String(json, "MESSAGE"));
							Result.put(2, "");
						} else {
							Result.put(0, Utils.JSON_String(json, "CODE"));
							Result.put(1, "[CLOUD] Failed To Get Message!!");
							Result.put(2, "");
						}
					}
				} else {
					Result.put(0, "X-NULL");
					Result.put(1, "Sorry, Failed To Get Result From Cloud!!");
					Result.put(2, "");
				}
			} else {
				Result.put(0, "X-APP");
				Result.put(1, "Sorry, AppID is Missing!!");
				Result.put(2, "");
			}
		} catch (Exception ex) {
			Result.put(0, "X-0013");
			Result.put(1, ex.getMessage());
			Result.put(2, "");
		}
		return Result;
	}

	/**
	 * Saves one quote line. On success key 2 holds the server's VIPNUM.
	 */
	public SparseArray<String> saveWKSQuoteDetail(final WKSQuoteDetl wks_InputRow) {
		final SparseArray<String> Result = new SparseArray<>();
		Result.put(0, "X-000");
		Result.put(1, "Failed To Connect");
		Result.put(2, "");
		ResetGlobals();
		try {
			if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
				String query_url;
				query_url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

				ListMultimap<String, String> http_params = ArrayListMultimap.create();
				http_params.put("action", "SAVE_WKSQUOTEDETAIL");
				http_params.put("docno", wks_InputRow.DOCNO);
				http_params.put("onlaccount", wks_InputRow.ONLAccount);
				http_params.put("wkstype", wks_InputRow.WKSType);
				http_params.put("stockcode", wks_InputRow.StockCode);
				http_params.put("linkcode", wks_InputRow.LinkCode);
				http_params.put("description1", wks_InputRow.Description1);
				http_params.put("description2", wks_InputRow.Description2);
				http_params.put("vatcode", wks_InputRow.VATCode);
				http_params.put("discounttype", wks_InputRow.DiscountType);
				http_params.put("serialtrack", wks_InputRow.SerialTrack);
				http_params.put("notes", wks_InputRow.Notes);
				http_params.put("trandate", wks_InputRow.TranDate);
				// Every numeric field is scaled by 10000 in the same way as the header totals, so
				// a quantity of 2 is sent as "20000.0". The server must divide by the same factor.
				http_params.put("quantity", String.valueOf(wks_InputRow.Quantity * 10000.0F));
				http_params.put("linkqty", String.valueOf(wks_InputRow.LinkQty * 10000.0F));
				http_params.put("priceincl", String.valueOf(wks_InputRow.PriceIncl * 10000.0F));
				http_params.put("priceexcl", String.valueOf(wks_InputRow.PriceExcl * 10000.0F));
				http_params.put("costexcl", String.valueOf(wks_InputRow.CostExcl * 10000.0F));
				http_params.put("costincl", String.valueOf(wks_InputRow.CostIncl * 10000.0F));
				http_params.put("vatrate", String.valueOf(wks_InputRow.VATRate * 10000.0F));
				http_params.put("discountvalue", String.valueOf(wks_InputRow.DiscountValue * 10000.0F));
				http_params.put("linediscount", String.valueOf(wks_InputRow.LineDiscount * 10000.0F));

				final JSONObject json = HttpRequestJSON(query_url, AddGlobalParams(http_params, false),
						getMainPostObject().toString());
				if (json != null) {
					if (json.getString("CODE").equalsIgnoreCase("0")) {
						Result.put(0, Utils.JSON_String(json, "CODE"));
						Result.put(1, Utils.JSON_String(json, "MESSAGE"));
						Result.put(2, Utils.JSON_String(json, "VIPNUM"));
					} else {
						if (!json.getString("MESSAGE").isEmpty()) {
							Result.put(0, Utils.JSON_String(json, "CODE"));
							Result.put(1, Utils.JSON_String(json, "MESSAGE"));
							Result.put(2, "");
						} else {
							Result.put(0, Utils.JSON_String(json, "CODE"));
							Result.put(1, "[CLOUD] Failed To Get Message!!");
							Result.put(2, "");
						}
					}
				} else {
					Result.put(0, "X-NULL");
					Result.put(1, "Sorry, Failed To Get Result From Cloud!!");
					Result.put(2, "");
				}
			} else {
				Result.put(0, "X-APP");
				Result.put(1, "Sorry, AppID is Missing!!");
				Result.put(2, "");
			}
		} catch (Exception ex) {
			Result.put(0, "X-0013");
			Result.put(1, ex.getMessage());
			Result.put(2, "");
		}
		return Result;
	}

	public SparseArray<String> removeWKSQuoteDetail(final int recid) {
		final SparseArray<String> Result = new SparseArray<>();
		Result.put(0, "X-000");
		Result.put(1, "Failed To Connect");
		Result.put(2, "");
		ResetGlobals();
		try {
			if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
				String query_url;
				query_url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
				ListMultimap<String, String> http_params = ArrayListMultimap.create();
				http_params.put("action", "REMOVE_WKSQUOTEDETAIL");
				http_params.put("recid", String.valueOf(recid));
				final JSONObject json = HttpRequestJSON(query_url, AddGlobalParams(http_params, false),
						getMainPostObject().toString());
				if (json != null) {
					if (json.getString("CODE").equalsIgnoreCase("0")) {
						Result.put(0, Utils.JSON_String(json, "CODE"));
						Result.put(1, Utils.JSON_String(json, "MESSAGE"));
					} else {
						if (!json.getString("MESSAGE").isEmpty()) {
							Result.put(0, Utils.JSON_String(json, "CODE"));
							Result.put(1, Utils.JSON_String(json, "MESSAGE"));
							Result.put(2, "");
						} else {
							Result.put(0, Utils.JSON_String(json, "CODE"));
							Result.put(1, "[CLOUD] Failed To Get Message!!");
							Result.put(2, "");
						}
					}
				} else {
					Result.put(0, "X-NULL");
					Result.put(1, "Sorry, Failed To Get Result From Cloud!!");
					Result.put(2, "");
				}
			} else {
				Result.put(0, "X-APP");
				Result.put(1, "Sorry, AppID is Missing!!");
				Result.put(2, "");
			}
		} catch (Exception ex) {
			Result.put(0, "X-0013");
			Result.put(1, ex.getMessage());
			Result.put(2, "");
		}
		return Result;
	}

	/**
	 * Uploads a proof-of-delivery record together with the file streams in FileUrl. On success key
	 * 2 holds the server's TXTP and key 3 its NUMBER. On any other path key 3 is never set.
	 */
	public SparseArray<String> savePOD(final String txtp, final String number, final String account, final String name,
									   ListMultimap<InputStream, String> FileUrl, final String notes,
									   final String description, final String ref, final String trandate,
									   final String regno) {
		final SparseArray<String> Result = new SparseArray<>();
		Result.put(0, "X-000");
		Result.put(1, "Failed To Connect");
		Result.put(2, "");
		ResetGlobals();
		try {
			if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
				String query_url;
				query_url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

				ListMultimap<String, String> http_params = ArrayListMultimap.create();
				http_params.put("action", "SAVE_POD");
				http_params.put("txtp", txtp);
				http_params.put("number", number);
				http_params.put("notes", notes);
				http_params.put("desc", description);
				http_params.put("ref", ref);
				http_params.put("name", name);
				http_params.put("account", account);
				http_params.put("trandate", trandate);
				http_params.put("regno", regno);

				// Unlike the other writes, this uses HttpRequest so the streams can travel with
				// the form fields, and no main post object is sent.
				final JSONObject json = HttpRequest(query_url, FileUrl, AddGlobalParams(http_params, false));
				if (json != null) {
					if (json.getString("CODE").equalsIgnoreCase("0")) {
						Result.put(0, Utils.JSON_String(json, "CODE"));
						Result.put(1, Utils.JSON_String(json, "MESSAGE"));
						Result.put(2, Utils.JSON_String(json, "TXTP"));
						Result.put(3, Utils.JSON_String(json, "NUMBER"));
					} else {
						if (!json.getString("MESSAGE").isEmpty()) {
							Result.put(0, Utils.JSON_String(json, "CODE"));
							Result.put(1, Utils.JSON_String(json, "MESSAGE"));
							Result.put(2, "");
						} else {
							Result.put(0, Utils.JSON_String(json, "CODE"));
							Result.put(1, "[CLOUD] Failed To Get Message!!");
							Result.put(2, "");
						}
					}
				} else {
					Result.put(0, "X-NULL");
					Result.put(1, "Sorry, Failed To Get Result From Cloud!!");
					Result.put(2, "");
				}
			} else {
				Result.put(0, "X-APP");
				Result.put(1, "Sorry, AppID is Missing!!");
				Result.put(2, "");
			}
		} catch (Exception ex) {
			Result.put(0, "X-0013");
			Result.put(1, ex.getMessage());
			Result.put(2, "");
		}
		return Result;
	}

	/**
	 * Fetches one page of DEBDISPINV rows. Any failure yields an empty list, so callers must check
	 * ErrorMessage to tell "no rows" apart from an error.
	 */
	public List<DEBDISPINV> GetDebDispInv(final String debcode, final String keyword, final String order_by,
										  final String[] statuses, final String del_method, final int page,
										  final int page_max, final boolean has_footer) {
		final List<DEBDISPINV> Result = new ArrayList<>();
		ResetGlobals();
		try {
			// Unlike the write methods, this also requires a current module to be set.
			if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
				String query_url;
				query_url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";
				ListMultimap<String, String> http_params = ArrayListMultimap.create();
				http_params.put("action", "DEBDISPINV");
				http_params.put("keyword", keyword);
				http_params.put("del_method", del_method);
				http_params.put("order_by", order_by);
				// The multimap keeps repeated keys, so each status becomes its own "status[]"
				// entry. An empty array sends no status filter at all. A null array throws and is
				// reported as X-0013.
				for (String status : statuses) {
					http_params.put("status[]", status);
				}
				http_params.put("page", String.valueOf(page));
				http_params.put("pagemax", String.valueOf(page_max));
				// Asks the server for pagination data only when has_footer is true.
				http_params.put("pagination", has_footer ? "Y" : "N");
				final JSONObject json = HttpRequestJSON(query_url, AddGlobalParams(http_params, false),
						getMainPostObject().toString());
				if (json != null) {
					if (json.getString("CODE").equalsIgnoreCase("0")) {
						// -- compile the list
						if (json.get("RESULT") instanceof JSONArray) {
							final JSONArray jsonResult = json.getJSONArray("RESULT");
							for (int jsonResultIndex = 0; jsonResultIndex < jsonResult.length();
								 jsonResultIndex++) {
								final JSONObject item = jsonResult.getJSONObject(jsonResultIndex);
								// Null entries are skipped, so the list can be shorter than the
								// JSON array.
								if (item != null) {
									Result.add(JSONObjectConvert.JSON2DEBDISPINV(item));
								}
							}
						}
					} else if (!json.getString("MESSAGE").isEmpty()) {
						ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
						ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
					} else {
						ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
						ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
					}
					// Runs for both success and error responses, but never when no JSON came back.
					SetGlobals(json);
				} else {
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					// The server URL is included so the message shows which host could not be
					// reached.
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL)
							.append(")!!</b>").append(FailedResultTips);
				}
			} else {
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}
		} catch (Exception ex) {
			ex.fillInStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
		}
		return Result;
	}
}
