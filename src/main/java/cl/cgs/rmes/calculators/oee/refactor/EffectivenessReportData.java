package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.calculators.oee.OeeFailureModeCatalog;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.HashMap;
import java.util.Map;

/**
 * Datos de un reporte de efectividad para un subsistema: el catalogo de modos de falla de cada
 * tipo (por su nombre corto) y el valor de cada variable (por su nombre; sin valor, 1).
 */
public class EffectivenessReportData implements EffectivenessPersistent {

	private Map<String, OeeFailureModeCatalog> typeToCatalog = new HashMap<>();
	private Map<String, Double> varToValue = new HashMap<>();

	public EffectivenessReportData() {
	}

	/**
	 * Catalogo del tipo; se crea vacio la primera vez.
	 */
	public OeeFailureModeCatalog getCatalog(String typeName) {
		OeeFailureModeCatalog catalog = typeToCatalog.get(typeName);
		if (catalog == null) {
			catalog = new OeeFailureModeCatalog();
			// Reading creates an entry, so every type that is asked about ends up in the map and
			// is persisted, even if its catalog stays empty.
			typeToCatalog.put(typeName, catalog);
		}
		return catalog;
	}

	/**
	 * Valor de la variable para el subsistema, como fraccion (0.9, 1...); 1 si no se ha dado.
	 */
	public double getVarValue(EffectivenessVar var) {
		Double value = varToValue.get(var.getName());
		// Example: after setVarValue(v, 0.9) this returns 0.9. A variable never set, or set to
		// null, reads as 1.0.
		return value != null ? value : 1.0;
	}

	public void setVarValue(EffectivenessVar var, Double value) {
		// Keyed by name, so two variables with the same name share one value.
		varToValue.put(var.getName(), value);
	}

	/**
	 * Copia para un reporte duplicado; los catalogos se copian con sus mismos modos de falla.
	 */
	public EffectivenessReportData duplicate(Map<String, EffectivenessElement> elementMap) {
		EffectivenessReportData copy = new EffectivenessReportData();
		for (Map.Entry<String, OeeFailureModeCatalog> e : typeToCatalog.entrySet()) {
			OeeFailureModeCatalog catalog = copy.getCatalog(e.getKey());
			// Only the lists are new; the same OeeFailureMode objects appear in both the original
			// and the copy.
			catalog.getFailureModeList().addAll(e.getValue().getFailureModeList());
		}
		copy.varToValue.putAll(varToValue);
		return copy;
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.addRefValueMap("typeToCatalog", typeToCatalog, ctx);
		e.addMap("varToValue", varToValue, ctx);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return getClass().getSimpleName();
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// Fresh maps replace the old ones, so restoring into a used instance keeps nothing from
		// before.
		typeToCatalog = new HashMap<>();
		e.getRefValueMap("typeToCatalog", typeToCatalog, String.class, ctx);
		varToValue = e.getMap("varToValue", new HashMap<String, Double>(), String.class, Double.class);
	}
}
