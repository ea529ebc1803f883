/*
 * Holds application-wide settings as named properties reached through typed getters and setters:
 * language, number format, persistence read mode, rates and hour counts, spreadsheet cell sizes,
 * units, decimals, rounding and time zone. Language and number format are kept twice. One copy
 * lives in the property map, which the *ToPersist accessors read and write. The other lives in the
 * language and dfs fields, which getLanguage, getDfs and the separator getters read. restore and
 * update copy the map values into those fields after the base class has run, and loadFromJSON
 * rebuilds the map from a JSONObject with per-key fallbacks.
 */
package cl.cgs.rmes.properties;

import cl.cgs.rmes.properties.commons.RmesDoubleProperty;
import cl.cgs.rmes.properties.commons.RmesIntegerProperty;
import cl.cgs.rmes.properties.commons.RmesProperty;
import cl.cgs.rmes.properties.commons.RmesPropertyInterface;
import cl.cgs.rmes.properties.commons.RmesStringProperty;
import cl.cgs.rmes.properties.values.DFSValue;
import cl.cgs.rmes.properties.values.DFSValueConverter;
import cl.cgs.rmes.properties.values.DFSValueUiConverter;
import cl.cgs.rmes.properties.values.DecimalValue;
import cl.cgs.rmes.properties.values.DecimalValueConverter;
import cl.cgs.rmes.properties.values.DecimalValueUiConverter;
import cl.cgs.rmes.properties.values.LanguageValue;
import cl.cgs.rmes.properties.values.LanguageValueConverter;
import cl.cgs.rmes.properties.values.LanguageValueUiConverter;
import cl.cgs.rmes.properties.values.PersistenceReadModeValue;
import cl.cgs.rmes.properties.values.PersistenceReadModeValueConverter;
import cl.cgs.rmes.properties.values.RoundingModeValue;
import cl.cgs.rmes.properties.values.RoundingModeValueConverter;
import cl.cgs.rmes.properties.values.RoundingModeValueUiConverter;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.properties.values.WorkdayTimeConverter;
import cl.cgs.rmes.properties.values.WorkdayTimeException;
import cl.cgs.rmes.utilities.TimeZoneUtils;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase donde se define la configuración general de la aplicación.
 */
public final class ConfigurationGeneral extends ConfigurationAbstract implements ConfigurationConstants {

    /**
     * Working copy of the language read by getLanguage. It starts at LAN_VAL and takes on the
     * stored "general.language" only through restore, update or duplicate, so setLanguageToPersist
     * alone does not change what getLanguage returns.
     */
    private RmesProperty language;
    /**
     * Working copy of the number format that getDfs and both separator getters read. It is kept in
     * step with "general.dfs" only by restore, update and duplicate.
     */
    private RmesProperty dfs;

    public ConfigurationGeneral() {
        super();
        // These field objects are separate from the ones put below, so the map property and the
        // field start equal but change independently.
        language = new RmesProperty("general.language",ConfigurationGeneral.LAN_VAL,new LanguageValueConverter(),new LanguageValueUiConverter());
        dfs = new RmesProperty("general.dfs",ConfigurationGeneral.DFS_VAL,new DFSValueConverter(),new DFSValueUiConverter());

        put(new RmesProperty("general.language",LAN_VAL,new LanguageValueConverter(),new LanguageValueUiConverter()));
        put(new RmesProperty("general.dfs",DFS_VAL,new DFSValueConverter(),new DFSValueUiConverter()));
        put(new RmesProperty("general.prm", PRM_VAL, new PersistenceReadModeValueConverter()));
        put(new RmesDoubleProperty("general.supplyrate", 0.19));
        put(new RmesDoubleProperty("general.aoh", 8760D));
        put(new RmesProperty("general.workdaytime", WTI_VAL, new WorkdayTimeConverter()));
        put(new RmesDoubleProperty("general.mtbf", 50000.0));
        put(new RmesDoubleProperty("general.mttr", 1.0));
        put(new RmesDoubleProperty("general.mtti", 1.0));
        put(new RmesDoubleProperty("general.ot", 1.0));
        put(new RmesDoubleProperty("general.annualbilling", 8760.0));
        put(new RmesIntegerProperty("general.excel.cell.width",80));
        put(new RmesIntegerProperty("general.excel.cell.height",17));
        put(new RmesStringProperty("general.production.unit","u"));
        put(new RmesStringProperty("general.sprisk.link","http://10.100.63.127/sprisk"));
        put(new RmesProperty("general.decimals",DECIMALS_VAL,new DecimalValueConverter(),new DecimalValueUiConverter()));
        put(new RmesProperty("general.rounding.mode",ROUNDING_MODE_VAL,new RoundingModeValueConverter(),new RoundingModeValueUiConverter()));
        put(new RmesStringProperty("general.timezone","default"));
        reloadDefaults();
    }

