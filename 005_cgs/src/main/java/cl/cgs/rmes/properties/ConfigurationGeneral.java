/*
 * Holds the general section of the application configuration as named properties in the inherited
 * map. Each property is registered with a default in the constructor and is read or written
 * through typed accessors that cast the stored value. Language and decimal-format settings are
 * kept twice: once in the map, which the accessors ending in ToPersist use, and once in two
 * separate fields that the plain getters read. restore and update refresh those two fields from
 * the map entries. loadFromJSON rebuilds the entries from a JSON object and keeps each previous
 * value when a key is missing or fails to parse.
 */
package cl.cgs.rmes.properties;

import cl.cgs.engine.org.json.JSONException;
import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.properties.commons.RmesDoubleProperty;
import cl.cgs.rmes.properties.commons.RmesIntegerProperty;
import cl.cgs.rmes.properties.commons.RmesProperty;
import cl.cgs.rmes.properties.commons.RmesPropertyInterface;
import cl.cgs.rmes.properties.commons.RmesStringProperty;
import cl.cgs.rmes.properties.values.DFSValue;
import cl.cgs.rmes.properties.values.DFSValueConverter;
import cl.cgs.rmes.properties.values.DFSValueUiConverter;
import cl.cgs.rmes.properties.values.LanguageValue;
import cl.cgs.rmes.properties.values.LanguageValueConverter;
import cl.cgs.rmes.properties.values.LanguageValueUiConverter;
import cl.cgs.rmes.properties.values.PersistenceReadModeValue;
import cl.cgs.rmes.properties.values.PersistenceReadModeValueConverter;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.properties.values.WorkdayTimeConverter;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;

import java.text.ParseException;

