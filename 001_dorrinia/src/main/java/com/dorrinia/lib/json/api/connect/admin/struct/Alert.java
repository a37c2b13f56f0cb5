package com.dorrinia.lib.json.api.connect.admin.struct;

/**
* Struktura             Alert
* Název v API:          Alert
* Popis:                Upozornění zobrazované v administraci Dorrinia Connect.
*/
public class Alert {

    /**
    * Ostrý název atributu: alertName
    * Název atributu v API: alertName
    * Popis:                Název upozornění.
    */
    private AlertName alertName;
    /**
    * Ostrý název atributu: alertType
    * Název atributu v API: alertType
    * Popis:                Identifikuje typ upozornění.
    */
    private TypeAlert alertType;
    /**
    * Ostrý název atributu: currentValue
    * Název atributu v API: currentValue
    * Popis:                Aktuální hodnota.
    */
    private String currentValue;
    /**
    * Ostrý název atributu: criticalValue
    * Název atributu v API: criticalValue
    * Popis:                Kritická hodnota, při jejímž dosažení vzniká upozornění.
    */
    private String criticalValue;

    public Alert () {
    }

    /**
     * currentValue and criticalValue are both Strings and are stored unparsed.
     */
    public Alert (AlertName alertName, TypeAlert alertType, String currentValue, String criticalValue) {
        this.alertName = alertName;
        this.alertType = alertType;
        this.currentValue = currentValue;
        this.criticalValue = criticalValue;
    }

    /**
     * alertName and alertType are set separately, and nothing here ties a name to a type.
     */
    public final void setAlertName(AlertName alertName) {
        this.alertName = alertName;
    }

    public final AlertName getAlertName() {
        return this.alertName;
    }

    public final void setAlertType(TypeAlert alertType) {
        this.alertType = alertType;
    }

    public final TypeAlert getAlertType() {
        return this.alertType;
    }

    public final void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public final String getCurrentValue() {
        return this.currentValue;
    }

    /**
     * These values are text, so compareTo compares them lexically: "10".compareTo("9") is negative
     * although 10 exceeds 9. Parse both values before any numeric comparison.
     */
    public final void setCriticalValue(String criticalValue) {
        this.criticalValue = criticalValue;
    }

    public final String getCriticalValue() {
        return this.criticalValue;
    }

    @Override
    public String toString() {
        return "Alert [alertName=" + alertName + ", alertType=" + alertType + ", currentValue=" + currentValue + ", criticalValue=" + criticalValue + "]";
    }

}