    /**
     * Reads the working field, not the map. After setLanguageToPersist(v) and before restore or
     * update, this still returns the earlier value while getLanguageToPersist returns v.
     */
    public LanguageValue getLanguage() {
    	return(LanguageValue)language.getValue();
	}

    public LanguageValue getLanguageToPersist() {
        return (LanguageValue) get("general.language").getValue();
    }
    public void setLanguageToPersist(LanguageValue languageToPersist) {
        get("general.language").setValue(languageToPersist);
    }

	public DFSValue getDfs() {
		return(DFSValue)dfs.getValue();
	}
	public DFSValue getDfsToPersist() {
		return(DFSValue) get("general.dfs").getValue();
	}
	public void setDfsToPersist(DFSValue dfsToPersist) {
		get("general.dfs").setValue(dfsToPersist);
	}
    /**
     * Depends on the working dfs field, so a format set through setDfsToPersist shows here only
     * after restore or update copies it over.
     */
    public char getDecimalSeparator() {
        return getDfs().getDecimalSeparator();
    }
    public char getGroupingSeparator() { return getDfs().getGroupingSeparator(); }
    public PersistenceReadModeValue getPersistenceReadMode() {
        return (PersistenceReadModeValue) get("general.prm").getValue();
    }
    public void setPersistenceReadMode(PersistenceReadModeValue persistenceReadMode) {
        get("general.prm").setValue(persistenceReadMode);
    }
    public double getSupplyRate() {
        // The cast and unboxing expect a non-null Double under this key. The same holds for the
        // other double, integer and string getters.
        return (Double) get("general.supplyrate").getValue();
    }
    public void setSupleRate(double supplyRate) {
        get("general.supplyrate").setValue(supplyRate);
    }
    public double getAnnualOpHours() {
        return (Double)get("general.aoh").getValue();
    }
    public void setAnnualOpHours(double annualOpHours) {
        get("general.aoh").setValue(annualOpHours);
    }
    public double getAnnualBilling() { return (Double)get("general.annualbilling").getValue(); }
    public void setAnnualBilling(double value) {
        get("general.annualbilling").setValue(value);
    }
    public WorkdayTime getWorkdayTime() {
        return (WorkdayTime) get("general.workdaytime").getValue();
    }
    public void setWorkdayTime(WorkdayTime workdayTime) {
        get("general.workdaytime").setValue(workdayTime);
    }
    public double getDefaultMtbf() {
        return (Double) get("general.mtbf").getValue();
    }
    public void setDefaultMtbf(double defaultMtbf) {
        get("general.mtbf").setValue(defaultMtbf);
    }
    public double getDefaultMttr() {
        return (Double) get("general.mttr").getValue();
    }
    public void setDefaultMttr(double defaultMttr) {
        get("general.mttr").setValue(defaultMttr);
    }
    public double getDefaultMtti() {
        return (Double) get("general.mtti").getValue();
    }
    public void setDefaultMtti(double defaultMtti) {
        get("general.mtti").setValue(defaultMtti);
    }
    public double getDefaultOt() { return (Double) get("general.ot").getValue(); }
    public void setDefaultOt(double defaultOt) {
        get("general.ot").setValue(defaultOt);
    }
    public double getDefaultAnnualBilling() {
        return (Double) get("general.aoh").getValue();
    }
    public void setDefaultAnnualBilling(double annualBilling) {
        get("general.aoh").setValue(annualBilling);
    }
    public int getExcelCellWidth() {
        return (Integer) get("general.excel.cell.width").getValue();
    }
    public void setExcelCellWidth(int excelCellWidth) {
        get("general.excel.cell.width").setValue(excelCellWidth);
    }
    public int getExcelCellHeight() {
        return (Integer) get("general.excel.cell.height").getValue();
    }
    public void setExcelCellHeight(int excelCellHeight) {
        get("general.excel.cell.height").setValue(excelCellHeight);
    }
    public String getProductionUnit() {
        return (String) get("general.production.unit").getValue();
    }
    public void setProductionUnit(String unit) {
        get("general.production.unit").setValue(unit);
    }
    public String getSpriskLink() {
        return (String) get("general.sprisk.link").getValue();
    }
    public void setSpriskLink(String value) {
        get("general.sprisk.link").setValue(value);
    }

