/*
 * A serializable vehicle record: RegNo, VINNo, engine number, make, model, year, description,
 * usage and status. It holds engine and fuel capacity, fuel type and gearbox. It keeps current,
 * last-service and next-service KM readings with the last and next service dates, and a
 * maintenance plan number, its MaintPlanBy and its expiry date. KM readings and capacities are
 * floats, the rest strings.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class WKSVehicles implements Serializable {

    public float CurrentKM;
    public String Description = "";
    public float EngineCapacity;
    public String EngineNo = "";
    public float FuelCapacity;
    public String FuelType = "";
    public String Gearbox = "";
    public String LastServiceDate = "";
    public float LastServiceKM;
    public String MaintPlanBy = "";
    public String MaintPlanExpDate = "";
    public String MaintPlanNo = "";
    public String Make = "";
    public String Model = "";
    public String NextServiceDate = "";
    public float NextServiceKM;
    public String RegNo = "";
    public String Status = "";
    public String VINNo = "";
    public String VehicleUsage = "";
    public String Year = "";
}
