package cl.cgs.rmesdata.load.pdf.catalogues;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

/**
 * Catalogos con que se describen las detenciones en los reportes: los tipos de tupla y los modos
 * de falla, causas y sintomas (SIMOCA) de la cadena.
 */
public class RMDCatalogues {

	/**
	 * One shared list for the whole application, returned as-is by getTipos; init empties and
	 * refills it.
	 */
	private static final List<TupleType> tipos = new ArrayList<>();
	private static SimocaManagerNew simoca;

	private RMDCatalogues() {
	}

	/**
	 * Carga los catalogos de la cadena.
	 */
	public static synchronized void init(Chain chain) {
		// Clearing first keeps a second init from listing every type twice.
		tipos.clear();
		for (TupleType tt : TupleType.values()) {
			tipos.add(tt);
		}
		// With a null chain, simoca stays null and getCodigo returns every code unchanged.
		simoca = chain != null ? chain.getSimocaManager() : null;
	}

	public static List<TupleType> getTipos() {
		return tipos;
	}

	/**
	 * Tipo de tupla de un tipo de detencion: su nombre (p.ej. "MCM") o su codigo de despliegue.
	 * null si no es un tipo (p.ej. no configurado).
	 */
	public static TupleType getTupleType(String tipo) {
		if (tipo == null || tipo.equals(Keys.NO_CONFIGURADO)) {
			return null;
		}
		// The name is tried first. The display text (toString) is compared only when parse finds
		// nothing.
		TupleType tt = TupleType.parse(tipo);
		if (tt != null) {
			return tt;
		}
		for (TupleType t : TupleType.values()) {
			if (tipo.equals(t.toString())) {
				return t;
			}
		}
		return null;
	}

	/**
	 * Descripcion "codigo - nombre" del modo, causa o sintoma (catalogo Keys.Modo, Keys.Causa o
	 * Keys.Sintoma) de ese codigo para el equipo; sin catalogo o sin el codigo, el codigo mismo.
	 */
	public static String getCodigo(String catalogo, String codigoEquipo, String codigo, String tipo) {
		if (simoca == null || codigo == null) {
			return codigo;
		}
		List<ISO> isos;
		if (catalogo.equals(Keys.Modo)) {
			isos = simoca.getListFailureModes();
		} else if (catalogo.equals(Keys.Causa)) {
			isos = simoca.getListCauses();
		} else if (catalogo.equals(Keys.Sintoma)) {
			isos = simoca.getListSymptoms();
		} else {
			return codigo;
		}
		if (isos != null) {
			for (ISO iso : isos) {
				if (codigo.equals(iso.getCode())) {
					// The first entry with an equal code wins. For example, code "X1" named "Name"
					// gives "X1 - Name"; with a null name it gives just "X1".
					return iso.getName() != null ? codigo + " - " + iso.getName() : codigo;
				}
			}
		}
		return codigo;
	}
}