    public DecimalValue getDecimals() {
        return (DecimalValue) get("general.decimals").getValue();
    }
    public void setDecimals(DecimalValue value) { get("general.decimals").setValue(value); }

    public RoundingModeValue getRoundingMode() {
        return (RoundingModeValue) get("general.rounding.mode").getValue();
    }
    public void setRoundingMode(RoundingModeValue value) { get("general.rounding.mode").setValue(value); }

    /**
     * Returns the stored id as is, which may be the literal "default" that the constructor and
     * loadTimezone use.
     */
    public String getTimezoneId() {
        return (String) get("general.timezone").getValue();
    }
    public void setTimezone(String timezoneId) { get("general.timezone").setValue(timezoneId); }

    @Override
    public String getDescriptorName() { return "General"; }

    @Override
    public void restore(ODBElement e, ODBContext ctx) {
        // The base restore fills the map first; the two working fields are updated only
        // afterwards, so reversing the order would copy the values from before the restore.
        super.restore(e, ctx);
        language.update(get("general.language"));
        dfs.update(get("general.dfs"));
    }

    @Override
    public ConfigurationGeneral duplicate() {
        // duplicateHelper handles the map. The two working fields are then set to duplicates of
        // this instance's map properties rather than of its own fields. As a result, the copy's
        // getLanguage matches this instance's getLanguageToPersist even if the two differed here.
        ConfigurationGeneral duplicate = new ConfigurationGeneral();
        duplicateHelper(duplicate);
        duplicate.language = (RmesProperty) get("general.language").duplicate();
        duplicate.dfs = (RmesProperty) get("general.dfs").duplicate();
        return(duplicate);
    }

    @Override
    public void update(ConfigurationInterface section) {
        // Same order as restore: the base update must change the map before the working fields
        // copy from it.
        super.update(section);
        language.update(get("general.language"));
        dfs.update(get("general.dfs"));
    }

    @Override
    public String toString() {
        return toStringHelper("GENERAL");
    }

