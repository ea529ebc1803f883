/*
 * Builds the ordered list of macro types from the FPN effectiveness model text, and ranks failure
 * types by their position in that list. If the configured model fails to parse, createMacrotypes
 * prints the error and parses a fixed built-in model instead. Each model pair becomes one
 * MacroType that keeps only names that are known failure types. The list therefore follows pair
 * order, and compare maps a failure type to the index of the first macro type that contains it.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModel;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelPair;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParser;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParserException;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.FailureTypeUtils;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MacroTypeUtils {
	
	private MacroTypeUtils() {}
	
	public static List<MacroType> createMacrotypes(Configuration conf){
		String fpnModelStr = conf.getConfigurationEffectiveness().getFpnModel();
		return createMacrotypes(fpnModelStr);
	}
	
	public static List<MacroType> createMacrotypes(String fpnModelStr) {
		EffectivenessDefaultModelParser parser = new EffectivenessDefaultModelParser();
		EffectivenessDefaultModel model = null;
		try {
			parser.parse("FPN", fpnModelStr);
			model = parser.getModel();
		} catch (EffectivenessDefaultModelParserException ex) {
			System.err.println("Error al obtener configuracion FPN: " + ex.getMessage());
			System.err.println("Cargando configuracion via tipos");
			try {
				parser.parse("FPN", "*TCAL;-PPP;-EFF;=TCALEF;-DCE;-DDL;-DAAB;-DAAR;=TPOS;-MC;-MP;-MPO;-MI;-MPC;-MO;-MGP;=TDISPM;-MCA;=TDISP;-DO;-DONP;-CP;-DNC;=TOPE;-OD;-ODNP;=TUSO;-CALIDAD;-PPR;-ONP;=TR");
				model = parser.getModel();
			} catch (EffectivenessDefaultModelParserException ex2) {
				// Reached only if the fixed model itself fails to parse.
				throw new RuntimeException("Error inesperado", ex2);
			}
		}
		
		List<MacroType> list = new ArrayList<>();
		// Pair tokens that are not known failure type names are dropped. A pair with no known
		// names still adds an empty MacroType, which keeps list positions aligned with the pairs.
		Set<String> rmesTypes = new HashSet<>(Arrays.asList(FailureTypeUtils.getTypesStr()));
		
		List<EffectivenessDefaultModelPair> pairs = model.getPairs();
		for(EffectivenessDefaultModelPair p:pairs){
			List<String> typesOrVars = p.getTypesOrVars();
			MacroType macro=new MacroType();
					
			for(String type:typesOrVars){
				if(rmesTypes.contains(type)){
					macro.add(type);
				}
			}
			
			list.add(macro);
		}
		return list;
	}
	
	/**
	 * Returns the difference of the two indexes; a type that no macro type contains gets -1, so it
	 * sorts before every matched type. For example, ft1 at index 2 and ft2 at index 0 give 2, so
	 * ft1 sorts after ft2. MC-flagged types are looked up as "MC", and only the first match for
	 * each type is kept.
	 */
	public static int compare(List<MacroType> macroTypes, FailureType ft1, FailureType ft2) {
		
		int index1 = -1;
		int index2 = -1;
		for(int i = 0; i < macroTypes.size(); ++i) {
			MacroType mt = macroTypes.get(i);

			if (index1 == -1 && mt.contains((ft1.isMc())? "MC" : ft1.name())) {
					index1=i;
			}
			if (index2 == -1 && mt.contains((ft2.isMc())? "MC" : ft2.name())) {
					index2=i;
			}
		}
		
		
		return index1 - index2;
	}
	
}
