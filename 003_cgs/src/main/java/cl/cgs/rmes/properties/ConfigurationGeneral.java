/*
 * Holds the general settings section as named properties: language, number-format separators,
 * persistence read mode, rates and hour totals, reliability defaults, workday time, spreadsheet
 * cell size, production unit, a link, decimals and rounding mode. Each property is registered with
 * a default in the constructor and read or written by key through the inherited get and put.
 * Language and DFS exist twice: as entries in the property map, which loadFromJSON rewrites and
 * the ToPersist accessors use, and as two private active copies read by getLanguage, getDfs and
 * the separator getters. The active copies follow the map only when restore or update runs, so a
 * change made through setLanguageToPersist, setDfsToPersist or loadFromJSON does not show in those
 * getters until then.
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
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encapsulates General Configuration Settings.
 * 
 */
public final class ConfigurationGeneral extends ConfigurationAbstract implements ConfigurationConstants {
	/**
	 * Active language, seeded with LAN_VAL and kept separate from the map entry of the same name.
	 * Only restore and update copy the map entry into it, and duplicate replaces it on the new
	 * instance.
	 */
	private RmesProperty language = new RmesProperty("general.language", LAN_VAL, new LanguageValueConverter(), new LanguageValueUiConverter());
	/**
	 * Active DFS value, kept apart from the general.dfs map entry in the same way as language.
	 * getDecimalSeparator and getGroupingSeparator read through this copy.
	 */
	private RmesProperty dfs = new RmesProperty("general.dfs", DFS_VAL, new DFSValueConverter(), new DFSValueUiConverter());
	
	/**
	 * Registers each property under its key with its default and converters. All later access goes
	 * by these key strings, so a key renamed here must also be renamed in the matching getter,
	 * setter and loadFromJSON call.
	 */
	public ConfigurationGeneral() {
		put(new RmesProperty("general.language", LAN_VAL, new LanguageValueConverter(), new LanguageValueUiConverter()));
		put(new RmesProperty("general.dfs", DFS_VAL, new DFSValueConverter(), new DFSValueUiConverter()));
		put(new RmesProperty("general.prm", PRM_VAL, new PersistenceReadModeValueConverter()));
		put(new RmesDoubleProperty("general.supplyrate", 0.19));
		// 365 days times 24 hours gives a default of 8760 annual operating hours.
		put(new RmesDoubleProperty("general.aoh", (365d * 24)));
		put(new RmesProperty("general.workdaytime", WTI_VAL, new WorkdayTimeConverter()));
		put(new RmesDoubleProperty("general.mtbf", 50000d));
		put(new RmesDoubleProperty("general.mttr", 1d));
		put(new RmesDoubleProperty("general.mtti", 1d));
		put(new RmesDoubleProperty("general.ot", 1d));
		// Uses the same 365 times 24 default of 8760 as the annual operating hours.
		put(new RmesDoubleProperty("general.annualbilling", (365d * 24)));
		put(new RmesIntegerProperty("general.excel.cell.width", 80));
		put(new RmesIntegerProperty("general.excel.cell.height", 17));
		put(new RmesStringProperty("general.production.unit", "u"));
		put(new RmesStringProperty("general.sprisk.link", "http://203.0.113.10/sprisk"));
		put(new RmesProperty("general.decimals", DECIMALS_VAL, new DecimalValueConverter(), new DecimalValueUiConverter()));
		put(new RmesProperty("general.rounding.mode", ROUNDING_MODE_VAL, new RoundingModeValueConverter(), new RoundingModeValueUiConverter()));
		
		reloadDefaults();
	}
	
	/**
	 * Reads the private active copy, not the map entry, so the result can lag behind
	 * setLanguageToPersist until restore or update runs.
	 */
	public LanguageValue getLanguage() {
		return (LanguageValue) language.getValue();
	}
	
	/**
	 * Reads the map entry, which can differ from getLanguage until the active copy is refreshed.
	 */
	public LanguageValue getLanguageToPersist() {
		return (LanguageValue) get("general.language").getValue();
	}
	
	/**
	 * Setter method to define default language value to persist.
	 * 
	 * @param languageToPersist
	 */
	public void setLanguageToPersist(LanguageValue languageToPersist) {
		get("general.language").setValue(languageToPersist);
	}
	
	/**
	 * Reads the private active DFS copy, which is refreshed only by restore and update.
	 */
	public DFSValue getDfs() {
		return (DFSValue) dfs.getValue();
	}
	
	/**
	 * Reads the map entry that setDfsToPersist and loadFromJSON change.
	 */
	public DFSValue getDfsToPersist() {
		return (DFSValue) get("general.dfs").getValue();
	}
	
