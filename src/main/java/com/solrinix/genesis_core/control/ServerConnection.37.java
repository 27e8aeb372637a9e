package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.SVMJobDetails;
import com.solrinix.genesis_core.model.SVMJobHeader;
import com.solrinix.genesis_core.model.SVMTechMaster;
import com.solrinix.genesis_core.model.SVMTimeSheet;
import com.solrinix.genesis_core.model.WKSCheckListHdr;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    public String ServerURL;
    /**
     * This field is final, so callers can only append to the text shown after a null-reply error,
     * never swap it out.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * Sends one timesheet row to the cloud with the SAVE_SVMTIMESHEET action. The result always
     * carries three keys: 0 holds the code ("0" on success), 1 holds the message, and 2 holds
     * extra data. Every branch below rewrites keys 0 and 1, so the "X-000" default is never what a
     * caller finally sees.
     */
    public SparseArray<String> saveTimeSheet(SVMTimeSheet timeSheet) {
        SparseArray<String> returnCode = new SparseArray<>();
        returnCode.put(0, "X-000");
        returnCode.put(1, "Failed To Connect");
        returnCode.put(2, "");
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                // A ListMultimap allows the same key more than once, and ArrayListMultimap accepts
                // null values. Timesheet fields that are null are still added under their key.
                ListMultimap<String, String> paras = ArrayListMultimap.create();
                paras.put("action", "SAVE_SVMTIMESHEET");
                paras.put("recid", String.valueOf(timeSheet.RecID));
                // Hours goes out as a whole number, scaled by 10000 and rounded, so four decimal
                // places survive the trip. For example, 1.25 hours becomes "12500" and 0.33335
                // becomes about "3334". The multiply is done in float, so very large hour values
                // lose precision before rounding.
                paras.put("hours", String.valueOf(Math.round(timeSheet.Hours * 10000.0F)));
                paras.put("techcode", timeSheet.TechCode);
                paras.put("lobcode", timeSheet.LOBCODE);
                paras.put("billcode", timeSheet.BillCode);

                paras.put("jobno", String.valueOf(timeSheet.JobNo));
                paras.put("jobtype", timeSheet.JobType);
                paras.put("datestarted", timeSheet.DateStarted);
                paras.put("timestarted", timeSheet.TimeStarted);
                paras.put("datecomplete", timeSheet.DateComplete);
                paras.put("timecomplete", timeSheet.TimeComplete);
                paras.put("name", timeSheet.Name);
                paras.put("account", timeSheet.Account);
                paras.put("category", timeSheet.Category);
                paras.put("datelogged", timeSheet.DateLogged);
                paras.put("timelogged", timeSheet.TimeLogged);
                paras.put("notes", timeSheet.Notes);
                paras.put("contact", timeSheet.Contact);
                paras.put("cellphone", timeSheet.Cellphone);
                paras.put("totalhours", timeSheet.TotalHours);

                // The JSON body is the main post object, and the action fields go in the
                // parameters built above. The reply is read as JSON with at least CODE and
                // MESSAGE.
                JSONObject jsonR = HttpRequestJSON(url, AddGlobalParams(paras, false), getMainPostObject().toString());
                if (jsonR != null) {
                    // The code is compared as a string without regard to case. If CODE or MESSAGE
                    // is missing from the reply, getString throws, and the catch block turns that
                    // into "X-0013".
                    if (jsonR.getString("CODE").equalsIgnoreCase("0")) {
                        // Unlike the other save and delete calls, this success branch never reads
                        // VIPNUM, so key 2 stays "" from the defaults.
                        returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                        returnCode.put(1, Utils.JSON_String(jsonR, "MESSAGE"));
                    } else {
                        if (!jsonR.getString("MESSAGE").isEmpty()) {
                            returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                            returnCode.put(1, Utils.JSON_String(jsonR, "MESSAGE"));
                            returnCode.put(2, "");
                        } else {
                            returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                            returnCode.put(1, "[CLOUD] Failed To Get Message!!");
                            returnCode.put(2, "");
                        }
                    }
                } else {
                    returnCode.put(0, "X-NULL");
                    returnCode.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    returnCode.put(2, "");
                }
            } else {
                returnCode.put(0, "X-APP");
                returnCode.put(1, "Sorry, AppID is Missing!!");
                returnCode.put(2, "");
            }
        } catch (Exception e) {
            returnCode.put(0, "X-0013");
            // getMessage() may be null, and then key 1 holds null rather than text. Callers that
            // show key 1 should allow for that.
            returnCode.put(1, e.getMessage());
            returnCode.put(2, "");
        }
        return returnCode;
    }

    /**
     * Uploads an image as the "data" part for one job detail line. The line number and job number
     * are taken from the detail row. On success, key 2 holds the VIPNUM returned by the server.
     */
    public SparseArray<String> saveSVMImage(InputStream inputStream, String filename, String extension, SVMJobDetails svmJobDetails) {
        SparseArray<String> returnCode = new SparseArray<>();
        returnCode.put(0, "X-000");
        returnCode.put(1, "Failed To Connect");
        returnCode.put(2, "");
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paras = ArrayListMultimap.create();
                paras.put("action", "SAVE_SVMIMAGE");
                paras.put("lineno", String.valueOf(svmJobDetails.LineNumber));
                paras.put("desc", filename);
                paras.put("ext", extension);
                paras.put("jobno", String.valueOf(svmJobDetails.JobNo));

                // The part is always declared as image/png, whatever value extension holds. The
                // extension is sent separately as "ext".
                JSONObject jsonR = HttpRequest(url, "data", inputStream, "image/png", AddGlobalParams(paras, false));
                if (jsonR != null) {
                    if (jsonR.getString("CODE").equalsIgnoreCase("0")) {
                        returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                        returnCode.put(1, Utils.JSON_String(jsonR, "MESSAGE"));
                        returnCode.put(2, Utils.JSON_String(jsonR, "VIPNUM"));
                    } else {
                        if (!jsonR.getString("MESSAGE").isEmpty()) {
                            returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                            returnCode.put(1, Utils.JSON_String(jsonR, "MESSAGE"));
                            returnCode.put(2, "");
                        } else {
                            returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                            returnCode.put(1, "[CLOUD] Failed To Get Message!!");
                            returnCode.put(2, "");
                        }
                    }
                } else {
                    returnCode.put(0, "X-NULL");
                    returnCode.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    returnCode.put(2, "");
                }
            } else {
                returnCode.put(0, "X-APP");
                returnCode.put(1, "Sorry, AppID is Missing!!");
                returnCode.put(2, "");
            }
        } catch (Exception e) {
            returnCode.put(0, "X-0013");
            returnCode.put(1, e.getMessage());
            returnCode.put(2, "");
        }
        return returnCode;
    }

    /**
     * Same upload as the overload above. Here the job number comes from the header, and the line
     * number is given by the caller instead of read from a detail row.
     */
    public SparseArray<String> saveSVMImage(InputStream inputStream, String filename, String extension, SVMJobHeader svmJobHeader, int lineNumber) {
        SparseArray<String> returnCode = new SparseArray<>();
        returnCode.put(0, "X-000");
        returnCode.put(1, "Failed To Connect");
        returnCode.put(2, "");
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paras = ArrayListMultimap.create();
                paras.put("action", "SAVE_SVMIMAGE");
                paras.put("lineno", String.valueOf(lineNumber));
                paras.put("desc", filename);
                paras.put("ext", extension);
                paras.put("jobno", String.valueOf(svmJobHeader.JobNo));

                JSONObject jsonR = HttpRequest(url, "data", inputStream, "image/png", AddGlobalParams(paras, false));
                if (jsonR != null) {
                    if (jsonR.getString("CODE").equalsIgnoreCase("0")) {
                        returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                        returnCode.put(1, Utils.JSON_String(jsonR, "MESSAGE"));
                        returnCode.put(2, Utils.JSON_String(jsonR, "VIPNUM"));
                    } else {
                        if (!jsonR.getString("MESSAGE").isEmpty()) {
                            returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                            returnCode.put(1, Utils.JSON_String(jsonR, "MESSAGE"));
                            returnCode.put(2, "");
                        } else {
                            returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                            returnCode.put(1, "[CLOUD] Failed To Get Message!!");
                            returnCode.put(2, "");
                        }
                    }
                } else {
                    returnCode.put(0, "X-NULL");
                    returnCode.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    returnCode.put(2, "");
                }
            } else {
                returnCode.put(0, "X-APP");
                returnCode.put(1, "Sorry, AppID is Missing!!");
                returnCode.put(2, "");
            }
        } catch (Exception e) {
            returnCode.put(0, "X-0013");
            returnCode.put(1, e.getMessage());
            returnCode.put(2, "");
        }
        return returnCode;
    }

    /**
     * Adds techCode to the team for the header's job with the ASSIGN_JOBTEAM action. Keys 0 to 2
     * follow the same layout as saveTimeSheet.
     */
    public SparseArray<String> saveSVMJobTeam(SVMJobHeader svmJobHeader, String techCode) {
        SparseArray<String> returnCode = new SparseArray<>();
        returnCode.put(0, "X-000");
        returnCode.put(1, "Failed To Connect");
        returnCode.put(2, "");
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paras = ArrayListMultimap.create();
                paras.put("action", "ASSIGN_JOBTEAM");
                paras.put("techcode", techCode);
                paras.put("jobno", String.valueOf(svmJobHeader.JobNo));

                JSONObject jsonR = HttpRequestJSON(url, AddGlobalParams(paras, false), getMainPostObject().toString());
                if (jsonR != null) {
                    if (jsonR.getString("CODE").equalsIgnoreCase("0")) {
                        returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                        returnCode.put(1, Utils.JSON_String(jsonR, "MESSAGE"));
                        returnCode.put(2, Utils.JSON_String(jsonR, "VIPNUM"));
                    } else {
                        if (!jsonR.getString("MESSAGE").isEmpty()) {
                            returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                            returnCode.put(1, Utils.JSON_String(jsonR, "MESSAGE"));
                            returnCode.put(2, "");
                        } else {
                            returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                            returnCode.put(1, "[CLOUD] Failed To Get Message!!");
                            returnCode.put(2, "");
                        }
                    }
                } else {
                    returnCode.put(0, "X-NULL");
                    returnCode.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    returnCode.put(2, "");
                }
            } else {
                returnCode.put(0, "X-APP");
                returnCode.put(1, "Sorry, AppID is Missing!!");
                returnCode.put(2, "");
            }
        } catch (Exception e) {
            returnCode.put(0, "X-0013");
            returnCode.put(1, e.getMessage());
            returnCode.put(2, "");
        }
        return returnCode;
    }

    /**
     * Removes one job detail line, identified by both line number and job number. Both values are
     * needed to pick the row.
     */
    public SparseArray<String> deleteSVMJobDetails(SVMJobDetails svmJobDetails) {
        SparseArray<String> returnCode = new SparseArray<>();
        returnCode.put(0, "X-000");
        returnCode.put(1, "Failed To Connect");
        returnCode.put(2, "");
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paras = ArrayListMultimap.create();
                paras.put("action", "REMOVE_SVMDETAIL");
                paras.put("lineno", String.valueOf(svmJobDetails.LineNumber));
                paras.put("jobno", String.valueOf(svmJobDetails.JobNo));

                JSONObject jsonR = HttpRequestJSON(url, AddGlobalParams(paras, false), getMainPostObject().toString());
                if (jsonR != null) {
                    if (jsonR.getString("CODE").equalsIgnoreCase("0")) {
                        returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                        returnCode.put(1, Utils.JSON_String(jsonR, "MESSAGE"));
                        returnCode.put(2, Utils.JSON_String(jsonR, "VIPNUM"));
                    } else {
                        if (!jsonR.getString("MESSAGE").isEmpty()) {
                            returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                            returnCode.put(1, Utils.JSON_String(jsonR, "MESSAGE"));
                            returnCode.put(2, "");
                        } else {
                            returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                            returnCode.put(1, "[CLOUD] Failed To Get Message!!");
                            returnCode.put(2, "");
                        }
                    }
                } else {
                    returnCode.put(0, "X-NULL");
                    returnCode.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    returnCode.put(2, "");
                }
            } else {
                returnCode.put(0, "X-APP");
                returnCode.put(1, "Sorry, AppID is Missing!!");
                returnCode.put(2, "");
            }
        } catch (Exception e) {
            returnCode.put(0, "X-0013");
            returnCode.put(1, e.getMessage());
            returnCode.put(2, "");
        }
        return returnCode;
    }

    /**
     * Removes a job file by its record id alone. No job number is sent.
     */
    public SparseArray<String> deleteSVMJobFile(int recID) {
        SparseArray<String> returnCode = new SparseArray<>();
        returnCode.put(0, "X-000");
        returnCode.put(1, "Failed To Connect");
        returnCode.put(2, "");
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paras = ArrayListMultimap.create();
                paras.put("action", "REMOVE_SVMFILE");
                paras.put("recid", String.valueOf(recID));

                JSONObject jsonR = HttpRequestJSON(url, AddGlobalParams(paras, false), getMainPostObject().toString());
                if (jsonR != null) {
                    if (jsonR.getString("CODE").equalsIgnoreCase("0")) {
                        returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                        returnCode.put(1, Utils.JSON_String(jsonR, "MESSAGE"));
                        returnCode.put(2, Utils.JSON_String(jsonR, "VIPNUM"));
                    } else {
                        if (!jsonR.getString("MESSAGE").isEmpty()) {
                            returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                            returnCode.put(1, Utils.JSON_String(jsonR, "MESSAGE"));
                            returnCode.put(2, "");
                        } else {
                            returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                            returnCode.put(1, "[CLOUD] Failed To Get Message!!");
                            returnCode.put(2, "");
                        }
                    }
                } else {
                    returnCode.put(0, "X-NULL");
                    returnCode.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    returnCode.put(2, "");
                }
            } else {
                returnCode.put(0, "X-APP");
                returnCode.put(1, "Sorry, AppID is Missing!!");
                returnCode.put(2, "");
            }
        } catch (Exception e) {
            returnCode.put(0, "X-0013");
            returnCode.put(1, e.getMessage());
            returnCode.put(2, "");
        }
        return returnCode;
    }

    /**
     * Removes a technician from a job team. The tech code is read from svmTechMaster, so a null
     * svmTechMaster throws and ends as "X-0013".
     */
    public SparseArray<String> deleteSVMJobTeam(int jobNo, SVMTechMaster svmTechMaster) {
        SparseArray<String> returnCode = new SparseArray<>();
        returnCode.put(0, "X-000");
        returnCode.put(1, "Failed To Connect");
        returnCode.put(2, "");
        ResetGlobals();

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-PUT/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paras = ArrayListMultimap.create();
                paras.put("action", "REMOVE_SVMTEAM");
                paras.put("techcode", svmTechMaster.TechCode);
                paras.put("jobno", String.valueOf(jobNo));

                JSONObject jsonR = HttpRequestJSON(url, AddGlobalParams(paras, false), getMainPostObject().toString());
                if (jsonR != null) {
                    if (jsonR.getString("CODE").equalsIgnoreCase("0")) {
                        returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                        returnCode.put(1, Utils.JSON_String(jsonR, "MESSAGE"));
                        returnCode.put(2, Utils.JSON_String(jsonR, "VIPNUM"));
                    } else {
                        if (!jsonR.getString("MESSAGE").isEmpty()) {
                            returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                            returnCode.put(1, Utils.JSON_String(jsonR, "MESSAGE"));
                            returnCode.put(2, "");
                        } else {
                            returnCode.put(0, Utils.JSON_String(jsonR, "CODE"));
                            returnCode.put(1, "[CLOUD] Failed To Get Message!!");
                            returnCode.put(2, "");
                        }
                    }
                } else {
                    returnCode.put(0, "X-NULL");
                    returnCode.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    returnCode.put(2, "");
                }
            } else {
                returnCode.put(0, "X-APP");
                returnCode.put(1, "Sorry, AppID is Missing!!");
                returnCode.put(2, "");
            }
        } catch (Exception e) {
            returnCode.put(0, "X-0013");
            returnCode.put(1, e.getMessage());
            returnCode.put(2, "");
        }
        return returnCode;
    }

    /**
     * Fetches checklist headers filtered by keyword and type. Failures do not reach the return
     * value. The list comes back empty and the reason is appended to ErrorMessage as HTML, so
     * callers must check ErrorMessage to tell "no rows" from "failed".
     */
    public List<WKSCheckListHdr> GetWKSCheckListHdrs(String typeCode, String category) {
        List<WKSCheckListHdr> list = new ArrayList<>();
        ResetGlobals();

        try {
            // This call also needs CURRENT_MODULE to be set, but when only the module is missing,
            // the message still reports a missing App-ID.
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paras = ArrayListMultimap.create();
                paras.put("action", "WKSCHECKLISTHDR");
                paras.put("keyword", typeCode);
                paras.put("type", category);

                JSONObject jsonR = HttpRequestJSON(url, AddGlobalParams(paras, false), getMainPostObject().toString());
                if (jsonR != null) {
                    if (jsonR.getString("CODE").equalsIgnoreCase("0")) {
                        // If RESULT is present but is not an array, the list stays empty and no
                        // error text is written. If RESULT is absent, get() throws, and the reply
                        // is reported as "X-0013".
                        if (jsonR.get("RESULT") instanceof JSONArray) {
                            JSONArray arrResult = jsonR.getJSONArray("RESULT");
                            for (int i = 0; i < arrResult.length(); i++) {
                                JSONObject record = arrResult.getJSONObject(i);
                                if (record != null) {
                                    WKSCheckListHdr wksCheckListHdr = JSONObjectConvert.JSON2WKSCHECKLISTHDR(record);
                                    // Records the converter rejects are skipped, so the list can
                                    // be shorter than RESULT.
                                    if (wksCheckListHdr != null) {
                                        list.add(wksCheckListHdr);
                                    }
                                }
                            }
                        }
                    } else {
                        if (!jsonR.getString("MESSAGE").isEmpty()) {
                            // ErrorMessage is appended to here, not replaced. Text from earlier
                            // calls remains unless ResetGlobals clears it.
                            ErrorMessage.append("CODE: <b>").append(jsonR.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jsonR.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(jsonR.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    // FailedResultTips is appended after the message. Whatever it holds at this
                    // point is shown with the null-reply error.
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!").append("</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            // A null exception message is appended as the text "null".
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return list;
    }

    /**
     * Fetches one checklist header by code. The result is null on any failure, and the reason goes
     * into ErrorMessage as in GetWKSCheckListHdrs.
     */
    public WKSCheckListHdr GetWKSCheckListHdr(String typeCode) {
        ResetGlobals();
        WKSCheckListHdr WKSCheckListHdr = null;

        try {
            if (!GLOBAL_SESSION.CURRENT_APPID.isEmpty() && !GLOBAL_SESSION.CURRENT_MODULE.isEmpty()) {
                String url = ServerURL + "V1/LOCAL-GET/" + GLOBAL_SESSION.CURRENT_APPID.toUpperCase() + "/";

                ListMultimap<String, String> paras = ArrayListMultimap.create();
                paras.put("action", "WKSCHECKLISTHDR");
                paras.put("code", typeCode);

                JSONObject jsonR = HttpRequestJSON(url, AddGlobalParams(paras, false), getMainPostObject().toString());
                if (jsonR != null) {
                    if (jsonR.getString("CODE").equalsIgnoreCase("0")) {
                        if (jsonR.get("RESULT") instanceof JSONArray) {
                            JSONArray arrResult = jsonR.getJSONArray("RESULT");
                            // Each record overwrites the previous one, so when RESULT holds
                            // several rows, the last one wins. A final record that the converter
                            // returns as null also leaves the result null.
                            for (int i = 0; i < arrResult.length(); i++) {
                                JSONObject record = arrResult.getJSONObject(i);
                                if (record != null) {
                                    WKSCheckListHdr = JSONObjectConvert.JSON2WKSCHECKLISTHDR(record);
                                }
                            }
                        }
                    } else {
                        if (!jsonR.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jsonR.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jsonR.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(jsonR.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!").append("</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return WKSCheckListHdr;
    }
}