    /**
     * Fills the properties in a fixed order and writes only to the map; the language and dfs
     * working fields keep their values until restore or update runs. The language step catches
     * only JSONException and ParseException, so any other exception from its converter propagates
     * and no later key is loaded. The dfs and prm steps catch any Exception and keep the current
     * value, wrapped again with fresh converters.
     */
    public void loadFromJSON(JSONObject json) {
        RmesPropertyInterface lanVal = getProperties().get("general.language");
        LanguageValueConverter lvc = new LanguageValueConverter();
        try {
            put(new RmesProperty(lanVal.getName(), lvc.parse(json.getString(lanVal.getName())), new LanguageValueConverter(),new LanguageValueUiConverter()));
        }catch(JSONException|ParseException e){
            put(new RmesProperty(lanVal.getName(), lanVal.getValue(), new LanguageValueConverter(),new LanguageValueUiConverter()));
        }
        RmesPropertyInterface dfsVal = getProperties().get("general.dfs");
        DFSValueConverter dfsvc = new DFSValueConverter();
        try {
            put(new RmesProperty(dfsVal.getName(), dfsvc.parse(json.getString(dfsVal.getName())), new DFSValueConverter(),new DFSValueUiConverter()));
        }catch(Exception e){
            put(new RmesProperty(dfsVal.getName(), dfsVal.getValue(),new DFSValueConverter(),new DFSValueUiConverter()));
        }
        RmesPropertyInterface prmVal = getProperties().get("general.prm");
        try {
            PersistenceReadModeValueConverter prmvc = new PersistenceReadModeValueConverter();
            put(new RmesProperty(prmVal.getName(), prmvc.parse(json.getString(prmVal.getName())), new PersistenceReadModeValueConverter()));
        }catch(Exception e){
            put(new RmesProperty(prmVal.getName(), prmVal.getValue(), new PersistenceReadModeValueConverter()));
        }
        // Double, integer and string keys go through the inherited helpers, each named by its key.
        loadFromJSONDouble(json,"general.supplyrate");
        loadFromJSONDouble(json,"general.aoh");
        loadWorkdayTime(json);
        loadFromJSONDouble(json,"general.mtbf");
        loadFromJSONDouble(json,"general.mttr");
        loadFromJSONDouble(json,"general.mtti");
        loadFromJSONDouble(json,"general.ot");
        loadFromJSONDouble(json,"general.annualbilling");
        loadFromJSONInteger(json,"general.excel.cell.width");
        loadFromJSONInteger(json,"general.excel.cell.height");
        loadFromJSONString(json,"general.production.unit");
        loadFromJSONString(json,"general.sprisk.link");
        loadDecimalValue(json);
        loadRoundingModeValue(json);
        loadTimezone(json);
    }

    /**
     * Expects a nested object such as {"hour":8,"min":0,"sec":0}. An invalid combination or a
     * missing key falls back to WTI_VAL.
     */
    private void loadWorkdayTime(JSONObject jsonGlobal) {
        try {
            // The nested object must hold integer "hour", "min" and "sec". WorkdayTime's
            // constructor decides which combinations are invalid. Exceptions other than the two
            // caught types propagate out of loadFromJSON.
            JSONObject json = jsonGlobal.getJSONObject("general.workdaytime");
            int min = json.getInt("min");
            int sec = json.getInt("sec");
            int hour = json.getInt("hour");
            WorkdayTime wt = new WorkdayTime(hour, min, sec);
            put(new RmesProperty("general.workdaytime", wt, new WorkdayTimeConverter()));
        }catch(WorkdayTimeException | JSONException ex){
            put(new RmesProperty("general.workdaytime", WTI_VAL, new WorkdayTimeConverter()));
        }
    }

    /**
     * An empty name or an unknown one keeps DECIMALS_VAL; optString gives an empty name when the
     * key is absent.
     */
    private void loadDecimalValue(JSONObject jsonGlobal){
        // Starts from the default, not the current value, so JSON without this key resets the
        // decimals instead of keeping them.
        DecimalValue val = ConfigurationGeneral.DECIMALS_VAL;
        String name = jsonGlobal.optString("general.decimals");
        if(name!=null && !name.isEmpty()){
            val = DecimalValue.getByName(name);
            val = val==null?ConfigurationGeneral.DECIMALS_VAL:val;
        }
        setDecimals(val);
    }

    /**
     * Same rule as for decimals: an empty, unknown or missing name gives ROUNDING_MODE_VAL.
     */
    private void loadRoundingModeValue(JSONObject jsonGlobal){
        // As with decimals, the current rounding mode is never kept: setRoundingMode always runs,
        // with either the named value or the default.
        RoundingModeValue val = ConfigurationGeneral.ROUNDING_MODE_VAL;
        String name = jsonGlobal.optString("general.rounding.mode");
        if(name!=null && !name.isEmpty()){
            val = RoundingModeValue.getByName(name);
            val = val==null?ConfigurationGeneral.ROUNDING_MODE_VAL:val;
        }
        setRoundingMode(val);
    }

    /**
     * The current timezone is never kept. A missing key leaves "default". A present id is stored
     * unchanged only if TimeZoneUtils.isValid accepts it; otherwise it becomes "default" as well.
     */
    private void loadTimezone(JSONObject json){
        String tz = "default";
        if(json.has("general.timezone")) {
            tz = json.getString("general.timezone");
            tz = TimeZoneUtils.isValid(tz) ? tz : "default";
        }
        setTimezone(tz);
    }

}
