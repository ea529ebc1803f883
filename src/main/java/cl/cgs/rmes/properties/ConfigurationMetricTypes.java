/*
 * Holds named lists of type codes used as metric time bases, one TypeList property per key, each
 * stored with a TypeListConverter. The constructor registers ten keys with constant defaults and
 * then calls reloadDefaults, and the accessors fetch lists by key string. setCoreTimes rebuilds
 * the eight core lists as a chain in which each list is constructed from the previous one, and
 * then derives both optional lists from the last. loadFromJSON reloads each key on its own and
 * keeps the current list for any key that cannot be read.
 */
package cl.cgs.rmes.properties;

import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.commons.RmesProperty;
import cl.cgs.rmes.properties.commons.RmesPropertyInterface;
import cl.cgs.rmes.properties.values.TypeList;
import cl.cgs.rmes.properties.values.TypeListConverter;
import cl.cgs.rmes.utilities.RMESUtilJson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Clase para la configuracion de parametros asociados al calculo de algunas metricas de RMES
 * 
 */
public final class ConfigurationMetricTypes extends
		ConfigurationAbstract implements ConfigurationConstants {

	private static final transient PluginLogger LOG = PluginServices.getLogger(ConfigurationMetricTypes.class);

	public ConfigurationMetricTypes() {
		super();

		put(new RmesProperty("metric.types.effcalendar", TYPES_TCALEF_VAL, new TypeListConverter()));
		put(new RmesProperty("metric.types.possible",TYPES_TPOS_VAL,new TypeListConverter()));
		put(new RmesProperty("metric.types.avail.fisica",TYPES_TDISPF_VAL,new TypeListConverter()));
		put(new RmesProperty("metric.types.avail.mecanica",TYPES_TDISPM_VAL,new TypeListConverter()));
		put(new RmesProperty("metric.types.avail",TYPES_TDISP_VAL,new TypeListConverter()));
		put(new RmesProperty("metric.types.opetime",TYPES_TOPE_VAL,new TypeListConverter()));
		put(new RmesProperty("metric.types.usage",TYPES_TUSO_VAL,new TypeListConverter()));
		put(new RmesProperty("metric.types.performance",TYPES_TEP_VAL,new TypeListConverter()));
		put(new RmesProperty("metric.types.optionals.all", TYPES_OPTIONALALL_VAL, new TypeListConverter()));
		put(new RmesProperty("metric.types.optionals.meantimes",TYPES_OPTIONALMT_VAL,new TypeListConverter()));


		reloadDefaults();
	}

	public TypeList getOptionalAll() {
		return this.get("metric.types.optionals.all").getValue(TypeList.class);
	}

	public void setOptionalAll(TypeList optionalAll) {
		this.get("metric.types.optionals.all").setValue(optionalAll);
	}

	/**
	 * propertyName must be a registered key. getTypes returns the stored TypeList itself, while
	 * getTypesValues copies its values into a new HashSet, so changing that set does not touch the
	 * property.
	 */
	public TypeList getTypes(String propertyName) {
		return this.get(propertyName).getValue(TypeList.class);
	}
	public Set<String> getTypesValues(String propertyName) {
		return new HashSet<>(this.get(propertyName).getValue(TypeList.class).getValues());
	}

	public void setTypes(String name, TypeList propertyName) {
		this.get(name).setValue(propertyName);
	}

	public TypeList getOptionalMt() {
		return this.get("metric.types.optionals.meantimes").getValue(TypeList.class);
	}

	public void setOptionalMt(TypeList optionalMt) {
		this.get("metric.types.optionals.meantimes").setValue(optionalMt);
	}
	/**
	 * 
	 * Obtiene los todos tipos de base de tiempo seleccionados, incluyendo los core.
	 * 
	 * @return Lista de todos los tipos.
	 **/
	public List<String> getAll() {
		// The four core codes always come first, in this fixed order, followed by the optional
		// codes in the set's iteration order. Nothing removes duplicates, so a code that is both
		// core and optional appears twice; for example, optionals {X} give [MC, MP, DONP, DO, X].
		Set<String> optionalAll = this.get("metric.types.optionals.all")
				.getValue(TypeList.class).getValues();
		
		List<String> all = new ArrayList<String>();
		
		all.add("MC");
		all.add("MP");
		all.add("DONP");
		all.add("DO");
		
		for(String optionalType : optionalAll) {
		    all.add(optionalType);
		}
			
		return all;
	}

	@Override
	public String getDescriptorName() {
		return "ConfigurationMetricTypes";
	}

	@Override
	public ConfigurationInterface duplicate() {
		// duplica
		ConfigurationMetricTypes duplicate = new ConfigurationMetricTypes();
		super.duplicateHelper(duplicate);
		return duplicate;
	}

	@Override
	public String toString() {
		return toStringHelper("METRIC TYPES");
	}
	
	public Set<String> getEffectiveCalendarTypes() {
		return getTypes("metric.types.effcalendar").getValues();
	}
	
	public Set<String> getPossibleTypes() {
		return getTypes("metric.types.possible").getValues();
	}
	
	public Set<String> getAvailTypes() {
		return getTypes("metric.types.avail").getValues();
	}

	public Set<String> getUsageTypes() {
		return getTypes("metric.types.usage").getValues();
	}

	/**
	 * Arguments are read by position, so at least eight are needed; fewer throw
	 * ArrayIndexOutOfBoundsException, and any extras are ignored. Argument 2 fills the mechanical
	 * availability list and argument 3 the physical one, the reverse of the constructor's
	 * registration order.
	 */
	public void setCoreTimes(String... types) {
		String eff = types[0];
		String pos = types[1];
		String availMeca = types[2];
		String availFis = types[3];
		String avail = types[4];
		String ope = types[5];
		String usage = types[6];
		String perf = types[7];

		// Each TypeList is constructed from the one before it plus its own argument, so reordering
		// these lines changes which list each one is built from.
		TypeList tlEff = new TypeList(eff);
		TypeList tlPos = new TypeList(tlEff, pos);
		TypeList tlAvailm = new TypeList(tlPos, availMeca);
		TypeList tlAvailf = new TypeList(tlAvailm, availFis);
		TypeList tlAvail = new TypeList(tlAvailf, avail);
		TypeList tlOpe = new TypeList(tlAvail, ope);
		TypeList tlUsage = new TypeList(tlOpe, usage);
		TypeList tlPerf = new TypeList(tlUsage, perf);

		setTypes("metric.types.effcalendar", tlEff);
		setTypes("metric.types.possible", tlPos);
		setTypes("metric.types.avail.mecanica", tlAvailm);
		setTypes("metric.types.avail.fisica", tlAvailf);
		setTypes("metric.types.avail", tlAvail);
		setTypes("metric.types.opetime", tlOpe);
		setTypes("metric.types.usage", tlUsage);
		setTypes("metric.types.performance",tlPerf);

		// Each optional property gets its own HashSet copy of the derived values, so a later
		// change to one set does not show in the other.
		TypeList tlAll = new TypeList(tlPerf, true);
		
		setTypes("metric.types.optionals.all", new TypeList(new HashSet<>(tlAll.getValues())));
		setTypes("metric.types.optionals.meantimes", new TypeList(new HashSet<>(tlAll.getValues())));
	}

	/**
	 * Builds a default configuration and runs setCoreTimes with sample arguments; the result is
	 * neither printed nor kept.
	 */
	public static void main(String[] args) {
		ConfigurationMetricTypes cmt = new ConfigurationMetricTypes();
		
		cmt.setCoreTimes("", "", "A;B", "C;D", "", "", "", "");
	}
	
	/**
	 * Each key goes through the private overload, so a failure on one key does not stop the rest
	 * from loading.
	 */
	public void loadFromJSON(JSONObject json) {
		
		loadFromJSON(json, "metric.types.optionals.all");
		loadFromJSON(json, "metric.types.effcalendar");
		loadFromJSON(json, "metric.types.possible");
		loadFromJSON(json, "metric.types.avail.mecanica");
		loadFromJSON(json, "metric.types.avail.fisica");
		loadFromJSON(json, "metric.types.avail");
		loadFromJSON(json, "metric.types.opetime");
		loadFromJSON(json, "metric.types.usage");
		loadFromJSON(json, "metric.types.performance");
		loadFromJSON(json, "metric.types.optionals.meantimes");
	}
	
	
	/**
	 * The current property supplies the name and the fallback value. Any exception while reading
	 * the list through RMESUtilJson keeps the current list and logs the key at warn level.
	 */
	private void loadFromJSON(JSONObject json, String typeName) {

		RmesPropertyInterface rmesPropertieType = getProperties().get(typeName);
		
		RMESUtilJson utilJson = new RMESUtilJson();
					
		try {
			TypeList typeList = utilJson.getTypeList(json, rmesPropertieType.getName());
		 
		    put(new RmesProperty(rmesPropertieType.getName(), typeList, new TypeListConverter()));
		
		} catch(Exception e) {
			
			put(new RmesProperty(rmesPropertieType.getName(), rmesPropertieType.getValue(), new TypeListConverter()));
			
            LOG.warn("***************************************************************************");
            LOG.warn("Config alternativa para el tipo: " +  typeName);
            LOG.warn("***************************************************************************");
			
		}
		
	}
	
}