public final class ConfigurationGeneral extends
        ConfigurationAbstract implements ConfigurationConstants {

    /**
     * Holds the application configured language.
     */
    private RmesProperty language = new RmesProperty("general.language",
            LAN_VAL, new LanguageValueConverter(), new LanguageValueUiConverter());
    /**
     * A separate property object from the map entry of the same key. getDfs and the separator
     * getters read this one, and it follows the map entry only when restore or update runs, so
     * setDfsToPersist alone does not change what getDfs returns.
     */
    private RmesProperty dfs = new RmesProperty("general.dfs", DFS_VAL,
            new DFSValueConverter(), new DFSValueUiConverter());

    /**
     * Registers every general key with its default value and converters. The property type chosen
     * here fixes the cast each getter uses: for example, general.excel.cell.width is an integer
     * property, so getExcelCellWidth casts to Integer, and changing a type here breaks that cast
     * at runtime. reloadDefaults runs only after all entries are in the map.
     */
    public ConfigurationGeneral() {
        put(new RmesProperty("general.language", LAN_VAL,
                new LanguageValueConverter(), new LanguageValueUiConverter()));
        put(new RmesProperty("general.dfs", DFS_VAL,
                new DFSValueConverter(), new DFSValueUiConverter()));
        put(new RmesProperty("general.prm", PRM_VAL, new PersistenceReadModeValueConverter()));
        put(new RmesDoubleProperty("general.supplyrate", 0.19));
        put(new RmesDoubleProperty("general.aoh", 8760d));
        put(new RmesProperty("general.workdaytime", WTI_VAL, new WorkdayTimeConverter()));
        put(new RmesDoubleProperty("general.mtbf", 50_000d));
        put(new RmesDoubleProperty("general.mttr", 1d));
        put(new RmesDoubleProperty("general.mtti", 1d));
        put(new RmesDoubleProperty("general.ot", 1d));
        put(new RmesDoubleProperty("general.annualbilling", 8760d));
        put(new RmesIntegerProperty("general.excel.cell.width", 80));
        put(new RmesIntegerProperty("general.excel.cell.height", 17));
        put(new RmesStringProperty("general.production.unit", "u"));
        put(new RmesStringProperty("general.sprisk.link", "http://203.0.113.10/sprisk"));
        reloadDefaults();
    }

    /**
     * Reads the language field rather than the map entry, so after setLanguageToPersist it keeps
     * returning the earlier value until restore or update passes the entry to the field.
     */
    public LanguageValue getLanguage() {
        return (LanguageValue) language.getValue();
    }

    /**
     * Reads the map entry, which setLanguageToPersist, restore and loadFromJSON change.
     */
    public LanguageValue getLanguageToPersist() {
        return (LanguageValue) get("general.language").getValue();
    }

    public void setLanguageToPersist(LanguageValue languageToPersist) {
        get("general.language").setValue(languageToPersist);
    }

    public DFSValue getDfs() {
        return (DFSValue) dfs.getValue();
    }

    public DFSValue getDfsToPersist() {
        return (DFSValue) get("general.dfs").getValue();
    }

    public void setDfsToPersist(DFSValue dfsToPersist) {
        get("general.dfs").setValue(dfsToPersist);
    }

    /**
     * Both separators come from the field-backed getDfs, not from the map entry.
     */
    public char getDecimalSeparator() {
        return getDfs().getDecimalSeparator();
    }

    public char getGroupingSeparator() {
        return getDfs().getGroupingSeparator();
    }

    public PersistenceReadModeValue getPersistenceReadMode() {
        return (PersistenceReadModeValue) get("general.prm").getValue();
    }

    public void setPersistenceReadMode(
            PersistenceReadModeValue persistenceReadMode) {
        get("general.prm").setValue(persistenceReadMode);
    }

    /**
     * The cast and unboxing assume the entry still holds a Double; it holds 0.19 until it is
     * changed.
     */
    public double getSupplyRate() {
        return (Double) get("general.supplyrate").getValue();
    }

    public void setSupleRate(double supplyRate) {
        get("general.supplyrate").setValue(supplyRate);
    }

    public double getAnnualOpHours() {
        return (Double) get("general.aoh").getValue();
    }

    public void setAnnualOpHours(double annualOpHours) {
        get("general.aoh").setValue(annualOpHours);
    }

    public double getAnnualBilling() {
        return (Double) get("general.annualbilling").getValue();
    }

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

    public double getDefaultOt() {
        return (Double) get("general.ot").getValue();
    }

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
        return ((String) get("general.production.unit").getValue());
    }

    public void setProductionUnit(String unit) {
        get("general.production.unit").setValue(unit);
    }

    public String getSpriskLink() {
        return ((String) get("general.sprisk.link").getValue());
    }

    public void setSpriskLink(String value) {
        get("general.sprisk.link").setValue(value);
    }

    @Override
    public String getDescriptorName() {
        return "General";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) {
        // The superclass restores the map entries first, and only then are the two fields
        // refreshed, so that getLanguage and getDfs match what was restored.
        super.restore(e, ctx);
        language.update(get("general.language"));
        dfs.update(get("general.dfs"));
    }

    @Override
    public ConfigurationGeneral duplicate() {
        // A fresh instance starts with every default, and duplicateHelper then brings over the map
        // state. The two fields are replaced with duplicates of this instance's map entries, so
        // the copy's getLanguage and getDfs reflect this instance's values to persist rather than
        // its current fields.
        ConfigurationGeneral duplicate = new ConfigurationGeneral();
        duplicateHelper(duplicate);
        duplicate.language = (RmesProperty) get("general.language").duplicate();
        duplicate.dfs = (RmesProperty) get("general.dfs").duplicate();
        return duplicate;
    }

    @Override
    public void update(ConfigurationInterface section) {
        // Same ordering as restore: the map is updated first, then the two fields are refreshed
        // from it.
        super.update(section);
        this.language.update(get("general.language"));
        this.dfs.update(get("general.dfs"));
    }

    @Override
    public String toString() {
        return toStringHelper("GENERAL");
    }

    /**
     * Each specially typed entry is replaced with a new property built from the parsed JSON text.
     * A missing key or a parse failure puts back the previous value with fresh converters, so one
     * bad key does not stop the others. Plain numeric and string keys go through the inherited
     * loadFromJSON helpers. The language and dfs fields are not touched here, so getLanguage and
     * getDfs only pick up the loaded values after restore or update.
     */
    public void loadFromJSON(JSONObject json) {

        // The current entry is read before it is replaced, so its name and value serve as the
        // fallback.
        RmesPropertyInterface lanVal = (RmesPropertyInterface) getProperties().get("general.language");
        LanguageValueConverter lvc = new LanguageValueConverter();

        try {
            put(new RmesProperty(lanVal.getName(),
                    lvc.parse(json.getString(lanVal.getName())), new
                    LanguageValueConverter(), new LanguageValueUiConverter()));
        } catch (JSONException | ParseException e) {
            // For language only JSONException and ParseException are caught, so any other
            // exception from parse propagates, while the later blocks catch every Exception.
            put(new RmesProperty(lanVal.getName(), lanVal.getValue(), new
                    LanguageValueConverter(), new LanguageValueUiConverter()));

        }

        RmesPropertyInterface dfsVal = (RmesPropertyInterface) getProperties().get("general.dfs");
        DFSValueConverter dfsvc = new DFSValueConverter();

        try {
            put(new RmesProperty(dfsVal.getName(), dfsvc.parse(
                            json.getString(dfsVal.getName())), new
                            DFSValueConverter(), new DFSValueUiConverter()));

        } catch (Exception e) {
            put(new RmesProperty(dfsVal.getName(), dfsVal.getValue(), new
                            DFSValueConverter(), new DFSValueUiConverter()));
        }
        RmesPropertyInterface prmVal = (RmesPropertyInterface) getProperties().get("general.prm");
        try {
            PersistenceReadModeValueConverter prmvc = new PersistenceReadModeValueConverter();

            put(new RmesProperty(prmVal.getName(), prmvc.parse(
                            json.getString(prmVal.getName())), new
                            PersistenceReadModeValueConverter()));
        } catch (Exception e) {

            put(new RmesProperty(prmVal.getName(), prmVal.getValue(), new
                            PersistenceReadModeValueConverter()));
        }
        loadFromJSONDouble(json, "general.supplyrate");
        loadFromJSONDouble(json, "general.aoh");
        RmesPropertyInterface wtiVal = (RmesPropertyInterface) getProperties().get("general.workdaytime");
        WorkdayTimeConverter wdtc = new WorkdayTimeConverter();
        try {
            // Workday time is stored in JSON as an object with hour, min and sec fields rather
            // than a string, so it is turned into text the converter can parse.
            String time = JSONTimeMapToString(json.getJSONObject(wtiVal.getName()));
            put(new RmesProperty(wtiVal.getName(), wdtc.parse(time),
                            new WorkdayTimeConverter()));
        } catch (Exception e) {
            put(new RmesProperty(wtiVal.getName(), wtiVal.getValue(),
                            new WorkdayTimeConverter()));
        }
        loadFromJSONDouble(json, "general.mtbf");
        loadFromJSONDouble(json, "general.mttr");
        loadFromJSONDouble(json, "general.mtti");
        loadFromJSONDouble(json, "general.ot");
        loadFromJSONDouble(json, "general.annualbilling");
        loadFromJSONInteger(json, "general.excel.cell.width");
        loadFromJSONInteger(json, "general.excel.cell.height");
        loadFromJSONString(json, "general.production.unit");
        loadFromJSONString(json, "general.sprisk.link");
    }

    /**
     * Joins the fields as hour:min:sec without zero padding; for example, {hour: 8, min: 5, sec:
     * 0} gives 8:5:0. A missing or non-integer field throws, and the caller's catch then keeps the
     * previous workday time.
     */
    private String JSONTimeMapToString(JSONObject jotime) {
        String min = Integer.toString(jotime.getInt("min"));
        String sec = Integer.toString(jotime.getInt("sec"));
        String hour = Integer.toString(jotime.getInt("hour"));

        return hour + ":" + min + ":" + sec;
    }

}