	/**
	 * Setter method to define default DFS value to persist.
	 * 
	 * @param dfsToPersist
	 */
	public void setDfsToPersist(DFSValue dfsToPersist) {
		get("general.dfs").setValue(dfsToPersist);
	}
	
	/**
	 * Goes through getDfs, so the separator reflects the active DFS copy and not a pending change
	 * to the map entry.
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
	
	public void setPersistenceReadMode(PersistenceReadModeValue persistenceReadMode) {
		get("general.prm").setValue(persistenceReadMode);
	}
	
	
	/**
	 * The cast unboxes the stored Object as a Double, so a stored value that is not a Double
	 * throws ClassCastException and a null one throws NullPointerException. The other double
	 * getters behave the same way.
	 */
	public double getSupplyRate() {
		return (double) get("general.supplyrate").getValue();
	}

	public void setSupleRate(double supplyRate) {
		get("general.supplyrate").setValue(supplyRate);
	}

	public double getAnnualOpHours() {
		return (double) get("general.aoh").getValue();
	}

    public void setAnnualOpHours(double annualOpHours) {
        get("general.aoh").setValue(annualOpHours);
    }

    public double getAnnualBilling() {
        return (double) get("general.annualbilling").getValue();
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
		return (double) get("general.mtbf").getValue();
	}
	
	public void setDefaultMtbf(double defaultMtbf) {
		get("general.mtbf").setValue(defaultMtbf);
	}
	
	public double getDefaultMttr() {
		return (double) get("general.mttr").getValue();
	}
	
	public void setDefaultMttr(double defaultMttr) {
		get("general.mttr").setValue(defaultMttr);
	}
	
	public double getDefaultMtti() {
		return (double) get("general.mtti").getValue();
	}
	
	public void setDefaultMtti(double defaultMtti) {
		get("general.mtti").setValue(defaultMtti);
	}
	
	public double getDefaultOt() {
		return (double) get("general.ot").getValue();
	}

	public void setDefaultOt(double defaultOt) {
		get("general.ot").setValue(defaultOt);
	}

	public double getDefaultAnnualBilling() {
		return (double) get("general.aoh").getValue();
	}

	public void setDefaultAnnualBilling(double annualBilling) {
		get("general.aoh").setValue(annualBilling);
	}

    /**
     * The int cast unboxes an Integer in the same way, so the stored value must be an Integer.
     */
    public int getExcelCellWidth() {
        return (int) get("general.excel.cell.width").getValue();
    }

    public void setExcelCellWidth(int excelCellWidth) {
        get("general.excel.cell.width").setValue(excelCellWidth);
    }

