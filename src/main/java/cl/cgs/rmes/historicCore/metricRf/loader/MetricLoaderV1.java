/*
 * Reads a text file of 'key := value' lines into per-key maps and turns each KPI definition into a
 * MetricLoaderFormula stored in kpiToEquation. load runs in a fixed order: it reads the lines,
 * parses the TYPES list and builds validation sets from those types. It then parses basic
 * horometer equations, production ratios, MTB equations and MTT equations. Each parser checks
 * every term against one of the validation sets and reports the key's line number in any
 * MetricLoaderException. The filled map is what MetricLoaderFormula's calculation methods receive
 * to look up other KPIs.
 */
package cl.cgs.rmes.historicCore.metricRf.loader;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MetricLoaderV1 implements MetricKpis  {
	private static final String TYPES = "TYPES";
	private File metricFile = new File("D:\\\\modelo_demo_proto_v1.txt");
	/**
	 * Raw right-hand side per key. A key repeated in the file keeps its last value, and
	 * mapLineNumber records that same line.
	 */
	private Map<String,String> mapContent = new HashMap<String,String>();
	private Map<String,Integer> mapLineNumber = new HashMap<String,Integer>();
	/**
	 * Failure type names from the TYPES line; they are used to build the allowed '-T', '+T' and
	 * '+#' prefixed terms.
	 */
	private Set<String> types = new HashSet<String>();
	private Map<String,MetricLoaderFormula> kpiToEquation = new HashMap<String, MetricLoaderFormula>();
	/**
	 * Terms allowed as a single numerator or as an MTB indefinition: '+' followed by a horometer
	 * KPI name.
	 */
	private Set<String> horometerKpiValidationSet;
	private Set<String> horometerTypesValidationSet;
	private Set<String> plusTimeTypesValidationSet;
	private Set<String> plusCountTypesValidationSet;
	public void load() throws MetricLoaderException {
		load(metricFile);
	}
	public void load(File file) throws MetricLoaderException {
		this.read(file);
		this.parseTypes();
		// These sets must be filled before any equation parser runs, because checkAndFill and
		// parseHorometerEquation read them. The type-based sets depend on parseTypes having filled
		// types.
		horometerKpiValidationSet = new HashSet<String>();
		horometerKpiValidationSet.add("+TCAL");
		horometerKpiValidationSet.add("+TCALEF");
		horometerKpiValidationSet.add("+TPOS");
		horometerKpiValidationSet.add("+TDISPM");
		horometerKpiValidationSet.add("+TDISPF");
		horometerKpiValidationSet.add("+TDISP");
		horometerKpiValidationSet.add("+TOPE");
		horometerKpiValidationSet.add("+TUSO");
		horometerKpiValidationSet.add("+TEP");
		
		
		horometerTypesValidationSet = new HashSet<String>();
		plusTimeTypesValidationSet = new HashSet<String>();
		plusCountTypesValidationSet = new HashSet<String>();
		// For a type MC, this adds '-TMC', '+TMC' and '+#MC'.
		for(String type:types){
			horometerTypesValidationSet.add("-T"+type);
			plusTimeTypesValidationSet.add("+T"+type);
			plusCountTypesValidationSet.add("+#"+type);
		}
		// Basic equations are parsed first, and each of these keys must be present, since
		// parseBasicKpis calls trim on the looked-up value.
		this.parseBasicEquation("TCALEF");
		this.parseBasicEquation("TPOS");
		this.parseBasicEquation("TDISPM");
		this.parseBasicEquation("TDISPF");
		this.parseBasicEquation("TDISP");
		this.parseBasicEquation("TOPE");
		this.parseBasicEquation("TUSO");
		this.parseBasicEquation("TEP");
		// Production keys are optional and are skipped when absent; the MTB and MTT keys that
		// follow are required and raise an exception when missing.
		this.parseProductionEquation("A");
		this.parseProductionEquation("U");
		this.parseProductionEquation("UE");
		this.parseProductionEquation("CM");
		this.parseProductionEquation("R");
		this.parseProductionEquation("AM");
		this.parseProductionEquation("AF");
		this.parseProductionEquation("FU");
		this.parseProductionEquation("UO");
		this.parseMtbEquation("MTBOA");
		this.parseMtbEquation("MTBOW");
		this.parseMtbEquation("MTBOS");
		this.parseMtbEquation("MTBF");
		this.parseMtbEquation("MTBM");
		this.parseMtbEquation("MTBI");
		this.parseMtbEquation("MTBA");
		this.parseMtbEquation("MTBW");
		this.parseMtbEquation("MTBS");
		this.parseMttEquation("MTTOA");
		this.parseMttEquation("MTTOW");
		this.parseMttEquation("MTTOS");
		this.parseMttEquation("MTTR");
		this.parseMttEquation("MTTM");
		this.parseMttEquation("MTTI");
		this.parseMttEquation("MTTA");
		this.parseMttEquation("MTTW");
		this.parseMttEquation("MTTS");
	}
	public void read(File file) throws MetricLoaderException {
		try {
			this.read(new FileInputStream(file));
		} catch (FileNotFoundException ex) {
			throw new MetricLoaderException("El archivo no existe: "+file,ex);
		}
	}
	/**
	 * Each non-comment line must split on ':=' into exactly two parts and use a key from
	 * KPIS_ARRAY, TYPES, OEE or FPN. TCAL is removed, so a line defining it is rejected.
	 */
	public void read(InputStream is) throws MetricLoaderException{
		Set<String> validation = new HashSet<String>(Arrays.asList(MetricKpis.KPIS_ARRAY));
		validation.add(TYPES);
		validation.add("OEE");
		validation.add("FPN");
		validation.remove("TCAL");
		try {
			int lineNumber = 0;
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String line = "";
			while((line = br.readLine())!=null){
				lineNumber++;
				// The comment check runs before trim, so only lines whose very first characters
				// are '//' are skipped.
				if(line.startsWith("//")){
					continue;
				}
				line = line.trim();
				if(line.isEmpty()){
					continue;
				}
				// A value containing a second ':=' yields three parts and is rejected.
				String[] split = line.split(":=");
				if(split.length!=2){
					throw new MetricLoaderException(lineNumber, "Formato erroneo, se esperaba patron [key] := [value]");
				}
				String key = split[0].trim();
				String value = split[1].trim();
				if(!validation.contains(key)){
					throw new MetricLoaderException(lineNumber, "Clave no soportada : "+key);
				}
				mapContent.put(key, value);
				mapLineNumber.put(key, lineNumber);
			}
		} catch (IOException ex) {
			throw new MetricLoaderException("Error de lectura I/O",ex);
		}
	}
	/**
	 * Names other than MC must be known to MesTupleType.get. Example: 'TYPES := MC;MC' fails as a
	 * repeated type, and 'TYPES := ;' splits to an empty array and fails checkEmpty.
	 */
	private void parseTypes() throws MetricLoaderException {
		String values = mapContent.get(TYPES).trim();
		String[] split = values.split(";");
		this.checkEmpty(TYPES, split, "sin tipos de falla definidos");
		for(String s:split){
			String tname = s.trim();
			if(!tname.equals("MC") && MesTupleType.get(tname) == null){
				throw new MetricLoaderException(mapLineNumber.get(TYPES), TYPES, "tipo de falla no soportado: "+tname);
			}
			if(types.contains(tname)){
				throw new MetricLoaderException(mapLineNumber.get(TYPES), TYPES, "tipo repetido: "+tname);
			}
			types.add(tname);
		}
	}
	private void parseBasicEquation(String key) throws MetricLoaderException{
		kpiToEquation.put(key,new MetricLoaderFormula(key, parseBasicKpis(key)));
	}
	private Set<String> parseBasicKpis(String key)throws MetricLoaderException {
		String values = mapContent.get(key).trim();
		String[] split = values.split(";");
		this.checkEmpty(key,split, "no se encontraron variables");
		return parseBasicKpis(key,split);
	}
	/**
	 * The first term must be '+TCAL', which is stored as 'TCAL'; later terms must be '-T' plus a
	 * declared type. Example: '+TCAL;-TMC' gives {TCAL, MC}.
	 */
	private Set<String> parseBasicKpis(String key, String[] split) throws MetricLoaderException {
		Set<String> vars = new HashSet<String>();
		String tcal = split[0].trim();
		if(!tcal.equals("+TCAL")){
			throw new MetricLoaderException(mapLineNumber.get(key), key,"el primer valor debe ser '+TCAL'");
		}
		vars.add("TCAL");
		this.checkAndFill(key,Arrays.copyOfRange(split, 1,split.length),horometerTypesValidationSet,vars,"al definir kpi");
		return vars;
	}
	/**
	 * Stores each term without its two-character prefix, so '-TMC', '+TMC' and '+#MC' all become
	 * 'MC'. The first invalid term aborts the parse with the key's line number.
	 */
	private void checkAndFill(String key,String[] split,Set<String> validationSet,Set<String> vars,String errorMsg) throws MetricLoaderException {
		for(int i = 0;i < split.length;i++){
			String tval = split[i].trim();
			if(!validationSet.contains(tval)){
				throw new MetricLoaderException(mapLineNumber.get(key),key, errorMsg+", variable con formato erroneo, no valida o no existe en la definicion de tipos: "+tval);
			}
			vars.add(tval.substring(2));
		}
	}
	private void parseProductionEquation(String key) throws MetricLoaderException {
		if(!mapContent.containsKey(key)){
			return;
		}
		Set<String> indefinitionValidationSet = new HashSet<String>(Arrays.asList("+0","+1"));
		Object[] r = this.preProcessEquation(key, indefinitionValidationSet);
		String[] numSplit = (String[]) r[0];
		String[] denSplit = (String[]) r[1];
		int correction = (int) r[2];
		String indefinition = (String)r[3];
		Set<String> numSet = parseHorometerEquation(key,numSplit,"error de formato en <numerator>");
		Set<String> denSet = parseHorometerEquation(key,denSplit,"error de formato en <denominator>");
		MetricLoaderFormula me = new MetricLoaderFormula();
		me.setKpi(key);
		me.setNumSet(numSet);
		me.setDenSet(denSet);
		me.setDenCorrection(correction);
		me.setIndefinition(indefinition);
		kpiToEquation.put(key,me);
	}
	/**
	 * Splits the value on '|' into exactly four fields: numerator and denominator lists separated
	 * by ';', a correction of '+0' or '+1' turned into 0 or 1, and an indefinition checked against
	 * the caller's set. Callers unpack the returned Object array by position. Example: '+TOPE |
	 * +#MC | +1 | +TOPE'.
	 */
	private Object[] preProcessEquation(String key,Set<String> indefinitionValidationSet) throws MetricLoaderException {
		String str = mapContent.get(key).trim();
		String[] split = str.split("\\|");
		if(split.length!=4){
			throw new MetricLoaderException(mapLineNumber.get(key), "patron para '"+key+"' debe ser '"+key+" := <numerator> | <denominator> | <correction> | <indefinition>'");
		}
		String numeratorPart = split[0].trim();
		String denominatorPart = split[1].trim();
		String correctinPart = split[2].trim();
		String indefinitionPart = split[3].trim();
		
		String[] numSplit = numeratorPart.split(";");
		String[] denSplit = denominatorPart.split(";");
		this.checkEmpty(key,numSplit, "<numerator> vacio");
		this.checkEmpty(key,denSplit, "<denominator> vacio");
		int correction = 0;
		if(correctinPart.equals("+0")){
			correction= 0;
		}else if(correctinPart.equals("+1")){
			correction= 1;
		}else{
			throw new MetricLoaderException(mapLineNumber.get(key), "patron para '"+key+"' el valor para correccion del denominador debe ser +0 o +1: "+correctinPart);
		}
		if(!indefinitionValidationSet.contains(indefinitionPart)){
			throw new MetricLoaderException(mapLineNumber.get(key),key, "patron para <indefinition> no valido: "+indefinitionPart);
		}
		return new Object[]{numSplit,denSplit,correction,indefinitionPart};
	}
	/**
	 * Only an array of length zero fails, which String.split returns for input made only of
	 * separators such as ';'. An empty string splits into one empty element and is left to the
	 * later term checks.
	 */
	private void checkEmpty(String key,String[] strs,String msg) throws MetricLoaderException {
		if(strs.length<=0){
			throw new MetricLoaderException(mapLineNumber.get(key), key,msg);
		}
	}
	/**
	 * A single term must be a '+'-prefixed horometer KPI and is stored without the '+', so '+TOPE'
	 * becomes 'TOPE' and the formula reuses that KPI's value. Several terms are parsed as a basic
	 * equation starting with '+TCAL'.
	 */
	private Set<String> parseHorometerEquation(String key,String[] split, String errorMsg) throws MetricLoaderException {
		Set<String> vars = null;
		if(split.length==1){
			vars = new HashSet<String>();
			String tval = split[0].trim();
			if(!horometerKpiValidationSet.contains(tval)){
				throw new MetricLoaderException(mapLineNumber.get(key),key, errorMsg+", variable no valida "+tval);
			}
			vars.add(tval.substring(1));
		}else{
			vars = this.parseBasicKpis(key,split);
		}
		return vars;
	}
	private void parseMtbEquation(String key) throws MetricLoaderException {
		if(!mapContent.containsKey(key)){
			throw new MetricLoaderException(mapLineNumber.get(key), key,"este kpi no esta soportado");
		}
		// MTB indefinitions are checked against the horometer KPI set, so the fallback can name
		// another KPI.
		Object[] r = this.preProcessEquation(key, horometerKpiValidationSet);
		String[] numSplit = (String[]) r[0];
		String[] denSplit = (String[]) r[1];
		int correction = (int) r[2];
		String indefinition = (String)r[3];
		Set<String> numSet = parseHorometerEquation(key,numSplit,"error de formato en <numerator>");
		Set<String> denSet = parsePlusCountEquation(key,denSplit,"error de formato en <denominator>");
		
		MetricLoaderFormula me = new MetricLoaderFormula();
		me.setKpi(key);
		me.setNumSet(numSet);
		me.setDenSet(denSet);
		me.setDenCorrection(correction);
		me.setIndefinition(indefinition);
		kpiToEquation.put(key,me);
	}
	private void parseMttEquation(String key) throws MetricLoaderException {
		if(!mapContent.containsKey(key)){
			throw new MetricLoaderException(mapLineNumber.get(key), key,"este kpi no esta soportado");
		}

		// MTT accepts only '+0' as its indefinition.
		Object[] r = this.preProcessEquation(key, new HashSet<String>(Arrays.asList("+0")));
		String[] numSplit = (String[]) r[0];
		String[] denSplit = (String[]) r[1];
		int correction = (int) r[2];
		String indefinition = (String)r[3];
		// The numerator takes '+T' type terms and the denominator takes '+#' type terms, for
		// example '+TMC | +#MC'.
		Set<String> numSet = parsePlusTimeEquation(key,numSplit,"error de formato en <numerator>");
		Set<String> denSet = parsePlusCountEquation(key,denSplit,"error de formato en <denominator>");
		
		MetricLoaderFormula me = new MetricLoaderFormula();
		me.setKpi(key);
		me.setNumSet(numSet);
		me.setDenSet(denSet);
		me.setDenCorrection(correction);
		me.setIndefinition(indefinition);
		kpiToEquation.put(key,me);
	}
	private Set<String> parsePlusTimeEquation(String key, String[] split, String errorMsg) throws MetricLoaderException {
		Set<String> vars = new HashSet<String>();
		this.checkAndFill(key, split, plusTimeTypesValidationSet, vars, errorMsg);
		return vars;
	}
	private Set<String> parsePlusCountEquation(String key, String[] split, String errorMsg) throws MetricLoaderException {
		Set<String> vars = new HashSet<String>();
		this.checkAndFill(key, split, plusCountTypesValidationSet, vars, errorMsg);
		return vars;
	}
	/**
	 * Returns the internal map itself; MetricLoaderFormula calculations look up other KPIs in it.
	 */
	public Map<String, MetricLoaderFormula> getKpiToEquation() {
		return kpiToEquation;
	}
	/**
	 * Loads the default file and prints the MTBF formula through MetricLoaderFormula.toString.
	 */
	public static void main(String[] args) {
		MetricLoaderV1 loader = new MetricLoaderV1();
		try {
			loader.load();
			MetricLoaderFormula me = loader.getKpiToEquation().get("MTBF");
			System.out.println(me);
		} catch (MetricLoaderException ex) {
			ex.printStackTrace();
		}
	}
}
