/*
 * Holds one record identified by CPRNO and CPRTYPE, which STKCprDet also declares, plus price
 * codes, a discount and exclusion strings.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class PROMO_CONTRACT_SUPPLIER implements Serializable {

    public String ACCOUNT = "";
    public String ALLOWPROMO = "";
    public String BRANCH = "";
    public String CO = "";
    /**
     * COSTPLUS through SELLPLUSPROMO repeat DEBMaster's CostPlus, SellMinus and SellPlus fields
     * and AllowPromo, differing from them only in letter case.
     */
    public float COSTPLUS;
    public float COSTPLUSF;
    public String CPRNO = "";
    public String CPRTYPE = "";
    public float DISCOUNT;
    public String DTODATE = "";
    public String DTOMACID = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String EXCLUDEACC = "";
    public String EXCLUDETENDER = "";
    public String FORCEPRICE = "";
    public String PRICECODE = "";
    public String PriceRule = "";
    public int RECID;
    public float SELLMINUS;
    public String SELLMINUSPROMO = "";
    public float SELLPLUS;
    public String SELLPLUSPROMO = "";
}