	public int getExcelCellHeight() {
		return (int) get("general.excel.cell.height").getValue();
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

	public void setDecimals(DecimalValue value) {
		get("general.decimals").setValue(value);
	}

	public RoundingModeValue getRoundingMode() {
		return (RoundingModeValue) get("general.rounding.mode").getValue();
	}

	public void setRoundingMode(RoundingModeValue value) {
		get("general.rounding.mode").setValue(value);
	}

	@Override
	public String getDescriptorName() {
		return "General";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) {
		// The inherited restore runs first so that the map entries are current before the active
		// copies are taken from them.
		super.restore(e, ctx);
		// Without these two calls, getLanguage and getDfs would keep returning their values from
		// before the restore.
		language.update(get("general.language"));
		dfs.update(get("general.dfs"));
	}

	@Override
	public ConfigurationGeneral duplicate() {
		// The new instance starts from its own constructor defaults before duplicateHelper carries
		// this section's entries over.
		ConfigurationGeneral duplicate = new ConfigurationGeneral();
		duplicateHelper(duplicate);
		// The copy's active language and DFS are duplicated from this instance's map entries, not
		// from its active copies. The duplicate therefore starts with active values equal to the
		// map values.
		duplicate.language = (RmesProperty) get("general.language").duplicate();
		duplicate.dfs = (RmesProperty) get("general.dfs").duplicate();
		return duplicate;
	}

	@Override
	public void update(ConfigurationInterface section) {
		// Same refresh as in restore: the inherited update runs first, then the active copies are
		// pulled from the map entries.
		super.update(section);
		language.update(get("general.language"));
		dfs.update(get("general.dfs"));
	}

	@Override
	public String toString() {
		return toStringHelper("GENERAL");
	}

	public void loadFromJSON(JSONObject json) {
		// JSON keys are the property names themselves. The current entry is read before put
		// replaces it, because it supplies both the name and the fallback value.
		RmesPropertyInterface lanVal = (RmesPropertyInterface) getProperties().get("general.language");
		LanguageValueConverter lvc = new LanguageValueConverter();
		try {
			// getString throws JSONException for a missing key, and the converter's parse can
			// throw ParseException on text it rejects. Either exception leads to the catch, which
			// puts the old value back under the same name with fresh converters.
			put(new RmesProperty(lanVal.getName(), lvc.parse(json.getString(lanVal.getName())), new LanguageValueConverter(), new LanguageValueUiConverter()));
		} catch (JSONException | ParseException e) {
			put(new RmesProperty(lanVal.getName(), lanVal.getValue(), new LanguageValueConverter(), new LanguageValueUiConverter()));
		}


		RmesPropertyInterface dfsVal = (RmesPropertyInterface) getProperties().get("general.dfs");
		DFSValueConverter dfsvc = new DFSValueConverter();
		try {
			// Unlike the language branch, this catch takes any exception, so any failure while
			// reading or parsing keeps the current DFS value.
			put(new RmesProperty(dfsVal.getName(), dfsvc.parse(json.getString(dfsVal.getName())), new DFSValueConverter(), new DFSValueUiConverter()));
		} catch (Exception e) {
			put(new RmesProperty(dfsVal.getName(), dfsVal.getValue(), new DFSValueConverter(), new DFSValueUiConverter()));
		}

		// The read mode follows the same pattern as DFS and keeps its current value on any
		// exception.
		RmesPropertyInterface prmVal = (RmesPropertyInterface) getProperties().get("general.prm");
		try {
			PersistenceReadModeValueConverter prmvc = new PersistenceReadModeValueConverter();
			put(new RmesProperty(prmVal.getName(), prmvc.parse(json.getString(prmVal.getName())), new PersistenceReadModeValueConverter()));

		} catch (Exception e) {
			put(new RmesProperty(prmVal.getName(), prmVal.getValue(), new PersistenceReadModeValueConverter()));
		}

		// The remaining scalar keys are handled by inherited helpers, one per value type, each
		// called with the property name as the JSON key.
		loadFromJSONDouble(json, "general.supplyrate");
		loadFromJSONDouble(json, "general.aoh");
		loadWorkdayTime(json);
		loadFromJSONDouble(json, "general.mtbf");
		loadFromJSONDouble(json, "general.mttr");
		loadFromJSONDouble(json, "general.mtti");
		loadFromJSONDouble(json, "general.ot");
		loadFromJSONDouble(json, "general.annualbilling");
		loadFromJSONInteger(json, "general.excel.cell.width");
		loadFromJSONInteger(json, "general.excel.cell.height");
		loadFromJSONString(json, "general.production.unit");
		loadFromJSONString(json, "general.sprisk.link");


		loadDecimalValue(json);
		loadRoundingModeValue(json);
	}

	/**
	 * Expects a nested object holding "hour", "min" and "sec". A missing key or a
	 * WorkdayTimeException falls back to WTI_VAL.
	 */
	private void loadWorkdayTime(JSONObject jsonGlobal) {
		try {
			// The value must be a nested object. If the key is absent or holds something other
			// than an object, getJSONObject throws JSONException and the fallback runs.
			JSONObject json = jsonGlobal.getJSONObject("general.workdaytime");
			int min = json.getInt("min");
			int sec = json.getInt("sec");
			int hour = json.getInt("hour");
			// The fields are read in the order min, sec, hour but are passed to the constructor as
			// hour, min, sec.
			WorkdayTime wt = new WorkdayTime(hour, min, sec);
			put(new RmesProperty("general.workdaytime", wt, new WorkdayTimeConverter()));
		} catch (WorkdayTimeException | JSONException ex) {
			put(new RmesProperty("general.workdaytime", WTI_VAL, new WorkdayTimeConverter()));
		}
	}

	/**
	 * Always writes a value, even when the key is absent. For example, JSON without
	 * general.decimals sets DECIMALS_VAL and discards any earlier setting.
	 */
	private void loadDecimalValue(JSONObject jsonGlobal) {
		DecimalValue val = DECIMALS_VAL;
		// JSONObject.optString returns an empty string when the key is absent.
		String name = jsonGlobal.optString("general.decimals");
		if (name != null && !name.isEmpty()) {
			 val = DecimalValue.getByName(name);
			// A name for which getByName yields null also falls back to DECIMALS_VAL.
			val = val == null ? DECIMALS_VAL : val;
		}
		setDecimals(val);
	}

	/**
	 * Follows the same steps as loadDecimalValue, falling back to ROUNDING_MODE_VAL when the key
	 * is absent or empty or getByName yields null.
	 */
	private void loadRoundingModeValue(JSONObject jsonGlobal) {
		RoundingModeValue val = ROUNDING_MODE_VAL;
		String name = jsonGlobal.optString("general.rounding.mode");
		if (name != null && !name.isEmpty()) {
			val= RoundingModeValue.getByName(name);
			val = val == null ? ROUNDING_MODE_VAL : val;
		}
		setRoundingMode(val);
	}
}
