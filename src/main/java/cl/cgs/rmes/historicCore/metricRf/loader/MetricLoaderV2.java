/*
 * Parses a text KPI definition made of 'key := value' lines into MetricLoaderFormula objects keyed
 * by KPI name. load drives the run: read fills the raw value and line-number maps, parseTypes
 * fixes the set of failure types, then the basic time KPIs, production ratios, MTB and MTT
 * equations are parsed in that order and stored in kpiToEquation. Later steps rely on state built
 * earlier: the types set limits every type list, and horometerKpiValidationSet must exist before
 * production and MTB parsing. Any format or validation error stops loading with a
 * MetricLoaderException carrying the line of the offending key.
 */
package cl.cgs.rmes.historicCore.metricRf.loader;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MetricLoaderV2 implements MetricKpis {
	private static final String TYPES = "TYPES";
	/**
	 * Raw value text per key as read; a key repeated in the input keeps its last value.
	 */
	private Map<String, String> mapContent = new HashMap<>(); 
	/**
	 * Line of each key's definition, used only to place error messages; a repeated key keeps its
	 * last line.
	 */
	private Map<String, Integer> mapLineNumber = new HashMap<>();
	/**
	 * Failure type names accepted by parseTypes; every entry of a T(...) or bracketed sum list
	 * must be in this set.
	 */
	private Set<String> types = new HashSet<>();
	private Map<String, MetricLoaderFormula> kpiToEquation = new HashMap<>();
	/**
	 * Time KPI names that may stand alone as an operand; it is built inside load, so the parse
	 * methods that use it need load, not read alone.
	 */
	private Set<String> horometerKpiValidationSet;
	
	public void load(InputStream is) throws MetricLoaderException {
		read(is);
		parseTypes();
		// Built after parseTypes but before any production or MTB parsing, which look names up in
		// it; TCAL is included, so a lone 'TCAL' is a valid operand.
		horometerKpiValidationSet = new HashSet<>();
		horometerKpiValidationSet.add("TCAL");
		horometerKpiValidationSet.add("TCALEF");
		horometerKpiValidationSet.add("TPOS");
		horometerKpiValidationSet.add("TDISPM");
		horometerKpiValidationSet.add("TDISPF");
		horometerKpiValidationSet.add("TDISP");
		horometerKpiValidationSet.add("TOPE");
		horometerKpiValidationSet.add("TUSO");
		horometerKpiValidationSet.add("TEP");
		
		parseBasicKpiEquation("TCALEF");
		parseBasicKpiEquation("TPOS");
		parseBasicKpiEquation("TDISPM");
		parseBasicKpiEquation("TDISPF");
		parseBasicKpiEquation("TDISP");		
		parseBasicKpiEquation("TOPE");
		parseBasicKpiEquation("TUSO");
		parseBasicKpiEquation("TEP");
		
		// Production ratios are optional and skipped when absent, while every MTB and MTT key
		// below must be defined.
		parseProductionEquation("A");
		parseProductionEquation("U");
		parseProductionEquation("UE");
		parseProductionEquation("CM");
		parseProductionEquation("R");
		parseProductionEquation("AM");
		parseProductionEquation("AF");
		parseProductionEquation("FU");
		parseProductionEquation("UO");
		
		parseMtbEquation("MTBOA");
		parseMtbEquation("MTBOW");
		parseMtbEquation("MTBOS");
		parseMtbEquation("MTBF");
		parseMtbEquation("MTBM");	
		parseMtbEquation("MTBI");
		parseMtbEquation("MTBA");
		parseMtbEquation("MTBW");
		parseMtbEquation("MTBS");	
			
		parseMttEquation("MTTOA");
		parseMttEquation("MTTOW");
		parseMttEquation("MTTOS");
		parseMttEquation("MTTR");
		parseMttEquation("MTTM");	
		parseMttEquation("MTTI");
		parseMttEquation("MTTA");
		parseMttEquation("MTTW");
		parseMttEquation("MTTS");	
	}
	
	public void read(InputStream is) throws MetricLoaderException {
		// Only keys in KPIS_ARRAY plus TYPES, OEE and FPN are accepted; TCAL is removed, so a
		// 'TCAL :=' line is rejected. OEE and FPN are stored but load never parses them.
		Set<String> validation = new HashSet<>(Arrays.asList(KPIS_ARRAY));
		validation.add(TYPES);
		validation.add("OEE");
		validation.add("FPN");
		validation.remove("TCAL");
		try {
			// Counts every physical line, comments and blanks included, so reported numbers match
			// the file.
			int lineNumber = 0;
			BufferedReader br = new BufferedReader(new InputStreamReader(is));			
			String line = "";
			while ((line = br.readLine()) != null){
				lineNumber ++;
				// Tested before trimming, so only a line whose first characters are // is a
				// comment; an indented one goes on to parsing and fails the pattern check.
				if(line.startsWith("//"))continue;
				line = line.trim();
				if(line.isEmpty()) continue;
				// Exactly one ':=' with text on both sides is needed: 'A :=' splits into one part
				// and 'A := b := c' into three, and both are rejected.
				String[] split = line.split(":=");
				if(split.length != 2) {
					throw new MetricLoaderException(lineNumber, "Formato erroneo, se esperaba patron [key] := [value]");
				}
				String key = split[0].trim();
				String value = split[1].trim();
				if(!validation.contains(key)) {
					throw new MetricLoaderException(lineNumber, "Clave no soportada : "+key);
				}
				mapContent.put(key, value);
				mapLineNumber.put(key, lineNumber);
			}
		}catch (IOException ex) {
			throw new MetricLoaderException("Error de lectura I/O", ex);
		}
	}
	
	private void parseTypes() throws MetricLoaderException {
		// Example: 'MC; X' yields types MC and X, provided MesTupleType knows X.
		String values = mapContent.get(TYPES).trim();
		String[] split = values.split(";");
		checkEmpty(TYPES, split, "sin tipos de falla definidos");
		for (String s : split) {
			String tname = s.trim();
			if(tname.equals("MC")) {
				// MC is accepted without a tuple type lookup
			}else if(MesTupleType.get(tname) == null) {
				throw new MetricLoaderException(mapLineNumber.get(TYPES), TYPES, "tipo de falla no soportado: "+tname);
			}
			// Names are compared after trimming, so 'MC; MC' is rejected as repeated.
			if(types.contains(tname)) {
				throw new MetricLoaderException(mapLineNumber.get(TYPES), TYPES, "tipo repetido: "+tname);
			}
			types.add(tname);
		}
	}
	
	/**
	 * Stores a formula holding only the variable set of a basic time KPI such as TOPE.
	 */
	private void parseBasicKpiEquation(String key) throws MetricLoaderException {
		String values = mapContent.get(key).trim();
		kpiToEquation.put(key, new MetricLoaderFormula(key, parseBasicKpiEquation(key, values)));
	}
	
	/**
	 * Accepts 'TCAL' alone or 'TCAL - T(a;b;...)' and returns TCAL plus each listed type; for
	 * example 'TCAL - T(MC; X)' gives {TCAL, MC, X}.
	 */
	private Set<String> parseBasicKpiEquation(String key, String values) throws MetricLoaderException {
		// Both tests are needed: startsWith alone would let 'TCALEF - ...' through, so the first
		// '-' segment must also be exactly TCAL.
		if(!values.startsWith("TCAL") || !values.split("-")[0].trim().equals("TCAL")) {
			throw new MetricLoaderException(mapLineNumber.get(key), key, "el primer valor debe ser 'TCAL'");
		}
		String[] split = values.split("-");
		checkEmpty(key, split, "no se encontraron variables");
		Set<String> vars = new HashSet<>();
		vars.add("TCAL");		
		// More than one '-' falls to the last branch, so only a single subtraction is allowed.
		if(split.length == 1) {
			return vars;
		}else if(split.length == 2){
			String timePart = split[1].trim();
			if(!timePart.startsWith("T(")) {
				throw new MetricLoaderException(mapLineNumber.get(key), key, "formato erroneo");
			}
			if(!timePart.endsWith(")")) {
				throw new MetricLoaderException(mapLineNumber.get(key), key, "formato erroneo");
			}
			// Cuts off the leading 'T(' and trailing ')' and splits the inside on ';'.
			String[] splitTypes = timePart.substring(2, timePart.length()-1).split(";");			
			checkAndFill(key, splitTypes, types, vars, "al definir kpi");
			return vars;
		}else {
			throw new MetricLoaderException(mapLineNumber.get(key), key, "formato erroneo");
		}
	}
	
	/**
	 * Trims each entry, requires it in validationSet and not yet in vars, then adds it; vars may
	 * arrive non-empty, so an entry already there, such as TCAL, counts as repeated.
	 */
	private void checkAndFill(String key, String[] split, Set<String> validationSet, Set<String> vars, String errorMsg) throws MetricLoaderException{
		for (int i = 0; i < split.length; i++) {
			String tval = split[i].trim();
			if(!validationSet.contains(tval)) {
				throw new MetricLoaderException(mapLineNumber.get(key), key, errorMsg+
						", variable con formato erroneo, no valida o no existe en la definicion de tipos: '"+tval+"'");
			}
			if(vars.contains(tval)) {
				throw new MetricLoaderException(mapLineNumber.get(key), key, errorMsg+
						", variable repetida: '"+tval+"'");
			}
			vars.add(tval);
		}
	}
	
	/**
	 * Form is 'num | den | correction | indefinition' with indefinition 0 or 1. Example: 'TDISP |
	 * TCAL | 0 | 1' gives numerator {TDISP}, denominator {TCAL}, correction 0 and indefinition
	 * '1'.
	 */
	private void parseProductionEquation(String key) throws MetricLoaderException {
		if(!mapContent.containsKey(key)) {
			return;
		}		
		Set<String> indefinitionValidationSet = new HashSet<>(Arrays.asList("0", "1"));
		Object[] r = preProcessEquation(key, indefinitionValidationSet);		
		
		String numPart = (String) r[0];
		String denPart = (String) r[1];
		int correction = (int) r[2];
		String indefinition = (String) r[3];
		
		Set<String> numSet = parseHorometerEquation(key, numPart, "error de formato en <numerator>");
		Set<String> denSet = parseHorometerEquation(key, denPart, "error de formato en <denominator>");
		
		MetricLoaderFormula me = new MetricLoaderFormula();
		me.setKpi(key);
		me.setNumSet(numSet);
		me.setDenSet(denSet);
		me.setDenCorrection(correction);
		me.setIndefinition(indefinition);
		
		kpiToEquation.put(key, me);		
	}
	
	/**
	 * Returns numerator, denominator, Integer correction and indefinition in that order, which
	 * callers cast back by position.
	 */
	private Object[] preProcessEquation(String key, Set<String> indefinitionValidationSet) throws MetricLoaderException {
		String str = mapContent.get(key).trim();		
		// The pipe is escaped because split takes a regular expression.
		String[] split = str.split("\\|");
		if(split.length != 4) {
			throw new MetricLoaderException(mapLineNumber.get(key), "patron para '"+key+"' debe ser '"+key+" := <numerator> | <denominator> | <correction> | <indefinition>'");
		}
		String numeratorPart = split[0].trim();
		String denominatorPart = split[1].trim();
		String correctinPart = split[2].trim();
		String indefinitionPart = split[3].trim();
		
		int correction = 0;
		if(correctinPart.equals("0")) {
			correction = 0;
		}else if(correctinPart.equals("1")) {
			correction = 1;
		}else {
			throw new MetricLoaderException(mapLineNumber.get(key), 
					"patron para '"+key+"' el valor para correccion del denominador debe ser 0 o 1: "+correctinPart);
		}
		if(!indefinitionValidationSet.contains(indefinitionPart)){
			throw new MetricLoaderException(mapLineNumber.get(key), key, 
					"patron para <indefinition> no valido: "+indefinitionPart);
		}	
		return new Object[]{numeratorPart, denominatorPart, correction, indefinitionPart};
	}
	
	private void checkEmpty(String key, String[] strs, String msg)throws MetricLoaderException {
		// Split drops trailing empty strings, so input made only of separators such as ';;' gives
		// no parts and lands here.
		if(strs.length <= 0) {
			throw new MetricLoaderException(mapLineNumber.get(key), key, msg);
		}
	}
	
	/**
	 * A single term must be a time KPI name; one '-' hands the whole part to the TCAL parser, so
	 * any subtraction must start with TCAL.
	 */
	private Set<String> parseHorometerEquation(String key, String part, String errorMsg)throws MetricLoaderException {
		String[] split = part.split("-");
		checkEmpty(key, split, "sin variables");
		if(split.length == 1) {
			// Not trimmed here; the part was already trimmed by preProcessEquation, so a lone name
			// has no outer spaces.
			String tval = split[0];
			if(horometerKpiValidationSet.contains(tval)) {
				Set<String> vars = new HashSet<>();
				vars.add(tval);
				return vars;
			}else {
				throw new MetricLoaderException(mapLineNumber.get(key), key, 
						errorMsg+", variable no valida "+tval);
			}			
		}else if(split.length == 2){
			return parseBasicKpiEquation(key,  part);
		}else {
			throw new MetricLoaderException(mapLineNumber.get(key), key, "formato erroneo");
		}
	}
	
	/**
	 * MTB KPIs are required, and their indefinition must be one of the time KPI names rather than
	 * 0 or 1.
	 */
	private void parseMtbEquation(String key) throws MetricLoaderException {
		if(!mapContent.containsKey(key)) {
			// An undefined key has no recorded line, so 0 is reported.
			throw new MetricLoaderException(mapLineNumber.getOrDefault(key, 0), key, "este kpi no esta soportado");
		}		
		Object[] r = preProcessEquation(key, horometerKpiValidationSet);		
		
		String numPart = (String) r[0];
		String denPart = (String) r[1];
		int correction = (int) r[2];
		String indefinition = (String) r[3];
		
		// Numerator is a time KPI name or a TCAL - T(...) expression; denominator is a bracketed
		// list of failure types.
		Set<String> numSet = parseMtbBasicTimeValue(key, numPart);
		Set<String> denSet = parseCountSumatoryEquation(key, denPart, "error de formato en <denominator>");
		
		MetricLoaderFormula me = new MetricLoaderFormula();
		me.setKpi(key);
		me.setNumSet(numSet);
		me.setDenSet(denSet);
		me.setDenCorrection(correction);
		me.setIndefinition(indefinition);
		
		kpiToEquation.put(key, me);		
	}
	
	/**
	 * MTT KPIs are required and accept only '0' as indefinition; numerator and denominator are
	 * both bracketed type lists, e.g. 'T(MC) | T(MC;X) | 0 | 0' gives {MC} and {MC, X}.
	 */
	private void parseMttEquation(String key) throws MetricLoaderException {
		if(!mapContent.containsKey(key)) {
			throw new MetricLoaderException(mapLineNumber.getOrDefault(key, 0), key, "este kpi no esta soportado");
		}		
		Object[] r = preProcessEquation(key, new HashSet<>(Arrays.asList("0")));		
		
		String numPart = (String) r[0];
		String denPart = (String) r[1];
		int correction = (int) r[2];
		String indefinition = (String) r[3];
		
		Set<String> numSet = parseTimeSumatoryEquation(key, numPart, "error de formato en <numerator>");
		Set<String> denSet = parseCountSumatoryEquation(key, denPart, "error de formato en <denominator>");
		
		MetricLoaderFormula me = new MetricLoaderFormula();
		me.setKpi(key);
		me.setNumSet(numSet);
		me.setDenSet(denSet);
		me.setDenCorrection(correction);
		me.setIndefinition(indefinition);
		
		kpiToEquation.put(key, me);		
	}
	
	/**
	 * The part is trimmed, so a known name is found even with stray spaces; any other text must
	 * parse as a TCAL expression.
	 */
	private Set<String> parseMtbBasicTimeValue(String key, String part) throws MetricLoaderException {
		String tval = part.trim();
		if(horometerKpiValidationSet.contains(tval)) {
			Set<String> vars = new HashSet<>();
			vars.add(tval);
			return vars;
		}else {
			return parseBasicKpiEquation(key, tval);
		}
	}
	
	
	private Set<String> parseTimeSumatoryEquation(String key, String part, String errorMsg) throws MetricLoaderException {
		Set<String> vars = new HashSet<>();
		// The first two characters and the last are dropped whatever they are, and the inside is
		// checked as ';'-separated types; a length of at least 3 keeps the substring bounds valid,
		// and 'T()' then fails on an empty entry.
		if(part.length() >= 3) {
			String[] split = part.substring(2, part.length()-1).split(";");
			checkAndFill(key, split, types, vars, errorMsg);
			return vars;
		}else {
			throw new MetricLoaderException(mapLineNumber.get(key), key, "error de formato en <numerator>: '"+part+"'");
		}
	}
	
	/**
	 * Same extraction as the time sum, used for every MTB and MTT denominator.
	 */
	private Set<String> parseCountSumatoryEquation(String key, String part, String errorMsg) throws MetricLoaderException {
		Set<String> vars = new HashSet<>();
		if(part.length() >= 3) {
			String[] split = part.substring(2, part.length()-1).split(";");			
			checkAndFill(key, split, types, vars, errorMsg);
			return vars;
		}else {
			throw new MetricLoaderException(mapLineNumber.get(key), key, "error de formato en <denominator>: '"+part+"'");
		}
	}

	/**
	 * Returns the map itself, so changes made by a caller are seen by this loader.
	 */
	public Map<String, MetricLoaderFormula> getKpiToEquation() {
		return kpiToEquation;
	}
	
	/**
	 * Loads a definition from a fixed local file and prints the parsed MTBF formula; any error is
	 * printed, not rethrown.
	 */
	public static void main(String[] args) {
		MetricLoaderV2 loader = new MetricLoaderV2();
		try {
			File file = new File("D:\\\\modelo_demo_proto_v2.txt");
			loader.load(new FileInputStream(file));
			MetricLoaderFormula me = loader.getKpiToEquation().get("MTBF");
			System.out.println(me);
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
}
