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

	/**
	 * Oculta constructor.
	 */
	private MacroTypeUtils() {
	}
	
	/**
	 * Se crea un macrotipo por cada par del modelo FPN.
	 * @param conf
	 * @return
	 */
	public static List<MacroType> createMacrotypes(Configuration conf) {
		//OJO: ojo con MC y ojo con tipos RMES vs FPN (deberian ser iguales).
		List<MacroType> list = new ArrayList<>();
	
		String fpnModelStr = conf.getConfigurationEffectiveness().getFpnModel();
		EffectivenessDefaultModelParser parser = new EffectivenessDefaultModelParser();
		EffectivenessDefaultModel model = null;
		try {
			parser.parse("FPN", fpnModelStr);
			model = parser.getModel();
		} catch (EffectivenessDefaultModelParserException ex) {
			System.err.println("Error al obtener configuracion FPN: " + ex.getMessage());
			System.err.println("Cargando configuracion via tipos");
		}
		
		//CARGAR TIPOS
		final Set<String> rmesTypes = new HashSet<>(Arrays.asList(FailureTypeUtils.getTypesStr()));
		
		if (model == null) {
			for (String type : FailureTypeUtils.getTypesStr()) {
				MacroType macro = new MacroType();
				macro.add(type);
				list.add(macro);
			}
			return list;
		}
		
		//CARGAR PARES
		final List<EffectivenessDefaultModelPair> pairs = model.getPairs();
		for (EffectivenessDefaultModelPair p : pairs) {
			final List<String> typesOrVars = p.getTypesOrVars();
			
			MacroType macro = new MacroType();
			for (String type : typesOrVars) {
				if (rmesTypes.contains(type)) {
					macro.add(type);
				}
			}
			list.add(macro);
		}
		
		return list;
	}
	
	/**
	 * Compara indice de macro tipos al que pertenecen dos tipos de falla.
	 * Si pertenecen a la misma categoria retorna 0.
	 * 
	 * @param macroTypes
	 * @param ft1
	 * @param ft2
	 * @return
	 */
	public static int compare(final List<MacroType> macroTypes, final FailureType ft1, final FailureType ft2) {
		int index1 = -1;
		int index2 = -1;
		
		//busca indices correspondientes
		for (int i=0; i<macroTypes.size(); i++) {
			final MacroType mt = macroTypes.get(i);
			if (index1 == -1 && mt.contains( (ft1.isMc() ? "MC" : ft1.name()))) {
				index1 = i;
			}
			if (index2 == -1 && mt.contains((ft2.isMc() ? "MC" : ft2.name()))) {
				index2 = i;
			}
		}
		return index1 - index2;
	}


}
